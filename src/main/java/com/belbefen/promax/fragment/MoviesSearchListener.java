package com.belbefen.promax.fragment;

import androidx.appcompat.widget.SearchView;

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
        // selectedCategoryId.
        if (!newText.isEmpty()) {
            moviesFragment.movieViewModel.searchMovies(newText);
            // The previous change's observer is replaced, and the new one lives as long as the
            // fragment's view.
            moviesFragment.movieViewModel.getSearchMovies().removeObservers(moviesFragment.getViewLifecycleOwner());
            moviesFragment.movieViewModel.getSearchMovies().observe(moviesFragment.getViewLifecycleOwner(),new MoviesSearchResultObserver(this));
            return false;
        }
        moviesFragment.loadMovies(moviesFragment.selectedCategoryId);
        return false;
    }
}
