/*
 * Plays a challenge through the headless app. The test enters the challenge from the main menu,
 * plays dealt idioms by clicking their tiles, and checks the score, the time label and the ranking
 * that Save keeps. It also checks the game-over path when the chain cannot continue.
 */
package net.quamevia.cyjl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import org.junit.Test;

public class CGameTest extends HeadlessGame {
	/**
	 * Clicks the main menu's top button, then the sub-menu's lower button, then the left button of
	 * the challenge's rules screen, which MenuTest shows to be a Button.
	 */
	CGame challenge() throws Exception {
		click(240, 330);
		click(240, 195);
		click(120, 345);
		return (CGame) screen();
	}

	@Test
	public void challengeScoresTheChainAndRanksTheResult() throws Exception {
		CGame challenge = challenge();
		// deals on from the first row until the dealt idiom can be continued
		String idiom = answer(tiles());
		while (heads(row(idiom)).isEmpty()) {
			on(() -> {
				challenge.restart();
				return null;
			});
			idiom = answer(tiles());
		}
		play(idiom);
		assertEquals("1", text(430, 111));
		assertTrue(heads(row(idiom)).indexOf(Utils.shouzi) >= 0);
		// Sleeps over a second of real time before the time label is read, and that label must
		// parse to below 300.
		Thread.sleep(1100);
		assertTrue(Integer.parseInt(text(190, 111)) < 300);
		// Holding the back key for three frames ends the challenge, and the result at (390,450)
		// shows the one idiom played.
		pressBack(3);
		assertEquals("1", text(390, 450));
		assertEquals("", tiles());
		new Save();
		assertEquals("1", Save.rank[9][2]);
		assertEquals("0", Save.rank[8][2]);
		click(360, 345);
		assertTrue(screen() instanceof Rank);
	}

	@Test
	public void aChainThatRunsDryEndsTheChallenge() throws Exception {
		CGame challenge = challenge();
		// Puts a row that heads() shows has no continuation into the private index, so restart()
		// finds nothing to chain to.
		Field index = CGame.class.getDeclaredField("index");
		index.setAccessible(true);
		index.setInt(challenge, row("安于现状"));
		on(() -> {
			challenge.restart();
			return null;
		});
		frames(1);
		assertEquals("0", text(390, 450));
		assertEquals("", tiles());
		click(120, 345);
		assertTrue(screen() instanceof MainMenu);
		assertFalse(Save.save.getString("10").startsWith("0000"));
	}
}
