package com.belbefen.promax.database.itemsettings;

import com.belbefen.promax.model.MenuEntry;

import io.reactivex.Single;

import java.util.List;

/**
 * Forwards item-settings reads and writes straight to the DAO. saveAll maps to insertAll, which
 * updates order and lock on existing rows and inserts the rest.
 */
public class ItemSettingsRepository implements ItemSettingsSource {
    private final ItemSettingsDao dao;

    public ItemSettingsRepository(ItemSettingsDao dao){
        this.dao=dao;
    }

    public Single<List<MenuEntry>> getByOrigin(int origin) {
        return this.dao.getByOrigin(origin);
    }

    public void save(MenuEntry entry) {
        this.dao.save(entry);
    }

    public void saveAll(List<MenuEntry> list) {
        this.dao.insertAll(list);
    }
}
