/*
 * Stand-in for the Scoreloop score service's manager: scores are kept in memory, one board for
 * each mode, under the player's name, and written to the log; no server is reached.
 */
package com.scoreloop.client.android.ui;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ScoreloopManager {

    private final HashMap<Integer, List<String>> boards = new HashMap<Integer, List<String>>();
    private OnScoreSubmitObserver observer;
    private String playerName = "";

    public void setOnScoreSubmitObserver(OnScoreSubmitObserver observer) {
        this.observer = observer;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public void onGamePlayEnded(Double score, Integer mode) {
        String entry = playerName + ": " + score.intValue();
        if (!boards.containsKey(mode))
            boards.put(mode, new ArrayList<String>());
        boards.get(mode).add(entry);
        Log.i("Scoreloop", "board " + mode + " records " + entry);
        // The observer is always told of success, before this returns; the real service answers
        // after the server replies.
        if (observer != null)
            observer.onScoreSubmit(OnScoreSubmitObserver.STATUS_SUCCESS_SCORE, null);
    }

    /** The entries recorded on a mode's board, as "name: score", oldest first. */
    public List<String> getBoard(Integer mode) {
        List<String> board = boards.get(mode);
        return board == null ? new ArrayList<String>() : board;
    }
}
