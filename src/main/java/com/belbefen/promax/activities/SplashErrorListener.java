/*
 * Volley error listener for the splash screen. Any error only hides the loading indicator and
 * starts no further step.
 */
package com.belbefen.promax.activities;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SplashErrorListener implements Response.ErrorListener {
    final SplashScreen splashScreen;

    SplashErrorListener(SplashScreen splashScreen) {
        this.splashScreen = splashScreen;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        splashScreen.hideLoading();
    }
}
