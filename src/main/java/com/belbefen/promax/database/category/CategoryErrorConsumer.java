/*
 * Receives an error from a category load and passes it to the view model, which logs the error's
 * message.
 */
package com.belbefen.promax.database.category;

import io.reactivex.functions.Consumer;

public final class CategoryErrorConsumer implements Consumer<Throwable> {

    private final CategoryViewModel viewModel;

    public CategoryErrorConsumer(CategoryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Throwable e) {
        viewModel.logError(e);
    }
}
