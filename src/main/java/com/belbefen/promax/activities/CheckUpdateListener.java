package com.belbefen.promax.activities;

import android.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.android.volley.Response;
import com.belbefen.promax.R;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the update-check reply. Login continues unless the server's version is newer, in which
 * case an update dialog is offered.
 */
class CheckUpdateListener implements Response.Listener<String> {
	final SplashScreen splashScreen;

	CheckUpdateListener(SplashScreen splashScreen) {
		this.splashScreen = splashScreen;
	}

	@Override
	public void onResponse(String response) {
		try {
			JSONObject jsonObject = new JSONObject(response);
			// Any status other than "success" goes straight to login.
			if (jsonObject.optString("status").equals("success")) {
				try {
					// Versions are compared as floats. Installed "2.1" against server "2.0" logs
					// in, while "2.0" against "2.1" shows the dialog.
					if (Float.parseFloat(splashScreen.getPackageManager().getPackageInfo(splashScreen.getPackageName(), 0).versionName) >= Float.parseFloat(jsonObject.optString("version"))) {
						splashScreen.tryToLogin();
						return;
					}
				} catch (Exception e) {
					splashScreen.tryToLogin();
					e.printStackTrace();
					return;
				}
				AlertDialog.Builder dialog = new AlertDialog.Builder(splashScreen);
				LayoutInflater inflater = splashScreen.getLayoutInflater();
				View dialogView = inflater.inflate(R.layout.dialog_message, null);
				Button btn = dialogView.findViewById(R.id.yes_button);
				btn.setText(splashScreen.getResources().getString(R.string.update));
				TextView txt = dialogView.findViewById(R.id.dialog_text);
				txt.setText(splashScreen.getResources().getString(R.string.update_message));
				TextView ttl = dialogView.findViewById(R.id.dialog_title);
				ttl.setText(splashScreen.getResources().getString(R.string.update_message_title));
				dialog.setView(dialogView);

				AlertDialog alertDialog = dialog.create();
				// A failing show is only printed, and the button listeners below are still
				// attached.
				try {
					alertDialog.show();
				} catch (Exception e) {
					e.printStackTrace();
				}

				btn.setOnClickListener(new CheckUpdateDialogClickListener(this, alertDialog, jsonObject));

				dialogView.findViewById(R.id.cancel_button).setOnClickListener(new CheckUpdateDialogCancelClickListener(this, alertDialog));
			} else {
				splashScreen.tryToLogin();
			}
		} catch (JSONException e) {
			Log.e("TAG", Objects.requireNonNull(e.getMessage()));
			e.printStackTrace();
			splashScreen.tryToLogin();
		}
	}
}
