/*
 * Observer that passes each emitted movie list, null included, to MoviesFragment's movieAdapter
 * via setMovieList.
 */
package com.belbefen.promax.fragment;

import androidx.lifecycle.Observer;

import com.belbefen.promax.model.Movie;

import java.util.List;

class MoviesListObserver implements Observer<List<Movie>> {
    final MoviesFragment moviesFragment;

    MoviesListObserver(MoviesFragment moviesFragment) {
        this.moviesFragment = moviesFragment;
    }

    @Override
    public void onChanged(List<Movie> movies) {
        moviesFragment.movieAdapter.setMovieList(movies);
    }
}
