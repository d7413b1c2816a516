/*
 * Fills LiveActivity's EPG fields from the first listing of the reply: start and stop times
 * formatted as "HH:mm", and title and description Base64-decoded. A missing body or an empty list
 * leaves the fields unchanged, and failures are ignored.
 */
package com.belbefen.promax.activities;

import android.util.Base64;

import com.belbefen.promax.model2.EpgResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class EpgResponseCallback implements Callback<EpgResponse> {
    final LiveActivity liveActivity;

    EpgResponseCallback(LiveActivity liveActivity) {
        this.liveActivity = liveActivity;
    }

    @Override
    public void onResponse(Call<EpgResponse> call, Response<EpgResponse> response) {
        if (response.body() != null && response.body().getEpgListings() != null && response.body().getEpgListings().size() > 0) {
            liveActivity.epgStart.setText(SplashScreen.getDateAndTime(response.body().getEpgListings().get(0).getStartTimestamp(), "HH:mm"));
            liveActivity.epgEnd.setText(SplashScreen.getDateAndTime(response.body().getEpgListings().get(0).getStopTimestamp(), "HH:mm"));
            // new String decodes the bytes with the platform default charset, which is UTF-8 on
            // Android.
            liveActivity.epgTitle.setText(new String(Base64.decode(response.body().getEpgListings().get(0).getTitle(), Base64.DEFAULT)));
            liveActivity.epgDescription.setText(new String(Base64.decode(response.body().getEpgListings().get(0).getDescription(), Base64.DEFAULT)));
        }
    }

    @Override
    public void onFailure(Call<EpgResponse> call, Throwable t) {
    }
}
