package com.brirario.bubblebreaker;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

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
        // Each -Dpref.KEY=VALUE becomes a key, value pair; "true" and "false" become Booleans,
        // anything else stays a String.
        List<Object> settings = new ArrayList<Object>();
        for (String property : System.getProperties().stringPropertyNames()) {
            if (!property.startsWith("pref."))
                continue;
            String value = System.getProperty(property);
            // Drops the five-character "pref." prefix.
            settings.add(property.substring(5));
            settings.add(value.equals("true") || value.equals("false") ? (Object) Boolean.valueOf(value) : value);
        }
        Main main = Player.start(settings.toArray());

        // With no taps property the empty string gives one blank item, which is skipped like any
        // blank between semicolons.
        for (String tap : System.getProperty("taps", "").split(";")) {
            if (tap.isBlank())
                continue;
            // Each tap needs "x,y"; a missing y throws.
            String[] xy = tap.split(",");
            Player.touch(Float.parseFloat(xy[0].trim()), Float.parseFloat(xy[1].trim()));
        }

        View window = main.getWindow().getDecorView();
        Player.draw(window);
        // The board's view writes the score line as it draws: lay it out and draw once more.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        Bitmap screen = Player.draw(window);
        // The target directory must exist, or FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(Main.ScoreText.getText());
    }
}
