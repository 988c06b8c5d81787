/*
 * Loads the six colored tile images used to draw the board. loadBitmaps decodes the set chosen by
 * Options.SelectedForm and scales it to the current block size. It then applies the saved
 * background and score colors to the layout. The static fields are shared with Graphics, which
 * picks one bitmap per cell value, so loadBitmaps must run before the board is drawn.
 */
package com.brirario.bubblebreaker;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

public class Bitmaps {
    public static Bitmap Red, Green, Blue, Violet, Yellow, Gray;

    /**
     * One scale is computed from Blue's dimensions and applied to all six images, so the images
     * are expected to share Blue's size. For example, a 120x120 source with newSize 40 gives a
     * scale of 0.333 on each axis and 40x40 results. A non-square source is stretched to a newSize
     * square. Each field is replaced by its scaled copy, and the true flag turns on filtering for
     * smoother scaling.
     */
    private static void ResizeBitmaps(float newSize) {
        int width = Blue.getWidth();
        int height = Blue.getHeight();
        float scaleWidth = newSize / width;
        float scaleHeight = newSize / height;
        // CREATE A MATRIX FOR THE MANIPULATION
        Matrix matrix = new Matrix();
        // RESIZE THE BIT MAP
        matrix.postScale(scaleWidth, scaleHeight);
        Red = Bitmap.createBitmap(Red, 0, 0, width, height, matrix, true);
        Green = Bitmap.createBitmap(Green, 0, 0, width, height, matrix, true);
        Blue = Bitmap.createBitmap(Blue, 0, 0, width, height, matrix, true);
        Violet = Bitmap.createBitmap(Violet, 0, 0, width, height, matrix, true);
        Yellow = Bitmap.createBitmap(Yellow, 0, 0, width, height, matrix, true);
        Gray = Bitmap.createBitmap(Gray, 0, 0, width, height, matrix, true);
    }

    private static void getCircles() {
        Red = BitmapFactory.decodeResource(Main.myActivity.getResources(), R.drawable.redcircle);
        Green = BitmapFactory.decodeResource(Main.myActivity.getResources(), R.drawable.greencircle);
        Blue = BitmapFactory.decodeResource(Main.myActivity.getResources(), R.drawable.bluecircle);
        Violet = BitmapFactory.decodeResource(Main.myActivity.getResources(), R.drawable.violetcircle);
        Yellow = BitmapFactory.decodeResource(Main.myActivity.getResources(), R.drawable.yellowcircle);
        Gray = BitmapFactory.decodeResource(Main.myActivity.getResources(), R.drawable.graycircle);
    }

    private static void getOldCircles() {
        Red = BitmapFactory.decodeResource(Main.myActivity.getResources(), R.drawable.redcircle2);
        Green = BitmapFactory.decodeResource(Main.myActivity.getResources(), R.drawable.greencircle2);
        Blue = BitmapFactory.decodeResource(Main.myActivity.getResources(), R.drawable.bluecircle2);
        Violet = BitmapFactory.decodeResource(Main.myActivity.getResources(), R.drawable.violetcircle2);
        Yellow = BitmapFactory.decodeResource(Main.myActivity.getResources(), R.drawable.yellowcircle2);
        Gray = BitmapFactory.decodeResource(Main.myActivity.getResources(), R.drawable.graycircle2);
    }

    private static void getSquares() {
        Red = BitmapFactory.decodeResource(Main.myActivity.getResources(), R.drawable.redsquare);
        Green = BitmapFactory.decodeResource(Main.myActivity.getResources(), R.drawable.greensquare);
        Blue = BitmapFactory.decodeResource(Main.myActivity.getResources(), R.drawable.bluesquare);
        Violet = BitmapFactory.decodeResource(Main.myActivity.getResources(), R.drawable.violetsquare);
        Yellow = BitmapFactory.decodeResource(Main.myActivity.getResources(), R.drawable.yellowsquare);
        Gray = BitmapFactory.decodeResource(Main.myActivity.getResources(), R.drawable.graysquare);
    }

    private static void getHearts() {
        Red = BitmapFactory.decodeResource(Main.myActivity.getResources(), R.drawable.redheart);
        Green = BitmapFactory.decodeResource(Main.myActivity.getResources(), R.drawable.greenheart);
        Blue = BitmapFactory.decodeResource(Main.myActivity.getResources(), R.drawable.blueheart);
        Violet = BitmapFactory.decodeResource(Main.myActivity.getResources(), R.drawable.violetheart);
        Yellow = BitmapFactory.decodeResource(Main.myActivity.getResources(), R.drawable.yellowheart);
        Gray = BitmapFactory.decodeResource(Main.myActivity.getResources(), R.drawable.grayheart);
    }

    private static void setBackgroundColor() {
        Options.BackgroundLayout.setBackgroundColor(Options.BackgroundColor);
        Main.ScoreText.setTextColor(Options.ScoreColor);
    }

    /**
     * Form values 0 to 3 pick squares, circles, old circles or hearts. Any other value decodes
     * nothing, so the bitmaps already in the fields are scaled again from their current size; on a
     * first call with such a value the fields are still unset.
     */
    public static void loadBitmaps() {
        switch (Options.SelectedForm) {
            case 0:
                getSquares();
                break;
            case 1:
                getCircles();
                break;
            case 2:
                getOldCircles();
                break;
            case 3:
                getHearts();
                break;
            default:
                break;
        }
        // Scaling runs after decoding so each form is resized from its source resolution and not
        // from an earlier scaled copy.
        ResizeBitmaps(Screen.getBlockSize());
        // This needs Options.BackgroundLayout and Main.ScoreText to be assigned already, which
        // Main.init does after setContentView.
        setBackgroundColor();
    }
}
