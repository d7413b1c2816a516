/*
 * Serves as the success callback for the top-ten movie subscription; each list goes to the view
 * model it was built with, on the thread the stream delivers on.
 */
package com.belbefen.promax.database.dao;

import com.belbefen.promax.model.Movie;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * Hands each emitted list to postTop10Movies as is; an empty list is forwarded too.
 */
public final class Top10MoviesConsumer implements Consumer<List<Movie>> {

    private final MovieViewModel callback;

    public Top10MoviesConsumer(MovieViewModel callback) {
        this.callback = callback;
    }

    @Override
    public void accept(List<Movie> result) {
        callback.postTop10Movies(result);
    }
}
