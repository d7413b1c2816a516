package com.belbefen.promax.fragment;

import androidx.appcompat.widget.SearchView;

import java.util.Objects;

class MoviesSearchListener implements SearchView.OnQueryTextListener {
    final MoviesFragment moviesFragment;

    MoviesSearchListener(MoviesFragment moviesFragment) {
        this.moviesFragment = moviesFragment;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Not handled here, so results update only as the text changes.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Non-empty text runs a search. Clearing the box reloads the category stored in
        // searchQuery.
        if (!newText.isEmpty()) {
            moviesFragment.movieViewModel.searchMovies(newText);
            // A new observer is added on every change, tied to the activity's lifecycle.
            // requireNonNull throws if the fragment is detached.
            moviesFragment.movieViewModel.getSearchMovies().observe(Objects.requireNonNull(moviesFragment.getActivity()),new MoviesSearchResultObserver(this));
            return false;
        }
        moviesFragment.loadMovies(moviesFragment.searchQuery);
        return false;
    }
}
