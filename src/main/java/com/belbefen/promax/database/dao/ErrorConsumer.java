package com.belbefen.promax.database.dao;

import io.reactivex.functions.Consumer;

/**
 * Routes every stream error to the view model's logError; nothing is rethrown.
 */
public final class ErrorConsumer implements Consumer<Throwable> {

    private final MovieViewModel callback;

    public ErrorConsumer(MovieViewModel callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Throwable e) {
        callback.logError(e);
    }
}
