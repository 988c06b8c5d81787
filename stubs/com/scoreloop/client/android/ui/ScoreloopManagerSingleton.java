/*
 * Stand-in for the Scoreloop score service's manager singleton: the game's score server is not
 * rebuilt here. init() makes one in-memory manager that keeps each mode's board.
 */
package com.scoreloop.client.android.ui;

import android.content.Context;

public class ScoreloopManagerSingleton {

    private static ScoreloopManager manager;

    public static void init(Context context, String secret) {
        // This ignores the context and secret, which the real init uses.
        manager = new ScoreloopManager();
    }

    public static void destroy() {
        manager = null;
    }

    public static ScoreloopManager get() {
        if (manager == null)
            throw new IllegalStateException("ScoreloopManagerSingleton.init() has not been called:"
                    + " the Application that sets up the score service is not registered");
        return manager;
    }
}
