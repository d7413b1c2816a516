package com.belbefen.promax.activities;

/**
 * Posted task that loads the favorite movies on the activity.
 */
class MainPostRunnable implements Runnable {
    final MainActivity mainActivity;

    MainPostRunnable(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void run() {
        this.mainActivity.loadFavoriteMovies();
    }
}
