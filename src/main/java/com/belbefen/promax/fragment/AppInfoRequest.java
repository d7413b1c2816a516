/*
 * Volley string request that attaches the two fixed form parameters name and version to whatever
 * method and URL the caller passes; the response and any error go to the supplied listeners.
 */
package com.belbefen.promax.fragment;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class AppInfoRequest extends StringRequest {
    final UserSettingsFragment userSettingsFragment;

    AppInfoRequest(UserSettingsFragment userSettingsFragment, int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.userSettingsFragment = userSettingsFragment;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("name", "Proipc");
        params.put("version", "3.0");
        return params;
    }
}
