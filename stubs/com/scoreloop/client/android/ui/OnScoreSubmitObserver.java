/*
 * Stand-in for the Scoreloop score service's OnScoreSubmitObserver: the game's score server is
 * not rebuilt here.
 */
package com.scoreloop.client.android.ui;

public interface OnScoreSubmitObserver {
    int STATUS_SUCCESS_SCORE = 1;

    void onScoreSubmit(int status, Exception error);
}
