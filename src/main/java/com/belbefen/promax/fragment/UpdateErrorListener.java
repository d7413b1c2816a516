/*
 * Volley error callback for the update request; on failure no dialog or toast appears, unlike the
 * failure status handled in UpdateResponseListener.
 */
package com.belbefen.promax.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class UpdateErrorListener implements Response.ErrorListener {
    final UserSettingsFragment userSettingsFragment;

    UpdateErrorListener(UserSettingsFragment userSettingsFragment) {
        this.userSettingsFragment = userSettingsFragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Errors of the update check are ignored.
    }
}
