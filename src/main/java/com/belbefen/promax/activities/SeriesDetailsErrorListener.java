/*
 * Volley error listener whose handler is empty, so a failed series request leaves the screen
 * unchanged with nothing logged or shown.
 */
package com.belbefen.promax.activities;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SeriesDetailsErrorListener implements Response.ErrorListener {
    final SeriesDetailsActivity seriesDetailsActivity;

    SeriesDetailsErrorListener(SeriesDetailsActivity seriesDetailsActivity) {
        this.seriesDetailsActivity = seriesDetailsActivity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
    }
}
