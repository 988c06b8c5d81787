/*
 * Sizes the board and the upcoming-bubble strip from the measured display and frames and stores
 * the results in Screen. It then loads bitmaps and rebuilds the views that draw with them. The
 * strip is shown and sized only for the continuous game types, and in horizontal layout its height
 * is taken out of the board. Bitmap loading and view creation come last because both depend on the
 * sizes computed here.
 */
package com.brirario.bubblebreaker;

import android.view.View;

public class Orientation {

	public static void SetUp() {

        Screen.setDisplayResolutionY(Main.myActivity.getWindowManager().getDefaultDisplay().getHeight());
        Screen.setDisplayResolutionX(Main.myActivity.getWindowManager().getDefaultDisplay().getWidth());

        Screen.setFrameResolutionX(Main.Frame.getWidth());
        Screen.setFrameResolutionY(Main.Frame.getHeight());

        // Vertical gap grows with display height at 1.5 px per 480 px, so an 800 px display gives
        // 2.5.
        Screen.setPaddingY(1.5f * (Screen.getDisplayResolutionY() / 480f));

        if (Options.SelectedGameType == Options.CONTINOUS || Options.SelectedGameType == Options.CONTINOUSSHIFTER) {
            Main.NextBubblesFrame.setVisibility(View.VISIBLE);
            if (Options.NextBubblesOrientation == Options.HORIZONTAL) {
                Screen.setNextBubblesResolutionX(Main.Frame.getWidth());
                Screen.setNextBubblesResolutionY(Main.NextBubblesFrame.getHeight());

                // Bubbles take four fifths of the strip height and the padding the last fifth; the
                // leftover width is split evenly, so width 720, height 50 and 16 slots give size
                // 40 and side padding 40.
                Screen.setNextBubblesSize((Screen.getNextBubblesResolutionY() / 5f)
                        * 4);
                Screen.setNextBubblesPaddingY(Screen.getNextBubblesResolutionY() / 5f);
                Screen.setFrameResolutionY(Screen.getFrameResolutionY() - Screen.getNextBubblesResolutionY());
                Screen.setNextBubblesPaddingX((Screen.getNextBubblesResolutionX() - (Screen.getNextBubblesSize() * Options.NextLine.length)) / 2);

            } else {
                Screen.setNextBubblesResolutionX(Main.NextBubblesFrame.getWidth());
                Screen.setNextBubblesResolutionY(Main.NextBubblesFrame.getHeight());

                Screen.setNextBubblesSize((Screen.getNextBubblesResolutionX() / 5) * 4);
                Screen.setNextBubblesPaddingX(Screen.getNextBubblesResolutionX() / 5f);
                Screen.setNextBubblesPaddingY(Screen.getNextBubblesResolutionY() - (Screen.getNextBubblesSize() * Options.NextLine.length));
            }
        } else {
            Main.NextBubblesFrame.setVisibility(View.GONE);

        }

        // Main calls this once layout has sized the game frame; the ad banner container is laid out
        // in that same pass, so its height is read without waiting: 0 when it is empty or hidden.
        Screen.setFrameResolutionY(Screen.getFrameResolutionY() - Main.myActivity.findViewById(R.id.AdBannerContainer_ref).getHeight());

        Screen.setFrameResolutionY(Screen.getFrameResolutionY() - Screen.getPaddingY());

        // With frame height 600, padding 2.5 and 10 rows the block is (600 - 25) / 10 = 57.5; the
        // horizontal gap is the width left over per column, so 480 wide with 8 columns gives 2.5.
        Screen.setBlockSize(((Screen.getFrameResolutionY() - (Screen.getPaddingY() * Screen.getBlocksY())) / Screen.getBlocksY()));
        Screen.setPaddingX(((Screen.getFrameResolutionX() - (Screen.getBlocksX() * Screen.getBlockSize())) / Screen.getBlocksX()));


        // Keeps the horizontal gap at least 1 by moving 0.1 from the block to both gaps each step;
        // a gap of 0.75 takes three steps, ending near 1.05 with the block 0.3 smaller.
        while (Screen.getPaddingX() < 1) {
            Screen.setBlockSize(Screen.getBlockSize() - 0.1f);
            Screen.setPaddingX(Screen.getPaddingX() + 0.1f);
            Screen.setPaddingY(Screen.getPaddingY() + 0.1f);
        }

        if (Options.SelectedGameType == Options.CONTINOUS || Options.SelectedGameType == Options.CONTINOUSSHIFTER) {
            NextBubbles.loadBitmaps();

        }
        Bitmaps.loadBitmaps();

        Main.Frame.removeAllViews();
        Graphics graphics = new Graphics();
        Main.Frame.addView(graphics);
        // Added after the board view so it is drawn over it.
        ShowScore showScore = new ShowScore();
        Main.Frame.addView(showScore);

        Main.NextBubblesFrame.removeAllViews();
        if (Options.SelectedGameType == Options.CONTINOUS || Options.SelectedGameType == Options.CONTINOUSSHIFTER) {
            NextBubblesGraphics nextbubble = new NextBubblesGraphics();
            Main.NextBubblesFrame.addView(nextbubble);
        } else {
            Main.NextBubblesFrame.setVisibility(View.GONE);

        }

    }
}
