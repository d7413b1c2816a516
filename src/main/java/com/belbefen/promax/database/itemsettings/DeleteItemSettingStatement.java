/*
 * Holds a reusable Room delete statement that removes item_settings_table rows matching a bound
 * origin and entity id, in that parameter order.
 */
package com.belbefen.promax.database.itemsettings;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class DeleteItemSettingStatement extends SharedSQLiteStatement {
  final ItemSettingsDaoImpl dao;
  DeleteItemSettingStatement(ItemSettingsDaoImpl dao,RoomDatabase roomDatabase) {
	  super(roomDatabase);
	  this.dao = dao;
  }

  @Override
  protected String createQuery() {
    return "DELETE from item_settings_table where origin = ? AND EntityId =?";
  }
}
