/*
 * Walks the menus of the headless game by clicking stage points. It covers the main menu's three
 * buttons, the way back by button and by back key, and the sub-menu rebuilt after the challenge
 * rules. It also checks how the ranking shows results that Save.Check records, with its up or down
 * mark.
 */
package net.quamevia.cyjl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import org.junit.Test;

public class MenuTest extends HeadlessGame {
	@Test
	public void createShowsTheMainMenu() throws Exception {
		// first was read right after the app started, so this checks what create() showed, not
		// what the @Before step put up.
		assertTrue(first instanceof MainMenu);
		assertTrue(hit(240, 330) instanceof Button);
	}

	@Test
	public void mainMenuButtonsReachTheirScreens() throws Exception {
		click(240, 330);
		assertTrue(screen() instanceof SubMenu);
		// mainMenu() is the @Before step, called here to clear the save and return to a new main
		// menu between clicks.
		mainMenu();
		click(240, 240);
		assertTrue(screen() instanceof Rank);
		mainMenu();
		click(240, 150);
		assertTrue(screen() instanceof Help);
	}

	@Test
	public void helpReturnsToTheMenuByButtonAndBackKey() throws Exception {
		click(240, 150);
		click(410, 824);
		assertTrue(screen() instanceof MainMenu);
		click(240, 150);
		pressBack(2);
		assertTrue(screen() instanceof MainMenu);
	}

	@Test
	public void challengeShowsItsRulesAndBackGivesAFreshSubMenu() throws Exception {
		click(240, 330);
		Screen sub = screen();
		click(240, 195);
		assertTrue(hit(120, 345) instanceof Button);
		assertFalse(hit(240, 285) instanceof Button);
		click(360, 345);
		assertTrue(screen() instanceof SubMenu);
		// Going back from the rules shows a new SubMenu instance, not the one shown before, and
		// its middle button is active again.
		assertNotSame(sub, screen());
		assertTrue(hit(240, 285) instanceof Button);
		pressBack(2);
		assertTrue(screen() instanceof MainMenu);
	}

	@Test
	public void rankShowsTheSavedResultWithItsMark() throws Exception {
		click(240, 240);
		// With an empty save neither mark is on the stage, so mark() returns -1 for both.
		assertEquals(-1, mark("up"), 0);
		assertEquals(-1, mark("down"), 0);
		rankAfter(5);
		// Rows sit 59 apart from y 130, so the last row, row 9, is read at 9*59+130 = 661. The
		// first score 5 lands there, and its up mark is at 646, 15 below the text point.
		assertEquals("5", text(400, 9 * 59 + 130));
		assertEquals(9 * 59 + 115, mark("up"), 0);
		rankAfter(3);
		assertEquals("3", text(400, 8 * 59 + 130));
		assertEquals("5", text(400, 9 * 59 + 130));
		// A later 3 lands in row 8 above the 5, and the mark becomes a down mark at that row with
		// no up mark left.
		assertEquals(8 * 59 + 115, mark("down"), 0);
		assertEquals(-1, mark("up"), 0);
		pressBack(2);
		assertTrue(screen() instanceof MainMenu);
	}

	@Test
	public void aScoreBelowTheFullRankingLeavesItAsItWas() throws Exception {
		// Ten results, 10 down to 1, fill the ranking; row 0 then shows 1 and row 9 shows 10, and
		// a following 0 must change neither end.
		on(() -> {
			for (int score = 10; score > 0; score--)
				new Save().Check(score);
			return null;
		});
		rankAfter(0);
		assertEquals("1", text(400, 130));
		assertEquals("10", text(400, 9 * 59 + 130));
	}

	// a game's result goes into the ranking, and the ranking is opened again from the main menu
	static void rankAfter(int score) throws Exception {
		on(() -> {
			new Save().Check(score);
			return null;
		});
		// (410,824) leaves the ranking for the main menu, and (240,240) opens the ranking again,
		// so it shows the new result.
		click(410, 824);
		click(240, 240);
	}

	// the y of the rank's up or down mark, or -1 where none is shown
	static float mark(String name) throws Exception {
		return on(() -> {
			for (Actor actor : game.stage.getActors())
				if (actor instanceof Image && ((Image) actor).getDrawable() == JLGame.SKIN.getDrawable(name))
					return actor.getY();
			return -1f;
		});
	}
}
