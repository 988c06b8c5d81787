/*
 * Draws the preview row of upcoming bubbles from Options.NextLine, laid out across or down the
 * view depending on Options.NextBubblesOrientation. Positions come from Screen's preview size and
 * paddings, set up by Orientation.SetUp, and the images from the NextBubbles bitmaps, which must
 * already be loaded and scaled.
 */
package com.brirario.bubblebreaker;

import android.graphics.Canvas;
import android.view.View;

public class NextBubblesGraphics extends View
{
	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		if (Options.NextBubblesOrientation == Options.HORIZONTAL)
		{
			DrawHorizontal(canvas);
		} else
		{
			DrawVertical(canvas);
		}
		
	}
	
	private void DrawHorizontal(Canvas canvas)
	{
		
		// Codes 1 to 5 draw Red, Green, Blue, Violet and Yellow; 0 and any other value leave the
		// slot empty. Slot x lands at x * size + paddingX, so size 40 and padding 40 put slot 2 at
		// 120.
		for (int x = 0; x < Options.NextLine.length; x++)
		{
			
			switch (Options.NextLine[x])
			{
				case 0:
					break;
				
				case 1:
					canvas.drawBitmap(NextBubbles.Red, x
							* Screen.getNextBubblesSize()
							+ Screen.getNextBubblesPaddingX(),
							Screen.getNextBubblesPaddingY(), null);
					break;
				case 2:
					canvas.drawBitmap(NextBubbles.Green, x
							* Screen.getNextBubblesSize()
							+ Screen.getNextBubblesPaddingX(),
							Screen.getNextBubblesPaddingY(), null);
					break;
				case 3:
					canvas.drawBitmap(NextBubbles.Blue, x
							* Screen.getNextBubblesSize()
							+ Screen.getNextBubblesPaddingX(),
							Screen.getNextBubblesPaddingY(), null);
					break;
				
				case 4:
					canvas.drawBitmap(NextBubbles.Violet, x
							* Screen.getNextBubblesSize()
							+ Screen.getNextBubblesPaddingX(),
							Screen.getNextBubblesPaddingY(), null);
					break;
				case 5:
					canvas.drawBitmap(NextBubbles.Yellow, x
							* Screen.getNextBubblesSize()
							+ Screen.getNextBubblesPaddingX(),
							Screen.getNextBubblesPaddingY(), null);
					break;
			
			}
			
		}
	}
	
	private void DrawVertical(Canvas canvas)
	{
		
		// Same color codes as the horizontal row, but the slot index moves the bubble down to y *
		// size + paddingY, at a fixed x of paddingX.
		for (int y = 0; y < Options.NextLine.length; y++)
		{
			switch (Options.NextLine[y])
			{
				case 1:
					canvas.drawBitmap(NextBubbles.Red,
							Screen.getNextBubblesPaddingX(), y
									* Screen.getNextBubblesSize()
									+ Screen.getNextBubblesPaddingY(), null);
					
					break;
				case 2:
					canvas.drawBitmap(NextBubbles.Green,
							Screen.getNextBubblesPaddingX(), y
									* Screen.getNextBubblesSize()
									+ Screen.getNextBubblesPaddingY(), null);
					break;
				case 3:
					canvas.drawBitmap(NextBubbles.Blue,
							Screen.getNextBubblesPaddingX(), y
									* Screen.getNextBubblesSize()
									+ Screen.getNextBubblesPaddingY(), null);
					break;
				
				case 4:
					canvas.drawBitmap(NextBubbles.Violet,
							Screen.getNextBubblesPaddingX(), y
									* Screen.getNextBubblesSize()
									+ Screen.getNextBubblesPaddingY(), null);
					break;
				case 5:
					canvas.drawBitmap(NextBubbles.Yellow,
							Screen.getNextBubblesPaddingX(), y
									* Screen.getNextBubblesSize()
									+ Screen.getNextBubblesPaddingY(), null);
					break;
			
			}
		}
		
	}
	
	/**
	 * Built from Main.myActivity's base context, so the activity must be set before this view is
	 * created.
	 */
	public NextBubblesGraphics()
	{
		super(Main.myActivity.getBaseContext());
	}
	
}
