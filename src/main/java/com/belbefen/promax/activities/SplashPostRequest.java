/*
 * Volley string request for the splash screen whose form body always carries the same fixed name
 * and version values.
 */
package com.belbefen.promax.activities;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class SplashPostRequest extends StringRequest {
    final SplashScreen splashScreen;

    SplashPostRequest(SplashScreen screen, int method, String url,
                      Response.Listener<String> listener,
                      Response.ErrorListener errorListener){
        super(method, url, listener, errorListener);
        splashScreen = screen;
    }
    @Override
    protected Map<String, String> getParams() {
        // Volley calls getParams for POST and PUT and URL-encodes the map as the body; other
        // methods send no body from it.
        Map<String, String> params  = new HashMap<String, String>();
        params.put("name", "Proipc");
        params.put("version", "3.0");
        return params;
    }
}
