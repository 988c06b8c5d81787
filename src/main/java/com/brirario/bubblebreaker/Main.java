/*
 * Main activity for the game; it wires the other classes together through shared static fields.
 * init assigns the activity, reads settings, sets up game state, sound and the map, inflates the
 * layout, and waits for the game frame to get a size before setting up the screen. onStart
 * restores the saved game or starts a new one. onPause saves in the background and releases the
 * wake lock that onResume acquires. The options menu offers new game, undo and exit.
 */
package com.brirario.bubblebreaker;

import android.app.Activity;
import android.os.Bundle;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.brirario.bubblebreaker.game.Game;
import com.brirario.bubblebreaker.game.Map;
import com.brirario.bubblebreaker.game.Sound;
import com.brirario.bubblebreaker.internet.MainAdListener;

public class Main extends Activity {

    /**
     * The static views and activity reference are read by other classes, such as Graphics, Bitmaps
     * and Events, so they are valid only after init has run.
     */
    public static FrameLayout Frame, NextBubblesFrame;
    public static TextView ScoreText;
    public static Activity myActivity;
    public static BigAdvertisement myBigAd;
    private MainAdListener myAdListener = new MainAdListener();
    private MyOnTouchListener myOnTouchListener = new MyOnTouchListener();
    private PowerManager.WakeLock wl;

    public void onBackPressed() {
        Events.onBackButtonPressed();
    }

    private void init() {

        PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
        // The wake lock is held while the activity is resumed: acquired in onResume, released in
        // onPause.
        wl = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "My Tag");

        // This must be assigned first, because getPreferences and the singletons below reach the
        // activity through Main.myActivity.
        myActivity = this;
        // Settings are read before setContentView because getPreferences requests a window
        // feature, and they decide which layout frames are hidden below.
        Events.getPreferences();
        Game.getSharedInstance();
        Sound.getSharedInstance().createMediaPlayer(Main.this);
        Map.getSharedInstance().createMap();
        setContentView(R.layout.main);
        Frame = findViewById(R.id.GameFrame);

        // Wait until the game frame has been laid out before setting up the screen.
        Frame.post(new Runnable() {

            public void run() {
                // Until layout has given the frame a size, this tries again shortly instead of
                // blocking the UI thread.
                if (Frame.getWidth() == 0 || Frame.getHeight() == 0) {
                    Frame.postDelayed(this, 10);
                    return;
                }
                Orientation.SetUp();
            }
        });

        ScoreText = findViewById(R.id.CurrentScoreText);
        Options.BackgroundLayout = findViewById(R.id.Background);
        // Only one of the two next-bubbles frames is kept, chosen by orientation. Simple game
        // types then hide both, because they show no next line.
        if (Options.NextBubblesOrientation == Options.HORIZONTAL) {
            NextBubblesFrame = findViewById(R.id.NextBubblesFrame02);
            findViewById(R.id.NextBubblesFrame01).setVisibility(View.GONE);
        } else {
            NextBubblesFrame = findViewById(R.id.NextBubblesFrame01);
            findViewById(R.id.NextBubblesFrame02).setVisibility(View.GONE);
        }
        if ((Options.SelectedGameType == Options.SIMPLE) || (Options.SelectedGameType == Options.SIMPLESHIFTER)) {
            findViewById(R.id.NextBubblesFrame01).setVisibility(View.GONE);
            findViewById(R.id.NextBubblesFrame02).setVisibility(View.GONE);
        }

        // Banner ads are set up only when the adfree preference is false; the interstitial below
        // is still created either way.
        if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean("adfree", false) == false)
            myAdListener.SetUpAdvertisements(this);
        Frame.setOnTouchListener(myOnTouchListener);
        myBigAd = new BigAdvertisement();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        // The first item discards the saved game before starting a new one. The second item
        // performs the same one-time undo as the back button.
        if (item.getItemId() == R.id.item01) {
            if (ShowScore.isVisible) {
                ShowScore.TmpScore = 0;
                ShowScore.isVisible = false;
            }
            FileIO.Delete(this);
            Game.getSharedInstance().NewGame();
        } else if (item.getItemId() == R.id.item02) {
            if (Map.getSharedInstance().RestoreMenuEnabler) {
                Map.getSharedInstance().RestoreMenuEnabler = false;
                Map.getSharedInstance().Restore();
                if (ShowScore.isVisible) {
                    ShowScore.TmpScore = 0;
                    ShowScore.isVisible = false;
                }
            }
        } else if (item.getItemId() == R.id.item03)
            this.finish();
        else
            handled = super.onOptionsItemSelected(item);
        return handled;
    }

    protected void onStart() {
        // When no save exists, a new game is started and saved in the background right away.
        // NextLine then runs in either case.
        if (FileIO.Load(this) == false) {
            Game.getSharedInstance().NewGame();
            (new FileIO(this)).new SaveState().execute(new String());
        }
        Game.getSharedInstance().NextLine();
        EasyTracker.getInstance().activityStart(this);
        super.onStart();
    }

    protected void onResume() {
        // Hiding the transparent overlay and re-enabling the frame allow touches to reach the
        // board again.
        findViewById(R.id.TransparentWindow).setVisibility(View.GONE);
        Main.Frame.setEnabled(true);
        wl.acquire();
        System.gc();
        super.onResume();
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    protected void onPause() {
        (new FileIO(this)).new SaveState().execute(new String());
        wl.release();

        System.gc();
        super.onPause();
    }

    protected void onStop() {
        super.onStop();
        EasyTracker.getInstance().activityStop(this);
    }
}
