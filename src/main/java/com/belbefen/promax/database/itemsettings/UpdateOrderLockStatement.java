package com.belbefen.promax.database.itemsettings;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Holds a reusable Room update that sets only itemOrder and isLocked on rows matching origin and
 * entity id, leaving isFavorite unchanged, with four ordered parameters.
 */
class UpdateOrderLockStatement extends SharedSQLiteStatement {
  final ItemSettingsDaoImpl dao;
  UpdateOrderLockStatement(ItemSettingsDaoImpl dao,RoomDatabase roomDatabase) {
	  super(roomDatabase);
	  this.dao = dao;
  }

  @Override
  protected String createQuery() {
    return "UPDATE item_settings_table SET itemOrder=?, isLocked=? where origin = ? AND EntityId =?";
  }
}
