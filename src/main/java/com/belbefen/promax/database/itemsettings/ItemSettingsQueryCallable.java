/*
 * Runs a bound item-settings query and turns each cursor row into a MenuEntry. It serves as the
 * Single's source in getByOrigin, so the query runs only on subscription.
 */
package com.belbefen.promax.database.itemsettings;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.belbefen.promax.model.MenuEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class ItemSettingsQueryCallable implements Callable<List<MenuEntry>> {
  final ItemSettingsDaoImpl dao;
  final RoomSQLiteQuery roomSQLiteQuery;

  ItemSettingsQueryCallable(ItemSettingsDaoImpl dao,RoomSQLiteQuery roomSQLiteQuery) {
	  this.dao = dao;
    this.roomSQLiteQuery = roomSQLiteQuery;
  }

  @Override
  public List<MenuEntry> call() {
    final Cursor _cursor = dao.roomDatabase.query(roomSQLiteQuery);
    try {
      // Columns are looked up by name, and getColumnIndexOrThrow throws if any of the six is
      // missing from the result.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("entityId");
      final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("itemOrder");
      final int _cursorIndexOfFavorite = _cursor.getColumnIndexOrThrow("isFavorite");
      final int _cursorIndexOfLocked = _cursor.getColumnIndexOrThrow("isLocked");
      final int _cursorIndexOfFlags = _cursor.getColumnIndexOrThrow("origin");
      // The list is presized to the cursor's row count.
      final List<MenuEntry> _result = new ArrayList<MenuEntry>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MenuEntry _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        final boolean _tmpFavorite;
        // Stored integers become booleans by comparison with zero: 1 gives true and 0 gives false.
        _tmpFavorite = _cursor.getInt(_cursorIndexOfFavorite) != 0;
        final boolean _tmpLocked;
        _tmpLocked = _cursor.getInt(_cursorIndexOfLocked) != 0;
        final int _tmpFlags;
        _tmpFlags = _cursor.getInt(_cursorIndexOfFlags);
        // Columns feed the constructor in reverse of the insert mapping, with entityId as the
        // title and origin as the flags.
        _item = new MenuEntry(_tmpId,_tmpTitle,_tmpPosition,_tmpFavorite,_tmpLocked,_tmpFlags);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed even when reading a row throws.
      _cursor.close();
    }
  }

  @Override
  public void finalize() {
    // The pooled query is released only when this callable is finalized, so repeated subscriptions
    // reuse the same bound query.
    roomSQLiteQuery.release();
  }
}
