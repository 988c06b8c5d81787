/*
 * Custom view that draws, in white outline text, the points the current selection is worth beside
 * the last touch point. Static fields, set elsewhere, carry the selection count and visibility.
 * onDraw recomputes the score from the count on every frame and then requests another draw.
 */
package com.brirario.bubblebreaker;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

public class ShowScore extends View {
    private final Paint mPaint;
    public static int TmpScore;
    public static boolean isVisible;
    public static int Score;

    public ShowScore() {
        super(Main.myActivity.getBaseContext());

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStrokeWidth(3);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(0xFFFFFFFF);
        mPaint.setTextSize(30);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Touches right of x 300 shift the text further left as the score gains digits. For a
        // score of 10000 or more, PositionX stays 0. The offset uses the Score left by the
        // previous draw, because Score is recomputed only below.
        int PositionX = 0;
        if (MyOnTouchListener.TouchX > 300) {
            if (Score < 10) {
                PositionX = MyOnTouchListener.TouchX - 10;
            } else if (Score < 100) {
                PositionX = MyOnTouchListener.TouchX - 20;
            } else if (Score < 1000) {
                PositionX = MyOnTouchListener.TouchX - 40;
            } else if (Score < 10000) {
                PositionX = MyOnTouchListener.TouchX - 60;
            }
        } else {
            PositionX = MyOnTouchListener.TouchX - 20;
        }

        if (isVisible) {
            // n selected cells score n(n+1); for example, 3 cells give 3 × 4 = 12.
            Score = TmpScore * (TmpScore + 1);
            canvas.drawText(String.valueOf(Score), PositionX, MyOnTouchListener.TouchY - 20, mPaint);
        }

        invalidate();
    }
}
