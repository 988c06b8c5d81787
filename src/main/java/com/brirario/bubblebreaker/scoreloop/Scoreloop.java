/*
 * Application subclass that sets up the Scoreloop manager singleton when the app starts and
 * releases it on termination.
 */
package com.brirario.bubblebreaker.scoreloop;

import android.app.Application;

import com.scoreloop.client.android.ui.ScoreloopManagerSingleton;

public class Scoreloop extends Application{

    @Override
	public void onCreate() {
		super.onCreate();
		// Please replace with your Game Secret
		ScoreloopManagerSingleton.init(this, "YOUR_GAME_SECRET");
	}

	@Override
	public void onTerminate() {
		super.onTerminate();
		// Releases the singleton after base teardown, pairing with the init in onCreate.
		ScoreloopManagerSingleton.destroy();
	}
}
