/*
 * Checks free practice, reached by the sub-menu's middle button. Tiles fill and clear the answer
 * slots, and a completed idiom is counted once in Save's progress. The count outlasts leaving the
 * game and reloading Save.
 */
package net.quamevia.cyjl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class GGameTest extends HeadlessGame {
	@Test
	public void freePracticeCompletesChainsAndKeepsProgress() throws Exception {
		click(240, 330);
		click(240, 285);
		assertTrue(screen() instanceof GGame);
		String idiom = answer(tiles());
		// a tile fills slot 1, and clicking the filled slot clears it
		tile(idiom.charAt(1));
		assertEquals(idiom.substring(1, 2), text(194, 794));
		click(194, 794);
		assertEquals("", text(194, 794));
		play(idiom);
		int index = row(idiom);
		assertEquals(1, Save.checkednum);
		assertEquals(1, Save.checkedint[index]);
		// The label shows the found count with its share of the table's rows as a percentage.
		assertEquals("1(0.04%)", text(172, 111));
		assertEquals("", text(194, 794));
		// Either no row follows the idiom, or the next shouzi is one of the heads that may follow
		// it.
		assertTrue(heads(index).isEmpty() || heads(index).indexOf(Utils.shouzi) >= 0);
		click(410, 111);
		assertTrue(screen() instanceof MainMenu);
		new Save();
		assertEquals(1, Save.checkednum);
		assertEquals(1, Save.checkedint[index]);
	}

	@Test
	public void anIdiomFoundBeforeRaisesNothing() throws Exception {
		// Marks every row as found with one '1' per row and stores a count of 7, so finishing an
		// idiom must leave the count at 7.
		String checked = "";
		for (int i = 0; i < Font.FONTSTR.length; i++)
			checked += 1;
		Save.save.putString("checked", checked);
		Save.save.putInteger("num", 7);
		click(240, 330);
		click(240, 285);
		play(answer(tiles()));
		assertEquals(7, Save.checkednum);
		assertEquals("7(0.26%)", text(172, 111));
		assertEquals("", text(194, 794));
	}
}
