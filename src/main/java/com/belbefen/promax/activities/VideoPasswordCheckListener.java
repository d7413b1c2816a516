/*
 * Compares the typed password with "user_password" from the "user_info" preferences, the value
 * PasswordChangeClickListener saves. A mismatch shows a toast, a match also closes the channel
 * settings popup, and the prompt dialog closes in both cases.
 */
package com.belbefen.promax.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.belbefen.promax.model.VideoItem;
import com.belbefen.promax.utils.PublicConst;

/**
 * Handles the password prompt for a channel. On a match it clears the channel's active flag, which
 * SearchResultClickListener treats as locked, then saves the channel.
 */
class VideoPasswordCheckListener implements View.OnClickListener {
    final LiveActivity liveActivity;
    final EditText passwordField;
    final VideoItem videoItem;
    final AlertDialog alertDialog;

    VideoPasswordCheckListener(LiveActivity liveActivity, EditText passwordField, VideoItem videoItem, AlertDialog alertDialog) {
        this.liveActivity = liveActivity;
        this.passwordField = passwordField;
        this.videoItem = videoItem;
        this.alertDialog = alertDialog;
    }

    @Override
    public void onClick(View view) {
        String editTextPassword = passwordField.getText().toString();
        // The preferences are opened here if the shared field has not been set yet.
        if (PublicConst.sharedPreferences == null) {
            PublicConst.sharedPreferences = liveActivity.getSharedPreferences("user_info", Context.MODE_PRIVATE);
        }
        String userPassword = PublicConst.sharedPreferences.getString("user_password", "");

        // Empty input never passes, so with no saved password (default "") the channel cannot be
        // unlocked.
        if (editTextPassword.isEmpty() || !editTextPassword.equals(userPassword)) {
            liveActivity.showToastMessage("Wrong Password");
        } else {
            // The flag is cleared before saveChannel, so the saved channel holds the unlocked
            // state.
            videoItem.setActive(false);
            liveActivity.saveChannel(videoItem);
            liveActivity.channelSettingsPopup.dismiss();
        }
        alertDialog.dismiss();
    }
}
