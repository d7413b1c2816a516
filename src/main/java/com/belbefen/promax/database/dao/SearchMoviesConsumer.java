/*
 * Serves as the success callback for a movie search subscription, passing each result list to the
 * view model it was built with, on whichever thread the stream delivers.
 */
package com.belbefen.promax.database.dao;

import com.belbefen.promax.model.Movie;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * Hands each emitted list to postSearchMovies as is; an empty list is forwarded too.
 */
public final class SearchMoviesConsumer implements Consumer<List<Movie>> {

    private final MovieViewModel callback;

    public SearchMoviesConsumer(MovieViewModel callback) {
        this.callback = callback;
    }

    @Override
    public void accept(List<Movie> result) {
        callback.postSearchMovies(result);
    }
}
