/*
 * Lazily created singleton holding the running score, a counter that assign raises for each
 * selected cell, and the score that delete saves for Restore.
 */
package com.brirario.bubblebreaker.game;

public class Scores {
	
	public static Scores instance = null;
	
	public Scores() {
		
	}
	
	public static Scores getSharedInstance() {
		if (instance == null)
			instance = new Scores();
		return instance;
	}
	
	public int Score = 0;
    public int TempScore = 0;
    public int RestoreScore = 0;
    
}
