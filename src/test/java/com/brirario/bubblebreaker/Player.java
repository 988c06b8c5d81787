package com.brirario.bubblebreaker;

import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.brirario.bubblebreaker.game.Game;
import com.brirario.bubblebreaker.game.Map;
import com.brirario.bubblebreaker.game.Scores;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Starts the game as its host does and plays it as a finger would; used by the tests and Start.
 */
final class Player {

    /**
     * The controller of the last Main started; tests drive lifecycle steps through it.
     */
    static ActivityController<Main> controller;

    /** Stores the settings (key, value pairs), then starts the Application's Main. */
    static Main start(Object... settings) {
        // Clears the singletons first, so no board or score carries over from an earlier test.
        forget();
        // Async tasks run at once on the calling thread, so a task started by Main has finished
        // before start returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        SharedPreferences.Editor editor = settings().edit();
        // Settings come as key, value pairs; a Boolean is stored as a boolean, any other value
        // must be a String or the cast throws; an odd count throws on the missing value.
        for (int i = 0; i < settings.length; i += 2) {
            if (settings[i + 1] instanceof Boolean)
                editor.putBoolean((String) settings[i], (Boolean) settings[i + 1]);
            else
                editor.putString((String) settings[i], (String) settings[i + 1]);
        }
        // Committed before Main is built, so its onCreate reads them.
        editor.commit();
        // Every sound source reports a duration of 100 ms and no preparation delay, so the pop
        // sound can prepare and play.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        controller = Robolectric.buildActivity(Main.class).create().start().resume().visible();
        // Runs work posted during start-up, such as layout, before the caller looks at the views.
        idle();
        return controller.get();
    }

    /** The game's singletons outlive a test in the sandbox; a new process starts without them. */
    static void forget() {
        Map.instance = null;
        Game.instance = null;
        Scores.instance = null;
        Events.submit = null;
        ShowScore.TmpScore = 0;
        ShowScore.isVisible = false;
    }

    static SharedPreferences settings() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A down and an up through the activity at pixel (x, y) inside GameFrame. */
    static void touch(float x, float y) {
        int[] frame = new int[2];
        Main.Frame.getLocationInWindow(frame);
        long time = SystemClock.uptimeMillis();
        // Coordinates are offset by GameFrame's place in the window; the up comes 50 ms after the
        // down.
        controller.get().dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, frame[0] + x, frame[1] + y, 0));
        controller.get().dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, frame[0] + x, frame[1] + y, 0));
        idle();
    }

    /** Draws the view, as the screen would, into a picture of its size. */
    static Bitmap draw(View view) {
        // The view must already have a non-zero size, or createBitmap throws.
        Bitmap picture = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(picture));
        return picture;
    }

    /** Presses and lets go of the back key. */
    static void back() {
        controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
    }

    /** Taps the middle of the board's cell (x, y). */
    static void tap(int x, int y) {
        // Cells are block plus padding apart; with block 30 and padding 2, x = 3 lands at 3.5 × 32
        // = 112 px.
        touch((x + 0.5f) * (Screen.getBlockSize() + Screen.getPaddingX()), (y + 0.5f) * (Screen.getBlockSize() + Screen.getPaddingY()));
    }

    /** Lays out a board where no two neighbours match (colours 1 to 4), then colour 5 at the given x, y pairs. */
    static int[][] board(int... fives) {
        int[][] map = Map.getSharedInstance().Map;
        for (int x = 0; x < map.length; x++)
            for (int y = 0; y < map[x].length; y++)
                map[x][y] = (x + 2 * y) % 4 + 1;
        // The arguments are read as x, y pairs.
        for (int i = 0; i < fives.length; i += 2)
            map[fives[i]][fives[i + 1]] = 5;
        return map;
    }

    static int[][] copy(int[][] map) {
        // Clones each column, so later changes to the board leave the copy as it was.
        int[][] copy = new int[map.length][];
        for (int x = 0; x < map.length; x++)
            copy[x] = map[x].clone();
        return copy;
    }
}
