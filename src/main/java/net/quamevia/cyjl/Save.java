/*
 * Loads and saves game progress in the libGDX preferences store named save, keeping it in static
 * fields that screens read directly. The constructor writes defaults on first run, then reloads
 * the checked digits, the counter, ten score rows and the last-result fields. Check(score) inserts
 * a new score, records the row it ends in and whether it tied or beat the previous score, and
 * writes everything back.
 */
package net.quamevia.cyjl;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Save {
	static Preferences save = Gdx.app.getPreferences("save");

	static int checkedint[];
	String checkedstr = "";
	static int checkednum;// 累计查阅文字
	/**
	 * Rows are kept in ascending score order, each as [year, MM-dd HH:mm, score], so index 0 holds
	 * the lowest.
	 */
	static String rank[][] = new String[10][3];

	static int lastscore;
	static boolean updown;
	static int place;

	public Save() {

		if (save.getString("checked").isEmpty()) {
			checkedint = new int[Font.FONTSTR.length];
			for (int i = 0; i < Font.FONTSTR.length; i++)
				checkedstr += checkedint[i];
			save.putString("checked", checkedstr);
			for (int i = 0; i < 10; i++) {
				save.putString(String.valueOf(i + 1), "0000;00-00 00:00;0");
			}
			save.flush();
		}

		checkedstr = save.getString("checked");
		checkedint = new int[checkedstr.length()];
		for (int i = 0; i < checkedstr.length(); i++) {
			// Each character is parsed as its own digit, so each stored value must be a single
			// digit.
			checkedint[i] = Integer.parseInt(checkedstr.charAt(i) + "");
		}

		checkednum = save.getInteger("num");

		for (int i = 0; i < 10; i++) {
			rank[i] = save.getString(String.valueOf(i + 1)).split(";");
		}

		updown = save.getBoolean("updown");
		lastscore = save.getInteger("last");
		place = save.getInteger("place");
	}

	public void Check(int score) {
		Date now = new Date();
		SimpleDateFormat format = new SimpleDateFormat("yyyy");
		SimpleDateFormat format1 = new SimpleDateFormat("MM-dd HH:mm");
		if (Integer.parseInt(rank[0][2]) <= score) {
			rank[0][0] = format.format(now);
			rank[0][1] = format1.format(now);
			rank[0][2] = score + "";
		}
		String tempck[] = rank[0];
		place = 0;
		if (lastscore <= score) {
			updown = true;
		} else {
			updown = false;
		}
		// One bubble pass carries the new row upward. With all scores 0 and a score of 50, row 0
		// becomes 50, swaps past each row it ties or beats, and ends at index 9, so place is 9.
		for (int i = 0; i < 9; i++) {
			if (Integer.parseInt(rank[i][2]) >= Integer.parseInt(rank[i + 1][2])) {
				String[] str = rank[i];
				if (str[0].compareTo(tempck[0]) == 0
						&& str[1].compareTo(tempck[1]) == 0
						&& str[2].compareTo(tempck[2]) == 0) {
					place = i + 1;
					rank[i] = rank[i + 1];
					rank[i + 1] = str;
				}
			}
		}
		for (int i = 0; i < 10; i++) {
			save.putString(String.valueOf(i + 1), rank[i][0] + ";" + rank[i][1]
					+ ";" + rank[i][2]);
			save.flush();
		}
		save.putBoolean("updown", updown);
		save.putInteger("last", score);
		save.putInteger("place", place);
		save.flush();
	}
}
