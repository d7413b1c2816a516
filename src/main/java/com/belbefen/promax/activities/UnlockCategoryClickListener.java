/*
 * Handles the confirm button of a password dialog that unlocks a category in LiveActivity. The
 * typed text is compared with the "user_password" preference. On a match the activity switches to
 * the given category at its first channel, saves the selection and focuses the channel list;
 * otherwise a toast is shown. The dialog is dismissed in both cases.
 */
package com.belbefen.promax.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.belbefen.promax.model.VideoCategory;
import com.belbefen.promax.utils.PublicConst;

class UnlockCategoryClickListener implements View.OnClickListener {
    final LiveActivity liveActivity;
    final EditText passwordEditText;
    final int categoryIndex;
    final VideoCategory videoCategory;
    final AlertDialog alertDialog;

    UnlockCategoryClickListener(LiveActivity activity, EditText editText, int i, VideoCategory category, AlertDialog dialog) {
        liveActivity = activity;
        passwordEditText = editText;
        categoryIndex = i;
        videoCategory = category;
        alertDialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String password = passwordEditText.getText().toString();
        if (PublicConst.sharedPreferences == null)
            PublicConst.sharedPreferences = liveActivity.getSharedPreferences("user_info", Context.MODE_PRIVATE);
        String savedPassword = PublicConst.sharedPreferences.getString("user_password", "");
        // An empty entry never unlocks, even when no password is saved and the stored value
        // defaults to empty.
        if (!password.isEmpty() && password.equals(savedPassword)) {
            liveActivity.currentCategoryIndex = categoryIndex;
            liveActivity.currentVideoIndex = 0;
            liveActivity.changeCategory(videoCategory.getCategoryName());
            liveActivity.saveSelection();
            liveActivity.channelsRV.requestFocus();
            liveActivity.channelsRV.setSelection(0);
        } else {
            liveActivity.showToastMessage("Wrong Password");
        }
        alertDialog.dismiss();
    }
}
