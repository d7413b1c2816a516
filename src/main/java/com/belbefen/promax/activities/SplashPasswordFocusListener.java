/*
 * Focus listener that passes the view's focused descendant to the splash screen's keyboard helper
 * each time focus arrives. findFocus returns the view itself when that view holds focus directly.
 */
package com.belbefen.promax.activities;

import android.view.View;

/**
 * Shows the soft keyboard when the splash search view gains focus. Losing focus does nothing.
 */
class SplashPasswordFocusListener implements View.OnFocusChangeListener {
    final SplashScreen splashScreen;

    SplashPasswordFocusListener(SplashScreen splashScreen) {
        this.splashScreen = splashScreen;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus)
            splashScreen.showKeyboard(view.findFocus());
    }
}
