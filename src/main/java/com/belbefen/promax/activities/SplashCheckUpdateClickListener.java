/*
 * Debounced click handler for the splash screen's update button: each tap that is accepted calls
 * checkUpdate, and rapid repeats are dropped.
 */
package com.belbefen.promax.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SplashCheckUpdateClickListener extends DebouncingOnClickListener {
    final SplashScreen_ViewBinding splashScreenViewBinding;
    final SplashScreen splashScreen;
    SplashCheckUpdateClickListener(SplashScreen_ViewBinding sSV, SplashScreen sp){
        splashScreenViewBinding = sSV;
        splashScreen = sp;
    }

    @Override
    public void doClick(View view) {
        splashScreen.checkUpdate();
    }
}
