/*
 * Checks a password typed into a dialog against "user_password" in the "user_info" preferences. On
 * a match it unlocks the category, saves it through LiveActivity and closes the category settings
 * popup; otherwise it shows a toast.
 */
package com.belbefen.promax.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.belbefen.promax.model.VideoCategory;
import com.belbefen.promax.utils.PublicConst;

class CategoryPasswordCheckListener implements View.OnClickListener {
    final LiveActivity liveActivity;
    final EditText passwordField;
    final VideoCategory videoCategory;
    final AlertDialog alertDialog;

    CategoryPasswordCheckListener(LiveActivity liveActivity, EditText passwordField, VideoCategory videoCategory, AlertDialog alertDialog) {
        this.liveActivity = liveActivity;
        this.passwordField = passwordField;
        this.videoCategory = videoCategory;
        this.alertDialog = alertDialog;
    }

    @Override
    public void onClick(View v) {
        String editTextPassword = passwordField.getText().toString();

        // The preferences are opened here if no earlier screen has set the shared field.
        if (PublicConst.sharedPreferences == null) {
            PublicConst.sharedPreferences = liveActivity.getSharedPreferences("user_info", Context.MODE_PRIVATE);
        }

        String userPassword = PublicConst.sharedPreferences.getString("user_password", "");

        // Empty input is rejected before comparing, so with no saved password (default "") nothing
        // can match.
        if (editTextPassword.isEmpty() || !editTextPassword.equals(userPassword)) {
            liveActivity.showToastMessage("Wrong Password");
        } else {
            videoCategory.setLocked(false);
            liveActivity.saveCategory(videoCategory);
            liveActivity.categorySettingsPopup.dismiss();
        }
        // The prompt closes on both outcomes, so a wrong entry needs the prompt opened again.
        alertDialog.dismiss();
    }
}
