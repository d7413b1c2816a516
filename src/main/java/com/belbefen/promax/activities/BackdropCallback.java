/*
 * Retrofit callback for a VOD info request: the parsed body of a successful response goes to the
 * main activity's backdrop loader, while error responses and transport failures leave the screen
 * unchanged.
 */
package com.belbefen.promax.activities;

import com.belbefen.promax.model2.VodInfoResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class BackdropCallback implements Callback<VodInfoResponse> {
    final MainActivity mainActivity;

    BackdropCallback(MainActivity activity){
        mainActivity = activity;
    }
    @Override
    public void onResponse(Call<VodInfoResponse> call, Response<VodInfoResponse> response) {
        // Retrofit gives a null body for non-2xx responses, so those are skipped. onFailure does
        // nothing.
        if (response.body() != null) {
            mainActivity.loadBackdrop(response.body());
        }
    }

    @Override
    public void onFailure(Call<VodInfoResponse> call, Throwable t) {

    }
}
