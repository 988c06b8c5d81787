/*
 * Draws the game board onto a custom view. Each onDraw walks every cell of Map and draws the
 * bitmap from Bitmaps that matches the cell's value. It then refreshes the score label and
 * invalidates itself, so the view redraws continuously.
 */
package com.brirario.bubblebreaker;

import android.graphics.Canvas;
import android.view.View;

import com.brirario.bubblebreaker.game.Map;
import com.brirario.bubblebreaker.game.Scores;

public class Graphics extends View {

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < Screen.getBlocksX(); i++)
            for (int j = 0; j < Screen.getBlocksY(); j++)
                switch (Map.getSharedInstance().Map[i][j]) {
                    case 1:
                        // Column i sits at i * (size + padX) + padX and row j at j * (size +
                        // padY). For example, with size 40, padX 2 and padY 3, cell (2, 1) is
                        // drawn at x 86, y 43.
                        canvas.drawBitmap(Bitmaps.Red, i * (Screen.getBlockSize() + Screen.getPaddingX()) + Screen.getPaddingX(), j * (Screen.getBlockSize() + Screen.getPaddingY()), null);
                        break;
                    case 2:
                        canvas.drawBitmap(Bitmaps.Green, i * (Screen.getBlockSize() + Screen.getPaddingX()) + Screen.getPaddingX(), j * (Screen.getBlockSize() + Screen.getPaddingY()), null);
                        break;
                    case 3:
                        canvas.drawBitmap(Bitmaps.Blue, i * (Screen.getBlockSize() + Screen.getPaddingX()) + Screen.getPaddingX(), j * (Screen.getBlockSize() + Screen.getPaddingY()), null);
                        break;
                    case 4:
                        canvas.drawBitmap(Bitmaps.Violet, i * (Screen.getBlockSize() + Screen.getPaddingX()) + Screen.getPaddingX(), j * (Screen.getBlockSize() + Screen.getPaddingY()), null);
                        break;
                    case 5:
                        canvas.drawBitmap(Bitmaps.Yellow, i * (Screen.getBlockSize() + Screen.getPaddingX()) + Screen.getPaddingX(), j * (Screen.getBlockSize() + Screen.getPaddingY()), null);
                        break;
                    case 11:
                    case 12:
                    case 13:
                    case 14:
                    case 15:
                        canvas.drawBitmap(Bitmaps.Gray, i * (Screen.getBlockSize() + Screen.getPaddingX()) + Screen.getPaddingX(), j * (Screen.getBlockSize() + Screen.getPaddingY()), null);
                        break;
                }

        Main.ScoreText.setText(Main.myActivity.getString(R.string.maingame_currentscore) + " " + Scores.getSharedInstance().Score);
        // Invalidating from inside onDraw schedules the next frame, so board changes show up
        // without an explicit redraw request.
        this.invalidate();
    }

    public Graphics() {
        // The view takes its context from Main.myActivity, so it can only be built after Main.init
        // has assigned it.
        super(Main.myActivity.getBaseContext());
    }
}
