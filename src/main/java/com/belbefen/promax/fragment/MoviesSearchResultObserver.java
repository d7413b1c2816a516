/*
 * Observer of search results that reaches the movie adapter through the listener that created it,
 * so it fills the same adapter as the category lists.
 */
package com.belbefen.promax.fragment;

import androidx.lifecycle.Observer;

import com.belbefen.promax.model.Movie;

import java.util.List;

class MoviesSearchResultObserver implements Observer<List<Movie>> {
    final MoviesSearchListener searchListener;

    MoviesSearchResultObserver(MoviesSearchListener searchListener) {
        this.searchListener = searchListener;
    }

    @Override
    public void onChanged(List<Movie> movies) {
        searchListener.moviesFragment.movieAdapter.setMovieList(movies);
    }
}
