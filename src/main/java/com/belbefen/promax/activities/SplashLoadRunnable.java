package com.belbefen.promax.activities;

import com.belbefen.promax.api.ContentResult;

/**
 * Deferred task that hands the content result's video items to the splash screen's observer setup.
 */
class SplashLoadRunnable implements Runnable {
    final SplashScreen splashScreen;
    final ContentResult contentResult;

    SplashLoadRunnable(SplashScreen splashScreen, ContentResult contentResult) {
        this.splashScreen = splashScreen;
        this.contentResult = contentResult;
    }

    @Override
    public void run() {
        splashScreen.initAfterLoad(contentResult.getVideoItems());
    }
}
