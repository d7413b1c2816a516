/*
 * Calls tryToLogin on any Volley error, so a failed request leads straight to another login
 * attempt.
 */
package com.belbefen.promax.activities;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SplashLoginErrorListener implements Response.ErrorListener {
    final SplashScreen splashScreen;

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        splashScreen.tryToLogin();
    }

    SplashLoginErrorListener(SplashScreen sp){
        splashScreen = sp;
    }
}
