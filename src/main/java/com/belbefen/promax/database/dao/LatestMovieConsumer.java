/*
 * Serves as the success callback of an RxJava subscription that yields one Movie, forwarding it to
 * the view model this consumer was built with.
 */
package com.belbefen.promax.database.dao;

import com.belbefen.promax.model.Movie;

import io.reactivex.functions.Consumer;

/**
 * Passes each emitted Movie straight to postLatestMovie, with no filtering or copying.
 */
public final class LatestMovieConsumer implements Consumer<Movie> {

    private final MovieViewModel callback;

    public LatestMovieConsumer(MovieViewModel callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Movie result) {
        callback.postLatestMovie(result);
    }
}
