/*
 * Raw LiveData observer that hands every emission to the main activity's latest-movies display,
 * keeping no state between emissions.
 */
package com.belbefen.promax.activities;

import androidx.lifecycle.Observer;

import java.util.List;

public final class LatestMoviesObserver implements Observer {
    private final MainActivity mainActivity;

    public LatestMoviesObserver(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onChanged(Object obj) {
        // This is a raw observer. The value is cast to a list, so any non-list value fails the
        // cast.
        this.mainActivity.showLatestMovies((List) obj);
    }
}
