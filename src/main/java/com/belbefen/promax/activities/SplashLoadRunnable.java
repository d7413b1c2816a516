package com.belbefen.promax.activities;

import com.belbefen.promax.api.ContentResult;

/**
 * Deferred task that hands the loader's video items to the splash screen's observer setup.
 */
class SplashLoadRunnable implements Runnable {
    final SplashScreen splashScreen;
    final ContentResult loader;

    SplashLoadRunnable(SplashScreen splashScreen, ContentResult loader) {
        this.splashScreen = splashScreen;
        this.loader = loader;
    }

    @Override
    public void run() {
        splashScreen.initAfterLoad(loader.getVideoItems());
    }
}
