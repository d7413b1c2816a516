package com.belbefen.promax.database.itemsettings;

import com.belbefen.promax.model.MenuEntry;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * Forwards each loaded list of entries to the view model's onItemsLoaded, once per emission.
 */
public final class ItemSettingsListConsumer implements Consumer<List<MenuEntry>> {

    private final ItemSettingsViewModel viewModel;

    public ItemSettingsListConsumer(ItemSettingsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(List<MenuEntry> list) {
            this.viewModel.onItemsLoaded(list);
    }
}
