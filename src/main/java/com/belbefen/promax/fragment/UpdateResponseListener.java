/*
 * Handles the update check's response body by parsing it as JSON. A status of "success" opens a
 * custom dialog whose yes button gets a StartUpdateClickListener holding the dialog and the parsed
 * object. Any other status shows the server's message in a toast.
 */
package com.belbefen.promax.fragment;

import android.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.belbefen.promax.R;

import org.json.JSONException;
import org.json.JSONObject;

class UpdateResponseListener implements Response.Listener<String> {
    final UserSettingsFragment userSettingsFragment;

    UpdateResponseListener(UserSettingsFragment userSettingsFragment) {
        this.userSettingsFragment = userSettingsFragment;
    }

    @Override
    public void onResponse(String response) {
        // A null body is ignored without any feedback.
        if (response != null) {

            try {
                JSONObject jsonObject = new JSONObject(response);
                // optString yields an empty string for a missing key, so a response without status
                // takes the toast branch.
                if(jsonObject.optString("status").equals("success")) {
                    AlertDialog dialog;
                    AlertDialog.Builder builder = new AlertDialog.Builder(userSettingsFragment.getContext());
                    // Inflated with no parent; the dialog created from the builder supplies the
                    // container.
                    final View customDialog = userSettingsFragment.getLayoutInflater().inflate(R.layout.dialog_message, null);
                    Button yesButton = customDialog.findViewById(R.id.yes_button);
                    yesButton.setText(userSettingsFragment.getResources().getString(R.string.update));

                    TextView messageText = customDialog.findViewById(R.id.dialog_text);
                    messageText.setText(userSettingsFragment.getResources().getString(R.string.update_message));
                    TextView titleText = customDialog.findViewById(R.id.dialog_title);
                    titleText.setText(userSettingsFragment.getResources().getString(R.string.update_message_title));
                    builder.setView(customDialog);
                    dialog = builder.create();
                    dialog.show();
                    yesButton.setOnClickListener(new StartUpdateClickListener(this,dialog,jsonObject));

                   customDialog.findViewById(R.id.cancel_button).setOnClickListener(new DismissUpdateDialogListener(this,dialog));

                } else {
                    // A missing message likewise becomes an empty string here.
                    Toast.makeText(userSettingsFragment.getContext(),jsonObject.optString("message"),Toast.LENGTH_LONG).show();
                }
            } catch (JSONException e) {
                // String.valueOf turns a null message into "null", since Log.e rejects a null
                // message.
                Log.e("TAG",String.valueOf(e.getMessage()));
                e.printStackTrace();
            }
        }
    }
}
