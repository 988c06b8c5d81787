/*
 * Lazily created singleton that starts a round. It fills the board with random colours 1 to 5,
 * clears the undo snapshot and the scores, and disables the restore menu. It then draws a fresh
 * next line and resets both stored coordinate pairs to -1.
 */
package com.brirario.bubblebreaker.game;

import com.brirario.bubblebreaker.Options;
import com.brirario.bubblebreaker.Screen;

import java.util.Random;

public class Game {

	public static Game instance = null;
	
	public static Game getSharedInstance() {
		if (instance == null)
			instance = new Game();
		return instance;
	}
	
    public void NewGame() {
    	Random Generator = new Random();
		
        for (int i = 0; i < Screen.getBlocksX(); i++) {
			for (int j = 0; j < Screen.getBlocksY(); j++) {
				Map.getSharedInstance().tmpMap[i][j] = 0;
				Map.getSharedInstance().Map[i][j] = Generator.nextInt(5) + 1;				
			}
		}

        Scores.getSharedInstance().Score = 0;
        Map.getSharedInstance().RestoreMenuEnabler = false;
        Scores.getSharedInstance().RestoreScore = 0;

        NextLine();

        // -1 matches no real cell, so assign cannot set Deleteable from stale coordinates.
        Map.getSharedInstance().Last[0][0] = -1;
        Map.getSharedInstance().Last[0][1] = -1;
        Map.getSharedInstance().Last[1][0] = -1;
        Map.getSharedInstance().Last[1][1] = -1;
        
    }
    
    public void NextLine() {
    	Random Generator = new Random();
    	// Only the continuous game types use a next line; in every other mode Options.NextLine
    	// keeps whatever it held before.
    	if (Options.SelectedGameType == Options.CONTINOUS || Options.SelectedGameType == Options.CONTINOUSSHIFTER) {
            for (int i = 0; i < Options.NextLine.length; i++) {
                Options.NextLine[i] = Generator.nextInt(5) + 1;
            }
        }
    }
}
