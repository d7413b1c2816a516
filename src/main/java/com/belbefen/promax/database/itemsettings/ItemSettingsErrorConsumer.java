/*
 * Passes any error from an item-settings load to the view model's onError, which logs the
 * throwable's message.
 */
package com.belbefen.promax.database.itemsettings;

import io.reactivex.functions.Consumer;

public final class ItemSettingsErrorConsumer implements Consumer<Throwable> {

    private final ItemSettingsViewModel viewModel;

    public ItemSettingsErrorConsumer(ItemSettingsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Throwable throwable) {
        this.viewModel.onError(throwable);
    }
}
