/*
 * Board state and rules for the bubble grid. A cell holds 0 when empty, a colour from 1 to 5, or
 * that colour plus 10 while it is marked as part of a selection. assign flood-fills a selection by
 * adding 10, and delete snapshots the board into tmpMap, then clears the marked cells. composeY
 * and ComposeX close the gaps downward and sideways, Restore rebuilds the board from the snapshot,
 * and inspect reports when no equal neighbours remain.
 */
package com.brirario.bubblebreaker.game;

import android.util.Log;

import com.brirario.bubblebreaker.Options;
import com.brirario.bubblebreaker.Screen;
import com.brirario.bubblebreaker.ShowScore;

public class Map {
	
	public static Map instance = null;
	
	public static Map getSharedInstance() {
		if (instance == null) {
			Log.e("Bubble Breaker", "new map");
			instance = new Map();
		}
		return instance;
	}
	
	public int Map[][] = new int[Screen.getBlocksX()][Screen.getBlocksY()];
    public int tmpMap[][] = new int[20][20];
    public int Last[][] = new int[2][2];
    public boolean Restored;
    public boolean RestoreMenuEnabler =  false;
    public boolean Deleteable = false;
    
    public void createMap() {
	}
	
    public void Restore() {
        for (int i = 0; i < Screen.getBlocksX(); i++) {
            for (int j = 0; j < Screen.getBlocksY(); j++) {
                Map[i][j] = tmpMap[i][j];
                // The snapshot was taken before the marked cells were cleared, so it still holds
                // colour-plus-10 values; subtracting 10 brings them back unmarked.
                if (Map[i][j] > 10) {
                    Map[i][j] = Map[i][j] - 10;
                }
                Scores.getSharedInstance().Score = Scores.getSharedInstance().RestoreScore;
                Deleteable = false;
                Last[1][0] = -1;
                Last[1][1] = -1;
                Restored = true;
            }
        }
    }

    public void ComposeX() {
        boolean tmp = false;
        for (int i = 0; i < Screen.getBlocksX(); i++) {
            for (int j = 0; j < Screen.getBlocksY(); j++) {
                if (Map[i][j] != 0) {
                    tmp = true;
                }
            }
            // A fully empty column pulls every column to its left one place right, which leaves
            // column 0 empty. For example, if column 5 is empty, columns 0 to 4 move to 1 to 5.
            if (tmp == false) {
                for (int k = i; k > 0; k--) {
                    for (int l = 0; l < Screen.getBlocksY(); l++) {
                        Map[k][l] = Map[k - 1][l];
                        Map[k - 1][l] = 0;
                    }
                }
                if (Options.SelectedGameType == Options.CONTINOUS || Options.SelectedGameType == Options.CONTINOUSSHIFTER) {
                    // Column 0 takes the prepared next line. This relies on Options.NextLine being
                    // no longer than a column's 16 cells.
                    for (int y = 0; y < Options.NextLine.length; y++) {
                        Map[0][y] = Options.NextLine[y];
                    }
                    if (Options.SelectedGameType == Options.CONTINOUSSHIFTER) {
                        composeYShifter();
                    }
                    Game.getSharedInstance().NextLine();
                }
            }
            tmp = false;
        }
    }

    public void composeY() {
        for (int i = 0; i < Screen.getBlocksX(); i++) {
            for (int j = 0; j < Screen.getBlocksY(); j++) {
                if (Map[i][j] == 0) {
                    // Each empty cell pulls everything above it in the column down one row.
                    // Because j scans from row 0, a column holding 2,0,3 becomes 0,2,3.
                    for (int k = j; k > 0; k--) {
                        Map[i][k] = Map[i][k - 1];
                        Map[i][k - 1] = 0;
                    }
                }
            }
        }
    }

    /**
     * Like composeY but slides cells sideways into gaps, for the shifter game types 2 and 3.
     */
    public void composeYShifter() {
        for (int i = 0; i < Screen.getBlocksX(); i++) {
            for (int j = 0; j < Screen.getBlocksY(); j++) {
                if (Map[i][j] == 0) {
                    // This is the same shift as composeY, but along the row: cells in
                    // lower-numbered columns move one column right into the gap.
                    for (int k = i; k > 0; k--) {
                        Map[k][j] = Map[k - 1][j];
                        Map[k - 1][j] = 0;
                    }
                }
            }
        }
    }

    public void delete() {
        for (int i = 0; i < Screen.getBlocksX(); i++) {
            for (int j = 0; j < Screen.getBlocksY(); j++) {
                // Copies the board with its marks, and the score, before any cell is cleared, so
                // that Restore can rebuild this state.
                tmpMap[i][j] = Map[i][j];
                Scores.getSharedInstance().RestoreScore = Scores.getSharedInstance().Score;
            }
        }
        for (int i = 0; i < Screen.getBlocksX(); i++) {
            for (int j = 0; j < Screen.getBlocksY(); j++) {
                if (Map[i][j] > 10) {
                    Map[i][j] = 0;
                }
            }
        }
        if (Options.isSoundOn) {
            Sound.getSharedInstance().play();
        }
    }

    public void disassign(int x, int y, int col) {
        // Unmarks the cell, then follows neighbours equal to col, so col must be the marked value
        // (colour plus 10) for the unmarking to spread. The cell just unmarked no longer equals
        // col, which stops the walk from returning to it.
        Map[x][y] = Map[x][y] - 10;
        if (x - 1 > -1 && Map[x - 1][y] == col) {
            disassign(x - 1, y, col);
        }
        if (y - 1 > -1 && Map[x][y - 1] == col) {
            disassign(x, y - 1, col);
        }
        if (x + 1 < Screen.getBlocksX() && Map[x + 1][y] == col) {
            disassign(x + 1, y, col);
        }
        if (y + 1 < Screen.getBlocksY() && Map[x][y + 1] == col) {
            disassign(x, y + 1, col);
        }
    }

     public boolean inspect() {
        for (int i = 0; i < Screen.getBlocksX(); i++) {
            for (int j = 0; j < Screen.getBlocksY(); j++) {
                // Any non-empty cell with an equal neighbour returns false at once. The right and
                // down checks alone reach every adjacent pair, so the >0 bounds on the left and up
                // checks leave no pair unseen.
                if (Map[i][j] != 0) {
                    if (i - 1 > 0 && Map[i - 1][j] == Map[i][j]) {
                        return false;
                    }
                    else if (j - 1 > 0 && Map[i][j - 1] == Map[i][j]) {
                        return false;
                    }
                    else if (i + 1 < Screen.getBlocksX() && Map[i + 1][j] == Map[i][j]) {
                        return false;
                    }
                    else if (j + 1 < Screen.getBlocksY() && Map[i][j + 1] == Map[i][j]) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    public void assign(int x, int y, int col) {
        // Only unmarked colour cells are taken. Adding 10 takes the cell out of this range and out
        // of equality with col, so each cell is counted once and the recursion ends.
        if (Map[x][y] > 0 && Map[x][y] < 10) {
            if (Last[1][0] == x && Last[1][1] == y) {
                Deleteable = true;
            }
            Map[x][y] = Map[x][y] + 10;
            Scores.getSharedInstance().TempScore = Scores.getSharedInstance().TempScore + 1;
            ShowScore.TmpScore = ShowScore.TmpScore + 1;
            if (x - 1 > -1 && Map[x - 1][y] == col) {
                assign(x - 1, y, col);
            }
            if (y - 1 > -1 && Map[x][y - 1] == col) {
                assign(x, y - 1, col);
            }
            if (x + 1 < Screen.getBlocksX() && Map[x + 1][y] == col) {
                assign(x + 1, y, col);
            }
            if (y + 1 < Screen.getBlocksY() && Map[x][y + 1] == col) {
                assign(x, y + 1, col);
            }
        }
    }
}
