/*
 * Checks a typed password against the one saved in the user_info preferences. On a match it plays
 * the locked channel, shows its info and closes the menu.
 */
package com.belbefen.promax.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.belbefen.promax.model.VideoItem;
import com.belbefen.promax.utils.PublicConst;

class PasswordConfirmClickListener implements View.OnClickListener {
    final LiveActivity liveActivity;
    final EditText editText;
    final VideoItem videoItem;
    final int position;
    final AlertDialog alertDialog;

    PasswordConfirmClickListener(LiveActivity activity, EditText passwordField, VideoItem item, int index, AlertDialog dialog){
        liveActivity = activity;
        editText = passwordField;
        videoItem = item;
        position  = index;
        alertDialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String enteredPw = editText.getText().toString();
        // The preferences handle is created lazily and cached in PublicConst, where other code can
        // reuse it.
        if(PublicConst.sharedPreferences == null)
            PublicConst.sharedPreferences = liveActivity.
                    getSharedPreferences("user_info", Context.MODE_PRIVATE);
        String preferencePw = PublicConst.sharedPreferences.getString("user_password", "");
        // An empty entry never matches, even when no password is stored, because a missing key
        // also reads as empty.
        if(!enteredPw.isEmpty() && enteredPw.equals(preferencePw)){
            liveActivity.playChannel(videoItem);
            liveActivity.showChannelInfo(position);
            liveActivity.hideMenuLayout();
            // Clears the typed channel number once the channel has started.
            liveActivity.typedNumber = "";
        }
        else {
            liveActivity.showToastMessage("Wrong Password");
        }
        // The dialog closes on both outcomes, so a wrong entry needs a new prompt.
        alertDialog.dismiss();
    }
}
