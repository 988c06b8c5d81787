/*
 * Dialog for editing the player name stored under "name" in the default shared preferences.
 * onCreate inflates the layout, routes both buttons to this listener, fills the field with the
 * stored name, and watches the text so OK is disabled while the field is empty. OK saves the text,
 * closes the dialog and, when the saved name is non-empty and ConnectionStatus.chkStatus passes,
 * starts a ChangePlayerName task. Cancel closes without saving.
 */
package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.brirario.bubblebreaker.R;
import com.brirario.bubblebreaker.internet.ChangePlayerName;
import com.brirario.bubblebreaker.internet.ConnectionStatus;

public class ChangeNameDialog extends Dialog implements View.OnClickListener {

	EditText eText;

	Button okButton;
	Button cancelButton;

	Context context;

	public ChangeNameDialog(Context context) {
		super(context);

		this.context = context;

	}

	protected void onCreate(Bundle savedInstanceState) {


		setContentView(R.layout.namedialoglayout);
		setTitle(context.getString(R.string.optionsmenu_changenametitle));	

		okButton = findViewById(R.id.OkButton);
		cancelButton = findViewById(R.id.CancelButton);

		okButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);

		//create structure for editText
		eText = findViewById(R.id.EditText01);
		eText.setText(PreferenceManager.getDefaultSharedPreferences(context).getString("name", ""));
		// The watcher is added after setText, so it does not run for the prefilled value; with an
		// empty stored name, OK starts enabled.
		eText.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {


			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {


			}

			@Override
			public void afterTextChanged(Editable s) {
				if (s.length() == 0) {
					okButton.setEnabled(false);
				} else {
					okButton.setEnabled(true);
				}

			}
		});

		super.onCreate(savedInstanceState);
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.CancelButton) {
			cancel();
		}

		if (view.getId() == R.id.OkButton) {
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
			// commit writes synchronously, so the read below already sees the new value.
			prefs.edit().putString("name", eText.getText().toString()).commit();
			cancel();

			// Covers the case where OK was pressed on an empty field: "" is saved, but no upload
			// starts.
			if (!"".equals(prefs.getString("name", "")) && ConnectionStatus.chkStatus(context)) {

				new ChangePlayerName(context).execute();

			}


		}
	}
}
