/*
 * Keeps a MovieAdapter row's title in step with focus: gaining focus marks the title TextView
 * selected, and losing it clears that state.
 */
package com.belbefen.promax.adapter;

import android.view.View;

class MovieFocusChangeListener implements View.OnFocusChangeListener {

    final MovieAdapter.MovieViewHolder movieViewHolder;
    final MovieAdapter movieAdapter;

    MovieFocusChangeListener(MovieAdapter.MovieViewHolder movieViewHolder, MovieAdapter movieAdapter) {
        this.movieViewHolder = movieViewHolder;
        this.movieAdapter = movieAdapter;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        movieViewHolder.movieTitle.setSelected(hasFocus);
    }
}
