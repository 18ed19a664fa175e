/*
 * Desktop entry point: runs JLGame in an LWJGL3 window sized 480 by 854.
 */
package net.quamevia.cyjl.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

import net.quamevia.cyjl.JLGame;

public class DesktopLauncher {
	public static void main(String[] args){
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setWindowedMode(480, 854);//与舞台同大
		// The Lwjgl3Application constructor runs the game loop and returns only when the window
		// closes.
		new Lwjgl3Application(new JLGame(), config);
	}
}
