/*
 * Receives the error that ends a category load and passes it to LiveCatViewModel.showError, which
 * only logs its message.
 */
package com.belbefen.promax.database.livecat;

import io.reactivex.functions.Consumer;

public final class ErrorConsumer implements Consumer<Throwable> {
    private final LiveCatViewModel viewModel;

    public ErrorConsumer(LiveCatViewModel liveCatViewModel) {
        this.viewModel = liveCatViewModel;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        viewModel.showError(throwable);
    }
}
