/*
 * Runnable that starts the main activity's latest-movie observation whenever a handler or view
 * runs it.
 */
package com.belbefen.promax.activities;

/**
 * Posted task that has the activity observe the latest movie.
 */
class LatestMovieRunnable implements Runnable {
    final MainActivity mainActivity;

    LatestMovieRunnable(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void run() {
        this.mainActivity.observeLatestMovie();
    }
}
