/*
 * Volley listener for the update check. It parses the reply as JSON and, when status is "success",
 * compares the installed versionName with the offered "version". If the installed version is not
 * older, or any step fails, it proceeds to tryToLogin. Otherwise it shows an update dialog whose
 * two buttons are wired to the dialog listeners.
 */
package com.belbefen.promax.activities;

import android.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.android.volley.Response;
import com.belbefen.promax.R;

import org.json.JSONException;
import org.json.JSONObject;

class CheckUpdateListener implements Response.Listener<String> {
	final SplashScreen splashScreen;

	CheckUpdateListener(SplashScreen splashScreen) {
		this.splashScreen = splashScreen;
	}

	/**
	 * Compares dotted version numbers part by part, a missing part counting as 0. A part that is
	 * not a number throws NumberFormatException.
	 */
	static int compareVersions(String installed, String offered) {
		// split takes a regex, so the dot is escaped; a bare "." would match every character.
		String[] a = installed.split("\\."), b = offered.split("\\.");
		for (int i = 0; i < Math.max(a.length, b.length); i++) {
			// "3.2" against "3.2.1": at index 2 the first has no part and counts as 0, 0 < 1, so
			// the result is -1.
			int order = Integer.compare(i < a.length ? Integer.parseInt(a[i]) : 0, i < b.length ? Integer.parseInt(b[i]) : 0);
			if (order != 0) {
				return order;
			}
		}
		return 0;
	}

	@Override
	public void onResponse(String response) {
		try {
			JSONObject jsonObject = new JSONObject(response);
			// Any status other than "success", including a missing one, skips the check and logs
			// in.
			if (jsonObject.optString("status").equals("success")) {
				try {
					// Versions are compared part by part. Installed "3.10" against server "3.9"
					// logs in, while "3.9" against "3.10" shows the dialog.
					if (compareVersions(splashScreen.getPackageManager().getPackageInfo(splashScreen.getPackageName(), 0).versionName, jsonObject.optString("version")) >= 0) {
						splashScreen.tryToLogin();
						return;
					}
				} catch (Exception e) {
					splashScreen.tryToLogin();
					e.printStackTrace();
					return;
				}
				AlertDialog.Builder builder = new AlertDialog.Builder(splashScreen);
				LayoutInflater inflater = splashScreen.getLayoutInflater();
				View dialogView = inflater.inflate(R.layout.dialog_message, null);
				Button updateButton = dialogView.findViewById(R.id.yes_button);
				updateButton.setText(splashScreen.getResources().getString(R.string.update));
				TextView message = dialogView.findViewById(R.id.dialog_text);
				message.setText(splashScreen.getResources().getString(R.string.update_message));
				TextView title = dialogView.findViewById(R.id.dialog_title);
				title.setText(splashScreen.getResources().getString(R.string.update_message_title));
				builder.setView(dialogView);

				AlertDialog alertDialog = builder.create();
				try {
					// A failure to show is only printed; the button listeners below are still
					// attached.
					alertDialog.show();
				} catch (Exception e) {
					e.printStackTrace();
				}

				updateButton.setOnClickListener(new CheckUpdateDialogClickListener(this, alertDialog, jsonObject));

				dialogView.findViewById(R.id.cancel_button).setOnClickListener(new CheckUpdateDialogCancelClickListener(this, alertDialog));
			} else {
				splashScreen.tryToLogin();
			}
		} catch (JSONException e) {
			Log.e("TAG", String.valueOf(e.getMessage()));
			e.printStackTrace();
			splashScreen.tryToLogin();
		}
	}
}
