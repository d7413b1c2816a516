/*
 * Volley listener that hands each JSON reply object unchanged to the series details activity's
 * series-info handler. Volley delivers the reply on the main thread by default.
 */
package com.belbefen.promax.activities;

import com.android.volley.Response;

import java.io.Serializable;

import org.json.JSONObject;

public final class SeriesDetailsResponseListener implements Serializable, Response.Listener<JSONObject> {
    private final SeriesDetailsActivity activity;

    public SeriesDetailsResponseListener(SeriesDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        this.activity.onSeriesInfoReceived(response);
    }
}
