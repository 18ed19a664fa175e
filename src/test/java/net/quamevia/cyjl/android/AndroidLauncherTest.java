/*
 * Builds and sets up AndroidLauncher under Robolectric, then checks that the activity has become
 * Gdx.app and runs a JLGame as its application listener.
 */
package net.quamevia.cyjl.android;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;

import net.quamevia.cyjl.JLGame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AndroidLauncherTest {
	@Test
	public void theActivityStartsTheGame() {
		AndroidLauncher activity = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
		assertSame(activity, Gdx.app);
		assertTrue(activity.getApplicationListener() instanceof JLGame);
	}
}
