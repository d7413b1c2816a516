/*
 * Retrofit callback for a movie-info request: a reply with a body is bound into the details
 * activity, while a network failure or an empty body shows the same short toast.
 */
package com.belbefen.promax.activities;

import android.widget.Toast;

import com.belbefen.promax.R;
import com.belbefen.promax.model2.VodInfoResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class MovieDetailsCallback implements Callback<VodInfoResponse> {
    final MovieDetailsActivity movieDetailsActivity;

    MovieDetailsCallback(MovieDetailsActivity movieDetailsActivity) {
        this.movieDetailsActivity = movieDetailsActivity;
    }

    @Override
    public void onFailure(Call<VodInfoResponse> call, Throwable th) {
        Toast.makeText(this.movieDetailsActivity, this.movieDetailsActivity.getResources().getString(R.string.failed_movie_info), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Call<VodInfoResponse> call, Response<VodInfoResponse> response) {
        if (response.body() != null) {
            this.movieDetailsActivity.bindMovieDetails(response.body());
            // Returning here keeps the toast below for replies without a body.
            return;
        }
        // Unsuccessful HTTP codes also land here, since Retrofit leaves body() null for them.
        Toast.makeText(this.movieDetailsActivity, this.movieDetailsActivity.getResources().getString(R.string.failed_movie_info), Toast.LENGTH_SHORT).show();
    }
}
