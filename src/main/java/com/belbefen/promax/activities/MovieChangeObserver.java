/*
 * Each time the observed movie changes, fetches its details through the main activity, passing the
 * movie's stream id converted to a string.
 */
package com.belbefen.promax.activities;

import androidx.lifecycle.Observer;

import com.belbefen.promax.model.Movie;

class MovieChangeObserver implements Observer<Movie> {
    final MainActivity mainActivity;

    MovieChangeObserver(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onChanged(Movie movie) {
        this.mainActivity.fetchVodInfo(movie.getStreamId().toString());
    }
}
