/*
 * Singleton wrapping a MediaPlayer for the pop sound that Map.delete plays. createMediaPlayer must
 * run with a Context first, or play does nothing, and play also skips while the sound is already
 * playing.
 */
package com.brirario.bubblebreaker.game;

import android.content.Context;
import android.media.MediaPlayer;

import com.brirario.bubblebreaker.R;

public class Sound {
	
	private static Sound instance = null;
	
	public Sound() {
		
	}
	
	public static Sound getSharedInstance() {
		if (instance == null)
			instance = new Sound();
		
		return instance;
	}
	
	public MediaPlayer mPlayer;
	
    public void createMediaPlayer(Context c) {
       mPlayer = MediaPlayer.create(c, R.raw.pop);
    }

    public void play() {
        if (mPlayer != null && !mPlayer.isPlaying()) {
            mPlayer.start();
        }
    }
    
}
