/*
 * Hands each error the stream emits to the view model's logError and does no other handling.
 */
package com.belbefen.promax.database.series;

import io.reactivex.functions.Consumer;

public final class ErrorConsumer implements Consumer<Throwable> {
    private final SeriesViewModel viewModel;

    public ErrorConsumer(SeriesViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Throwable e) {
        viewModel.logError(e);
    }
}
