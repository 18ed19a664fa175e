/*
 * Android entry point: when the activity is created, it hands a new JLGame to the libGDX Android
 * backend.
 */
package net.quamevia.cyjl.android;

import android.os.Bundle;

import com.badlogic.gdx.backends.android.AndroidApplication;

import net.quamevia.cyjl.JLGame;

public class AndroidLauncher extends AndroidApplication {
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		initialize(new JLGame());
	}
}
