/*
 * Builds a non-cancelable quit confirmation tied to the static Main.myActivity. Yes finishes that
 * activity and No only dismisses the dialog. Main.myActivity must be set before the call, because
 * the builder and every label read it.
 */
package dialogs;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.brirario.bubblebreaker.Main;
import com.brirario.bubblebreaker.R;

public class QuitAlertDialog {


	public static AlertDialog CreateAlertDialog () {
		
		AlertDialog.Builder builder = new AlertDialog.Builder(Main.myActivity);
		
		builder.setMessage(Main.myActivity.getBaseContext().getString(R.string.maingame_quitalertdialog_text))
		.setCancelable(false)
		.setPositiveButton(Main.myActivity.getBaseContext().getString(R.string.optionsmenu_yes), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				Main.myActivity.finish();
			}
		})
		.setNegativeButton(Main.myActivity.getBaseContext().getString(R.string.optionsmenu_no), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				dialog.cancel();
			}
		});

		// The dialog is returned unshown; the caller decides when to show it.
		return builder.create();
		
		
	}
}
