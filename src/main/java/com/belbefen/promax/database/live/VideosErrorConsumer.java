/*
 * Passes any error raised by an RxJava video query to the view model's logError, serving as a
 * subscription's error handler.
 */
package com.belbefen.promax.database.live;

import io.reactivex.functions.Consumer;

public final class VideosErrorConsumer implements Consumer<Throwable> {
    private final LiveActivityViewModel viewModel;

    public VideosErrorConsumer(LiveActivityViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Throwable e) throws Exception {
        viewModel.logError(e);
    }
}
