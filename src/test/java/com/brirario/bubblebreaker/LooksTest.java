/*
 * Checks what is drawn rather than state: with native graphics, the form, background and score
 * colour settings are read back from pixels of the drawn window and from each form's red bubble
 * bitmap.
 */
package com.brirario.bubblebreaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The forms and colours that the settings pick, read off the drawn screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LooksTest {

    @Test
    public void settingsPickTheFormColoursAndStatusBar() {
        // Colours are stored as decimal strings of their int values.
        Main main = Player.start("form", "3", "backgroundcolor", String.valueOf(Color.BLUE), "scorecolor", String.valueOf(Color.RED));
        Player.board();
        View window = main.getWindow().getDecorView();
        Bitmap screen = Player.draw(window);

        assertEquals(Color.RED, Main.ScoreText.getCurrentTextColor());
        // A point near the window's top right corner shows the background colour.
        assertEquals(Color.BLUE, screen.getPixel(window.getWidth() - 2, 2));
        int[] frame = new int[2];
        Main.Frame.getLocationInWindow(frame);
        // left is the horizontal middle of column 0: the frame's x plus the padding plus half a
        // block.
        int left = frame[0] + Math.round(Screen.getPaddingX() + Screen.getBlockSize() / 2), top = frame[1];
        // Cell (0, 0) holds colour 1, red: a red heart whose notch at the top shows the background.
        assertEquals(Color.rgb(220, 40, 40), screen.getPixel(left, top + Math.round(Screen.getBlockSize() / 2)));
        assertEquals(Color.BLUE, screen.getPixel(left, top + 1));
        // The statusbar setting is unset here, so Main sets fullscreen.
        assertNotEquals(0, main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Test
    public void eachFormLoadsItsOwnShape() {
        Player.start();
        // For forms 0 to 3: only form 0 fills the corner at one eighth, only form 3 leaves the top
        // middle empty, and form 2's middle is a darker red.
        boolean[] cornerFilled = {true, false, false, false};
        boolean[] notchFilled = {true, true, true, false};
        int[] middle = {Color.rgb(220, 40, 40), Color.rgb(220, 40, 40), Color.rgb(154, 28, 28), Color.rgb(220, 40, 40)};
        for (int form = 0; form < 4; form++) {
            Options.SelectedForm = form;
            // loadBitmaps reads Options.SelectedForm each time it runs, so changing the field and
            // reloading is enough.
            Bitmaps.loadBitmaps();
            Bitmap red = Bitmaps.Red;
            int size = red.getWidth();
            assertEquals(cornerFilled[form], Color.alpha(red.getPixel(size / 8, size / 8)) == 255);
            assertEquals(notchFilled[form], Color.alpha(red.getPixel(size / 2, 1)) == 255);
            assertEquals(middle[form], red.getPixel(size / 2, size / 2));
            // Each bitmap is scaled to within one pixel of the block size.
            assertTrue(Math.abs(size - Screen.getBlockSize()) <= 1);
        }
    }
}
