package com.belbefen.promax.database.itemsettings;

import com.belbefen.promax.model.MenuEntry;

import io.reactivex.Single;

import java.util.List;

public abstract class ItemSettingsDao {
    public abstract Single<List<MenuEntry>> getByOrigin(int origin);

    public abstract void insert(MenuEntry entry);

    public abstract int countByEntityAndOrigin(String entityId,int origin);

    public abstract void updateOrderAndLock(int itemOrder, boolean isLocked, String entityId,int origin);

    public abstract void updateOrderFavoriteAndLock(int itemOrder,boolean isFavorite,boolean isLocked, String entityId,int origin);

    // Updates the stored row for this entity and origin, or inserts a new one.
    public void save(MenuEntry entry) {
        // A row is matched by title as entityId and flags as origin, and isVisible is written to
        // the favorite column.
        if(countByEntityAndOrigin(entry.getTitle(),entry.getFlags())>0)
            updateOrderFavoriteAndLock(entry.getPosition(),entry.isVisible(),entry.isLocked(),entry.getTitle(), entry
                    .getFlags());
        else
            insert(entry);
    }

    // Existing rows only get their order and lock state updated; missing ones are inserted.
    public void insertAll(List<MenuEntry> list) {
        for(MenuEntry entry:list){
            // Unlike save, this leaves the favorite column of an existing row unchanged.
            if(countByEntityAndOrigin(entry.getTitle(),entry.getFlags())>0)
            updateOrderAndLock(entry.getPosition(),entry.isLocked(),entry.getTitle(),entry.getFlags());
            else insert(entry);
        }
    }

}
