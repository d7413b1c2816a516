package com.belbefen.promax.database.itemsettings;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Holds a reusable Room update that sets itemOrder, isFavorite and isLocked on rows matching
 * origin and entity id, with five parameters bound in that order.
 */
class UpdateOrderFavoriteLockStatement extends SharedSQLiteStatement {
  final ItemSettingsDaoImpl dao;
  UpdateOrderFavoriteLockStatement(ItemSettingsDaoImpl dao,RoomDatabase roomDatabase) {
	  super(roomDatabase);
	  this.dao = dao;
  }

  @Override
  protected String createQuery() {
    return "UPDATE item_settings_table SET itemOrder=?, isFavorite =?, isLocked=? where origin = ? AND EntityId =?";
  }
}
