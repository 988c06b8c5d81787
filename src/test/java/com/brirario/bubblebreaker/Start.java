package com.brirario.bubblebreaker;

import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Starts the game as its host does: -Dpref.KEY=VALUE settings first, then the Application from
 * the manifest and Main through create, start, resume and visible; then the taps of
 * -Dtaps=x,y;x,y (pixels inside GameFrame). Prints the score line and writes target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void run() throws Exception {
        SharedPreferences.Editor settings = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit();
        for (String property : System.getProperties().stringPropertyNames()) {
            if (!property.startsWith("pref."))
                continue;
            String key = property.substring(5), value = System.getProperty(property);
            if (value.equals("true") || value.equals("false"))
                settings.putBoolean(key, Boolean.parseBoolean(value));
            else
                settings.putString(key, value);
        }
        settings.commit();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));

        Main main = Robolectric.buildActivity(Main.class).create().start().resume().visible().get();
        shadowOf(Looper.getMainLooper()).idle();

        int[] frame = new int[2];
        for (String tap : System.getProperty("taps", "").split(";")) {
            if (tap.isBlank())
                continue;
            String[] xy = tap.split(",");
            Main.Frame.getLocationInWindow(frame);
            float x = frame[0] + Float.parseFloat(xy[0].trim()), y = frame[1] + Float.parseFloat(xy[1].trim());
            long time = SystemClock.uptimeMillis();
            main.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
            main.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
            shadowOf(Looper.getMainLooper()).idle();
        }

        View window = main.getWindow().getDecorView();
        Bitmap screen = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(screen));
        // The board's view writes the score line as it draws: lay it out and draw once more.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        window.draw(new Canvas(screen));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(Main.ScoreText.getText());
    }
}
