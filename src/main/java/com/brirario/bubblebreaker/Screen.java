/*
 * Holds the game's layout measurements as static fields that the whole program shares: frame and
 * display resolution, padding, block size, and the size, position and padding of the next-bubbles
 * area. Each value is only stored by its setter and returned by its getter. Nothing here derives
 * one value from another, so these values must be set before anything reads them. The grid size is
 * the one fixed part, 11 columns by 16 rows, and the game logic sizes its board and bounds its
 * loops with it.
 */
package com.brirario.bubblebreaker;

public class Screen {
	/**
	 * Every float starts at 0 and stays 0 until its setter runs, so a getter called before layout
	 * setup returns 0.
	 */
	private static float FrameResolutionX;
    private static float FrameResolutionY;
    private static float DisplayResolutionX;
    private static float DisplayResolutionY;
    private static float PaddingX;
    private static float PaddingY;
    private static float BlockSize;
    private static float NextBubblesResolutionX;
    private static float NextBubblesResolutionY;
    /**
     * The explicit 0 is the same value the other fields already get by default.
     */
    private static float NextBubblesSize = 0;
    private static float NextBubblesPaddingX;
    private static float NextBubblesPaddingY;
    
    /**
     * Fixed board size of 11 by 16. Map allocates its grid as BlocksX by BlocksY, and Game and Map
     * loop over exactly these bounds.
     */
    private static final int BlocksX = 11;
    private static final int BlocksY = 16;
    
    public static void setDisplayResolutionX(float value) {
    	DisplayResolutionX = value;
    }
    
    public static float getDisplayResolutionX() {
    	return DisplayResolutionX;
    }
    
    public static void setDisplayResolutionY(float value) {
    	DisplayResolutionY = value;
    }
    
    public static float getDisplayResolutionY() {
    	return DisplayResolutionY;
    }
    
    public static void setFrameResolutionX(float value) {
    	FrameResolutionX = value;
    }
    
    public static float getFrameResolutionX() {
    	return FrameResolutionX;
    }
    
    public static void setFrameResolutionY(float value) {
    	FrameResolutionY = value;
    }
    
    public static float getFrameResolutionY() {
    	return FrameResolutionY;
    }
    
    public static void setPaddingX(float value) {
    	PaddingX = value;
    }
    
    public static float getPaddingX() {
    	return PaddingX;
    }
    
    public static void setPaddingY(float value) {
    	PaddingY = value;
    }
    
    public static float getPaddingY() {
    	return PaddingY;
    }
    
    public static int getBlocksX() {
    	return BlocksX;
    }
    
    public static int getBlocksY() {
    	return BlocksY;
    }
    
    public static void setBlockSize(float value) {
    	BlockSize = value;
    }
    
    public static float getBlockSize() {
    	return BlockSize;
    }
    
    public static void setNextBubblesResolutionX(float value) {
    	NextBubblesResolutionX = value;
    }
    
    public static float getNextBubblesResolutionX() {
    	return NextBubblesResolutionX;
    }
    
    public static void setNextBubblesResolutionY(float value) {
    	NextBubblesResolutionY = value;
    }
    
    public static float getNextBubblesResolutionY() {
    	return NextBubblesResolutionY;
    }
    
    public static void setNextBubblesSize(float value) {
    	NextBubblesSize = value;
    }
    
    public static float getNextBubblesSize() {
    	return NextBubblesSize;
    }
    
    public static void setNextBubblesPaddingX(float value) {
    	NextBubblesPaddingX = value;
    }
    
    public static float getNextBubblesPaddingX() {
    	return NextBubblesPaddingX;
    }
    
    public static void setNextBubblesPaddingY(float value) {
    	NextBubblesPaddingY = value;
    }
    
    public static float getNextBubblesPaddingY() {
    	return NextBubblesPaddingY;
    }
}
