package com.belbefen.promax.database.itemsettings;

import com.belbefen.promax.model.MenuEntry;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * Forwards each loaded list of entries to the view model's onItemsLoaded for the load's LiveData,
 * once per emission.
 */
public final class ItemSettingsListConsumer implements Consumer<List<MenuEntry>> {

    private final ItemSettingsViewModel viewModel;
    private final MutableLiveData<List<MenuEntry>> items;

    public ItemSettingsListConsumer(ItemSettingsViewModel viewModel, MutableLiveData<List<MenuEntry>> items) {
        this.viewModel = viewModel;
        this.items = items;
    }

    @Override
    public void accept(List<MenuEntry> list) {
            this.viewModel.onItemsLoaded(items, list);
    }
}
