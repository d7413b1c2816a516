/*
 * Serves as the error callback of an RxJava subscription, so a failed movie query ends up in the
 * view model's logError.
 */
package com.belbefen.promax.database.dao;

import io.reactivex.functions.Consumer;

/**
 * Routes every stream error to the view model's logError; nothing is rethrown.
 */
public final class MovieErrorConsumer implements Consumer<Throwable> {

    private final MovieViewModel callback;

    public MovieErrorConsumer(MovieViewModel callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Throwable e) {
        callback.logError(e);
    }
}
