package com.brirario.bubblebreaker.internet;

import android.content.Context;
import android.os.AsyncTask;
import android.preference.PreferenceManager;

import com.scoreloop.client.android.ui.ScoreloopManagerSingleton;

/**
 * Hands the stored player name to the score service off the UI thread, so the scores submitted
 * afterwards carry it.
 */
public class ChangePlayerName extends AsyncTask<String, String, String> {

    private Context context;

    public ChangePlayerName(Context context) {
        this.context = context;
    }

    /**
     * The name is read when the task runs, not when it is built, so a name saved just before
     * execute() is the one sent.
     */
    @Override
    protected String doInBackground(String... params) {
        String name = PreferenceManager.getDefaultSharedPreferences(context).getString("name", "");
        ScoreloopManagerSingleton.get().setPlayerName(name);
        return null;
    }
}
