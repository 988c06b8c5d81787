/*
 * Handles app-wide events: the back button, the end of a game, and reading settings at startup.
 * The back button either undoes the last move, when Map allows a restore, or opens the quit
 * dialog. Ending a game locks the board against further moves and submits the score under one of
 * two leaderboard modes chosen by game type. getPreferences copies the saved settings into Options
 * and sets up the window, so it has to run before the activity sets its content view.
 */
package com.brirario.bubblebreaker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.view.Window;
import android.view.WindowManager;

import com.brirario.bubblebreaker.game.Map;
import com.brirario.bubblebreaker.game.Scores;
import com.brirario.bubblebreaker.scoreloop.SubmitScore;

import dialogs.QuitAlertDialog;

public class Events {
    public static SubmitScore submit;
    public static boolean enabled = false;

    public static void onBackButtonPressed() {
        // Back does nothing while the full-screen ad is up (`shown` until it is dismissed).
        if (BigAdvertisement.getInstance().shown == false)
            if (Map.getSharedInstance().RestoreMenuEnabler) {
                // The restore flag is cleared first, so only one undo is possible until Map sets
                // it again. Any score popup still on screen is hidden and its pending value
                // cleared.
                Map.getSharedInstance().RestoreMenuEnabler = false;
                Map.getSharedInstance().Restore();
                if (ShowScore.isVisible) {
                    ShowScore.TmpScore = 0;
                    ShowScore.isVisible = false;
                }
            } else {
                AlertDialog quitAlert = QuitAlertDialog.CreateAlertDialog();
                quitAlert.show();
            }
    }

    public static void finishGameAndStartHighScoresMenu() {
        submit = new SubmitScore(Main.myActivity);
        Map.getSharedInstance().Deleteable = false;
        // Setting Last[1] to -1 and Restored to true, together with Deleteable false, leaves
        // nothing on the board to undo or pop.
        Map.getSharedInstance().Last[1][0] = -1;
        Map.getSharedInstance().Last[1][1] = -1;
        Map.getSharedInstance().Restored = true;
        // Simple game types submit to mode 0 and continuous types to mode 1; a type outside these
        // four submits nothing.
        if ((Options.SelectedGameType == Options.SIMPLE) || (Options.SelectedGameType == Options.SIMPLESHIFTER))
            submit.submitScore(Scores.getSharedInstance().Score, 0);
        if ((Options.SelectedGameType == Options.CONTINOUS) || (Options.SelectedGameType == Options.CONTINOUSSHIFTER))
            submit.submitScore(Scores.getSharedInstance().Score, 1);
        enabled = true;
    }


    public static void getPreferences() {

        SharedPreferences myPreferences = PreferenceManager.getDefaultSharedPreferences(Main.myActivity.getBaseContext());
        Options.isStatusBarOn = myPreferences.getBoolean("statusbar", false);
        Options.isVibrationOn = myPreferences.getBoolean("vibrate", true);
        // List settings are stored as strings and parsed with Integer.valueOf, so each stored
        // value must be a decimal integer string.
        Options.ScoreColor = Integer.valueOf(myPreferences.getString("scorecolor", "-196612"));
        Options.BackgroundColor = Integer.valueOf(myPreferences.getString("backgroundcolor", "-16646144"));
        Options.SelectedForm = Integer.valueOf(myPreferences.getString("form", "2"));
        Options.SelectedGameType = Integer.valueOf(myPreferences.getString("gametype", "1"));
        Options.NextBubblesOrientation = Integer.valueOf(myPreferences.getString("nextbubbles", "0"));
        Options.PopImmediately = myPreferences.getBoolean("popimmadiately", false);
        Options.VibratorService = (Vibrator) Main.myActivity.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
        Options.isSoundOn = myPreferences.getBoolean("sound", true);

        // Android only accepts requestWindowFeature before content is added, so this must run
        // before setContentView.
        Main.myActivity.requestWindowFeature(Window.FEATURE_NO_TITLE);

        if (Options.isStatusBarOn == false)
            Main.myActivity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);

    }
}
