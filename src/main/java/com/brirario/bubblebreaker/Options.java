/*
 * Holds the game's settings as global statics read and written across the app, plus integer codes
 * for the game types and the preview row orientation.
 */
package com.brirario.bubblebreaker;

import android.os.Vibrator;
import android.widget.RelativeLayout;

public class Options
{
	public static final int SIMPLE = 0;
	public static final int CONTINOUS = 1;
	public static final int SIMPLESHIFTER = 2;
	public static final int CONTINOUSSHIFTER = 3;
	public static final int TIMELIMIT = 4;
	public static final int HORIZONTAL = 1;
	public static final int VERTICAL = 0;
	/**
	 * Color codes of the 16 upcoming bubbles; the preview view draws 1 to 5 and leaves 0 empty.
	 */
	public static int[] NextLine = new int[16];
	public static boolean isVibrationOn;
	public static RelativeLayout BackgroundLayout;
	public static int SelectedGameType;
	public static int BackgroundColor;
	public static int SelectedForm;
	public static boolean isSoundOn;
	public static int ScoreColor;
	public static int NextBubblesOrientation;
	public static boolean PopImmediately;
	public static boolean isStatusBarOn;
	public static Vibrator VibratorService;
	
}
