/*
 * Holds the six color bitmaps used for the preview row of upcoming bubbles. loadBitmaps decodes
 * one shape set from the app resources according to Options.SelectedForm, then scales every bitmap
 * to Screen's preview bubble size, replacing the static fields in place. It must therefore run
 * after that size is set and after Main.myActivity is available, and the preview view reads
 * whatever the fields hold at draw time.
 */
package com.brirario.bubblebreaker;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

public class NextBubbles 
{
	/**
	 * Shared by the preview view and replaced on each loadBitmaps call.
	 */
	public static Bitmap Gray;
	public static Bitmap Blue;
	public static Bitmap Red;
	public static Bitmap Green;
	public static Bitmap Violet;
	public static Bitmap Yellow;
	
	/**
	 * Every bitmap is scaled by the factor taken from Blue, so all six images are expected to
	 * share Blue's dimensions; with a preview size of 80 and a 40-pixel image the factor is 2 on
	 * each axis.
	 */
	private static void ResizeBitmaps()
	{
			int width = Blue.getWidth();
			int height = Blue.getHeight();
			
			float scaleWidth = Screen.getNextBubblesSize() / width;
			float scaleHeight = Screen.getNextBubblesSize() / height;
			// CREATE A MATRIX FOR THE MANIPULATION
			Matrix matrix = new Matrix();
			// RESIZE THE BIT MAP
			matrix.postScale(scaleWidth, scaleHeight);
			// Bitmap.createBitmap with this matrix returns the scaled bitmap and the filter flag
			// smooths the scaling; the field then points to the result.
			Red = Bitmap.createBitmap(Red, 0, 0, width, height, matrix, true);
			Green = Bitmap.createBitmap(Green, 0, 0, width, height, matrix, true);
			Blue = Bitmap.createBitmap(Blue, 0, 0, width, height, matrix, true);
			Violet = Bitmap.createBitmap(Violet, 0, 0, width, height, matrix, true);
			Yellow = Bitmap.createBitmap(Yellow, 0, 0, width, height, matrix, true);
			Gray = Bitmap.createBitmap(Gray, 0, 0, width, height, matrix, true);
	}
	
	/**
	 * Loads the round set; getOldCircles, getSquares and getHearts follow the same pattern with
	 * other drawable sets.
	 */
	private static void getCircles()
	{
		Red = BitmapFactory.decodeResource(Main.myActivity.getResources(),
				R.drawable.redcircle);
		Green = BitmapFactory.decodeResource(Main.myActivity.getResources(),
				R.drawable.greencircle);
		Blue = BitmapFactory.decodeResource(Main.myActivity.getResources(),
				R.drawable.bluecircle);
		Violet = BitmapFactory.decodeResource(Main.myActivity.getResources(),
				R.drawable.violetcircle);
		Yellow = BitmapFactory.decodeResource(Main.myActivity.getResources(),
				R.drawable.yellowcircle);
		Gray = BitmapFactory.decodeResource(Main.myActivity.getResources(),
				R.drawable.graycircle);
	}
	
	private static void getOldCircles()
	{
		Red = BitmapFactory.decodeResource(Main.myActivity.getResources(),
				R.drawable.redcircle2);
		Green = BitmapFactory.decodeResource(Main.myActivity.getResources(),
				R.drawable.greencircle2);
		Blue = BitmapFactory.decodeResource(Main.myActivity.getResources(),
				R.drawable.bluecircle2);
		Violet = BitmapFactory.decodeResource(Main.myActivity.getResources(),
				R.drawable.violetcircle2);
		Yellow = BitmapFactory.decodeResource(Main.myActivity.getResources(),
				R.drawable.yellowcircle2);
		Gray = BitmapFactory.decodeResource(Main.myActivity.getResources(),
				R.drawable.graycircle2);
	}
	
	private static void getSquares()
	{
		Red = BitmapFactory.decodeResource(Main.myActivity.getResources(),
				R.drawable.redsquare);
		Green = BitmapFactory.decodeResource(Main.myActivity.getResources(),
				R.drawable.greensquare);
		Blue = BitmapFactory.decodeResource(Main.myActivity.getResources(),
				R.drawable.bluesquare);
		Violet = BitmapFactory.decodeResource(Main.myActivity.getResources(),
				R.drawable.violetsquare);
		Yellow = BitmapFactory.decodeResource(Main.myActivity.getResources(),
				R.drawable.yellowsquare);
		Gray = BitmapFactory.decodeResource(Main.myActivity.getResources(),
				R.drawable.graysquare);
	}
	
	private static void getHearts()
	{
		Red = BitmapFactory.decodeResource(Main.myActivity.getResources(),
				R.drawable.redheart);
		Green = BitmapFactory.decodeResource(Main.myActivity.getResources(),
				R.drawable.greenheart);
		Blue = BitmapFactory.decodeResource(Main.myActivity.getResources(),
				R.drawable.blueheart);
		Violet = BitmapFactory.decodeResource(Main.myActivity.getResources(),
				R.drawable.violetheart);
		Yellow = BitmapFactory.decodeResource(Main.myActivity.getResources(),
				R.drawable.yellowheart);
		Gray = BitmapFactory.decodeResource(Main.myActivity.getResources(),
				R.drawable.grayheart);
	}
	
	public static void loadBitmaps()
	{
		// Form 0 is squares, 1 circles, 2 the second circle set and 3 hearts; any other value
		// keeps the current bitmaps.
		switch (Options.SelectedForm)
		{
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
		
		// Runs for every form; the default case needs bitmaps already loaded.
		ResizeBitmaps();
		
	}
	
	
}
