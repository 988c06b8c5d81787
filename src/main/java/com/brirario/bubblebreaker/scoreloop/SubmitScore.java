/*
 * Connects the end of a game to Scoreloop and to a play-again prompt. The constructor registers
 * the object as the singleton's score-submit observer, so it relies on the manager that
 * Scoreloop.onCreate initializes. submitScore hands the result to the manager, which later reports
 * the outcome through onScoreSubmit, where it is only logged. showDialog is separate: it shows a
 * non-cancelable prompt whose buttons both reset the shared Game.
 */
package com.brirario.bubblebreaker.scoreloop;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;

import com.scoreloop.client.android.ui.OnScoreSubmitObserver;
import com.scoreloop.client.android.ui.ScoreloopManagerSingleton;
import com.brirario.bubblebreaker.game.Game;

public class SubmitScore implements OnScoreSubmitObserver {
	
	AlertDialog.Builder builder;
	Activity myActivity;
	
	public SubmitScore(Activity myActivity) {
		this.myActivity = myActivity;
		ScoreloopManagerSingleton.get().setOnScoreSubmitObserver(this);
	}

	public void submitScore(int score, int game) {
		// The score is boxed as a Double and the game mode as an Integer, the types this manager
		// call takes.
		ScoreloopManagerSingleton.get().onGamePlayEnded(Double.valueOf(score), Integer.valueOf(game));
		Log.e("Bubble Breaker","Submitting score: " + score);
	}

	public void onScoreSubmit(int status, Exception error) {
		// Any status other than STATUS_SUCCESS_SCORE logs the code together with the exception.
		if (status == STATUS_SUCCESS_SCORE)
			Log.e("Bubble Breaker","Score submitted.");
		else
			Log.e("Bubble Breaker","Score not submitted: " + status, error);
	}

	public void showDialog (int score) {
		builder = new AlertDialog.Builder(myActivity);
		
		builder.setTitle("Your score was: " + score)
		.setMessage("Play again?")
		.setCancelable(false)
		.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int id) {
		    	
		    	Game.getSharedInstance().NewGame();
		    }
		})
		.setNegativeButton("Exit", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				
				// The game is reset before finish, so the shared instance is fresh even when the
				// user leaves.
				Game.getSharedInstance().NewGame();
				
				myActivity.finish();
				
				
			}
		});
				
		AlertDialog alert = builder.create();
		alert.show();

	}
}
