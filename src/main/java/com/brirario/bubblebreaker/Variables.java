/*
 * Static board arrays, a next-line buffer and a current score, all open to every class.
 */
package com.brirario.bubblebreaker;

public class Variables {
    public static int[][] Map = new int[20][20];
    public static int[][] tmpMap = new int[20][20];
    public static int[] NextLine = new int[16];
    public static int CurrentScore;
}
