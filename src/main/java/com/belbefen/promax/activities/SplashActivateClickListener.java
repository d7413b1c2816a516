/*
 * Debounced click handler for the splash screen's activate button: each tap that is accepted calls
 * startActivate, and rapid repeats are dropped.
 */
package com.belbefen.promax.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SplashActivateClickListener extends DebouncingOnClickListener {
    final SplashScreen_ViewBinding splashScreenViewBinding;
    final SplashScreen splashScreen;
    SplashActivateClickListener(SplashScreen_ViewBinding sSV, SplashScreen sp){
        splashScreenViewBinding = sSV;
        splashScreen = sp;
    }
    @Override
    public void doClick(View view) {
        splashScreen.startActivate();
    }
}
