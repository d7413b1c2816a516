/*
 * ButterKnife click listener that starts playback on the movie details activity; as a
 * DebouncingOnClickListener it drops repeat clicks that arrive before the main thread re-enables
 * it, so fast taps start playback once.
 */
package com.belbefen.promax.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MovieDetailsPlayClickListener extends DebouncingOnClickListener {
    final MovieDetailsActivity_ViewBinding viewBinding;
    final MovieDetailsActivity target;

    MovieDetailsPlayClickListener(MovieDetailsActivity_ViewBinding movieDetailsActivity_ViewBinding, MovieDetailsActivity movieDetailsActivity) {
        this.viewBinding = movieDetailsActivity_ViewBinding;
        this.target = movieDetailsActivity;
    }

    @Override
    public void doClick(View view) {
        this.target.playStream();
    }
}
