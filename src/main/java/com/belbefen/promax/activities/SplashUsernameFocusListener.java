/*
 * Each time the watched view gains focus, this gives the splash screen's keyboard helper whatever
 * findFocus reports under that view. That is the view itself when it is the focused one.
 */
package com.belbefen.promax.activities;

import android.view.View;

/**
 * Shows the soft keyboard when the watched splash view gains focus. Losing focus does nothing.
 */
class SplashUsernameFocusListener implements View.OnFocusChangeListener {
    final SplashScreen splashScreen;

    SplashUsernameFocusListener(SplashScreen splashScreen) {
        this.splashScreen = splashScreen;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus)
            splashScreen.showKeyboard(view.findFocus());
    }
}
