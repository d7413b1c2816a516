package com.belbefen.promax.activities;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class SplashPostRequest extends StringRequest {
    final SplashScreen splashScreen;

    SplashPostRequest(SplashScreen sp, int post, String url,
                      Response.Listener<String> response,
                      Response.ErrorListener listener){
        super(post, url, response, listener);
        splashScreen = sp;
    }
    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params  = new HashMap<String, String>();
        params.put("name", "Proipc");
        params.put("version", "3.0");
        return params;
    }
}
