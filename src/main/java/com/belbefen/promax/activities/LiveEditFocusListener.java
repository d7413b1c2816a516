/*
 * Shows the keyboard when the view gains focus, passing the focused view found inside it; losing
 * focus does nothing.
 */
package com.belbefen.promax.activities;

import android.view.View;

class LiveEditFocusListener implements View.OnFocusChangeListener {
    final LiveActivity liveActivity;

    LiveEditFocusListener(LiveActivity liveActivity) {
        this.liveActivity = liveActivity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus)
            liveActivity.showKeyboard(view.findFocus());
    }
}
