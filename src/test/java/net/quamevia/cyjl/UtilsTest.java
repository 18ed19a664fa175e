/*
 * Tests Utils without the headless app. Each deal must hold 30 tiles in which HeadlessGame.answer
 * finds an idiom for shouzi, and the chain must follow the last syllable. Only the challenge mode
 * may answer gameover.
 */
package net.quamevia.cyjl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class UtilsTest {
	Utils utils = new Utils();

	@Test
	public void aDealHoldsTheThreeMissingCharacters() {
		String tiles = utils.setTile();
		assertEquals(30, tiles.length());
		assertNotNull(HeadlessGame.answer(tiles));
	}

	@Test
	public void theChainFollowsTheLastSyllable() {
		utils.setTile();
		// deal() appends to the tile list, so without init() this second deal would hold 33 tiles:
		// the old 30 plus three, with no fill loop run.
		utils.init();
		String tiles = utils.reSet(0, true);//阿谀奉承 -> cheng
		assertEquals(30, tiles.length());
		assertNotNull(HeadlessGame.answer(tiles));
		assertTrue(HeadlessGame.heads(0).indexOf(Utils.shouzi) >= 0);
	}

	@Test
	public void rowsCarryTheReadingTheirIdiomHas() {
		// heads() compares column 0 with column 1, so these check that the rows carry the
		// syllables that these idioms' own readings give.
		assertTrue(HeadlessGame.heads(HeadlessGame.row("不打自招")).contains("朝"));
		assertTrue(HeadlessGame.heads(HeadlessGame.row("功名利禄")).contains("碌"));
		assertFalse(HeadlessGame.heads(HeadlessGame.row("牢不可破")).contains("朴"));
		assertFalse(HeadlessGame.heads(HeadlessGame.row("日久天长")).contains("仗"));
	}

	@Test
	public void gameoverComesOnlyInTheChallengeWhenNoRowContinues() {
		int dead = HeadlessGame.row("安于现状");
		// No row starts with this idiom's end syllable, so reSet gives gameover in the challenge
		// and otherwise falls back to setTile().
		assertEquals("", HeadlessGame.heads(dead));
		assertEquals("gameover", utils.reSet(dead, true));
		utils.init();
		String tiles = utils.reSet(dead, false);
		assertEquals(30, tiles.length());
		assertNotNull(HeadlessGame.answer(tiles));
		utils.init();
		assertNotEquals("gameover", utils.reSet(0, true));
	}
}
