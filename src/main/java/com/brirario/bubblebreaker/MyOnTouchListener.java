/*
 * Turns each touch on the game board into a bubble action. The pixel position is mapped to a grid
 * cell and marked through Map.assign; groups that pass the size check are popped, collapsed and
 * scored through Scores and ShowScore. With PopImmediately one tap pops; otherwise a first tap
 * marks and a second pops, with Map.Last carrying the selection between calls. After every event
 * Map.inspect decides whether the game ends.
 */
package com.brirario.bubblebreaker;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.brirario.bubblebreaker.game.Map;
import com.brirario.bubblebreaker.game.Scores;
import com.brirario.bubblebreaker.scoreloop.SubmitScore;

public class MyOnTouchListener implements View.OnTouchListener
{
	/**
	 * Touch position in pixels, raised to at least 50 on each axis; the cell computation below
	 * uses the raw event coordinates, not these values.
	 */
	public static int TouchX;
	public static int TouchY;
	@Override
	public boolean onTouch(View view, MotionEvent event) 
	{
		// No action filter: every MotionEvent delivered here, whether down, move or up, runs the
		// whole method.
		TouchX=(int)event.getX();
		TouchY=(int)event.getY();
		if(TouchX<50){TouchX=50;}
		if(TouchY<50){TouchY=50;}
		
		// Each cell spans block size plus padding; with block 57.5 and padding 2.5 the stride is
		// 60, so x = 130 gives column 2.
		int x=(int)(event.getX()/(Screen.getBlockSize()+Screen.getPaddingX()));
		int y=(int)(event.getY()/(Screen.getBlockSize()+Screen.getPaddingY()));
		
		// Last[0] is the cell just touched and Last[1] the selection kept from the previous tap;
		// -1 in either means none.
		Map.getSharedInstance().Last[0][0]=x;
		Map.getSharedInstance().Last[0][1]=y;
		
		if( x>-1 && x<Screen.getBlocksX() && y>-1 && y<Screen.getBlocksY() )
		{
			if(Options.PopImmediately)
			{
				if(Map.getSharedInstance().Map[x][y]!=0)
				{
					Map.getSharedInstance().assign(x,y,Map.getSharedInstance().Map[x][y]);
					// Fewer than 2 counted after assign means nothing pops, and disassign below
					// undoes the marking.
					if(Scores.getSharedInstance().TempScore>=2)
					{
						Map.getSharedInstance().RestoreMenuEnabler=true;
						ShowScore.TmpScore=0;
						ShowScore.isVisible=false;
						Map.getSharedInstance().delete();
						Map.getSharedInstance().Deleteable=false;
						Map.getSharedInstance().Last[1][0]=-1;
						Map.getSharedInstance().Last[1][1]=-1;
						Map.getSharedInstance().composeY();
						if( Options.SelectedGameType == Options.SIMPLESHIFTER || Options.SelectedGameType == Options.CONTINOUSSHIFTER )
						{
							Map.getSharedInstance().composeYShifter();
						}
						Map.getSharedInstance().ComposeX();
						// Points grow as n*(n+1) for the TempScore count n, so 4 gives 20.
						ShowScore.Score=Scores.getSharedInstance().TempScore*(Scores.getSharedInstance().TempScore+1);
						Scores.getSharedInstance().Score=Scores.getSharedInstance().Score+ShowScore.Score;
					}
					else
					{
						Map.getSharedInstance().disassign(x,y,Map.getSharedInstance().Map[x][y]);
					}
					Scores.getSharedInstance().TempScore=0;
				}
			}
			else
			{
				if(Map.getSharedInstance().Map[x][y]!=0)
				{
					if(Map.getSharedInstance().Deleteable==false)
					{
					if(Map.getSharedInstance().Last[1][0]!=-1 && Map.getSharedInstance().Last[1][1]!=-1){
						ShowScore.isVisible=false;
						ShowScore.TmpScore=0;
					Map.getSharedInstance().disassign(Map.getSharedInstance().Last[1][0], Map.getSharedInstance().Last[1][1], Map.getSharedInstance().Map[Map.getSharedInstance().Last[1][0]][Map.getSharedInstance().Last[1][1]]);
					}
					}
					Map.getSharedInstance().assign(x,y,Map.getSharedInstance().Map[x][y]);
					ShowScore.isVisible=true;
					// A count below 2 is undone and Last[0] reset, so Last[1] becomes -1 after the
					// copy below.
					if(Scores.getSharedInstance().TempScore<2)
					{
						Map.getSharedInstance().disassign(x,y,Map.getSharedInstance().Map[x][y]);
						ShowScore.TmpScore=0;
						ShowScore.isVisible=false;
						Map.getSharedInstance().Last[0][0]=-1;
																	Map.getSharedInstance().Last[0][1]=-1;
					}
					
					Map.getSharedInstance().Last[1][0]=Map.getSharedInstance().Last[0][0];
					Map.getSharedInstance().Last[1][1]=Map.getSharedInstance().Last[0][1];
					// Only a Deleteable flag still true after assign pops; the steps match the
					// single-tap branch plus a short vibration.
					if(Map.getSharedInstance().Deleteable==true)
					{
						if(Options.isVibrationOn)
						{
							Options.VibratorService.vibrate(50);
						}
						Map.getSharedInstance().RestoreMenuEnabler=true;
						
						ShowScore.TmpScore=0;
						ShowScore.isVisible=false;
						Map.getSharedInstance().delete();
						Map.getSharedInstance().Deleteable=false;
						Map.getSharedInstance().Last[1][0]=-1;
						Map.getSharedInstance().Last[1][1]=-1;
						Map.getSharedInstance().composeY();
						if( Options.SelectedGameType == Options.SIMPLESHIFTER || Options.SelectedGameType == Options.CONTINOUSSHIFTER )
						{
							Map.getSharedInstance().composeYShifter();
						}
						Map.getSharedInstance().ComposeX();
						ShowScore.Score=Scores.getSharedInstance().TempScore*(Scores.getSharedInstance().TempScore+1);
						Scores.getSharedInstance().Score=Scores.getSharedInstance().Score+ShowScore.Score;
					}
					Scores.getSharedInstance().TempScore=0;
				}
				else 
				{
					// Tapping an empty cell drops any previous selection.
					if(Map.getSharedInstance().Last[1][1]!=-1 || Map.getSharedInstance().Last[1][0]!=-1 )
					{
						Map.getSharedInstance().disassign(Map.getSharedInstance().Last[1][0], Map.getSharedInstance().Last[1][1], Map.getSharedInstance().Map[Map.getSharedInstance().Last[1][0]][Map.getSharedInstance().Last[1][1]]);
						ShowScore.TmpScore=0;
						ShowScore.isVisible=false;
						Map.getSharedInstance().Last[1][0]=-1;
						Map.getSharedInstance().Last[1][1]=-1;
					}
				}
			}
		}
		if(Map.getSharedInstance().inspect())
		{
			
			if (Events.submit == null)
			{
				Events.submit = new SubmitScore(Main.myActivity);
			}
			Events.submit.showDialog(Scores.getSharedInstance().Score);
			BigAdvertisement.getInstance().showAdvertisement();
			Events.finishGameAndStartHighScoresMenu();
			 Log.e("Advertisement","FINISHGAMEANDSTARTHIGHSCOREMENU");
		}

		
		// False leaves the event unconsumed, so the view's own touch handling still runs.
		return false;
	}

	
}
