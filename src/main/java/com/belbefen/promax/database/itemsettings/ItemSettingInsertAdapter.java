/*
 * Binds one MenuEntry into an insert-or-replace on item_settings_table; Room's insertion adapter
 * supplies the statement, calls bind and then executes it.
 */
package com.belbefen.promax.database.itemsettings;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.belbefen.promax.model.MenuEntry;

class ItemSettingInsertAdapter extends EntityInsertionAdapter<MenuEntry> {
	final ItemSettingsDaoImpl dao;
  ItemSettingInsertAdapter(ItemSettingsDaoImpl dao,RoomDatabase roomDatabase) {
    super(roomDatabase);
	  this.dao=dao;
  }

  @Override
  protected String createQuery() {
    // nullif stores an id of 0 as NULL, and OR REPLACE swaps out any row that clashes on a unique
    // key instead of failing.
    return "INSERT OR REPLACE INTO `item_settings_table`(`id`,`entityId`,`itemOrder`,`isFavorite`,`isLocked`,`origin`) " +
        "VALUES (nullif(?, 0),?,?,?,?,?)";
  }

  @Override
  protected void bind(SupportSQLiteStatement stmt, MenuEntry value) {
    // Fields map to columns as title to entityId, position to itemOrder, isVisible to isFavorite
    // and flags to origin; booleans become 1 or 0.
    stmt.bindLong(1, value.getId());
    if (value.getTitle() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getTitle());
    }
    stmt.bindLong(3, value.getPosition());
    final int _tmp;
    _tmp = value.isVisible() ? 1 : 0;
    stmt.bindLong(4, _tmp);
    final int _tmp_1;
    _tmp_1 = value.isLocked() ? 1 : 0;
    stmt.bindLong(5, _tmp_1);
    stmt.bindLong(6, value.getFlags());
  }}
