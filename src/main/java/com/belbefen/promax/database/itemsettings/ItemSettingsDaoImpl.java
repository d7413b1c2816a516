/*
 * Implements the item-settings DAO on Room: counts and reads run raw SQL through pooled
 * RoomSQLiteQuery objects, updates reuse shared statements built once in the constructor, and
 * inserts go through the insertion adapter. save and insertAll wrap the inherited check-then-write
 * logic in one outer transaction, so the count and the update or insert it picks commit together.
 * Each primitive also opens its own transaction, which then nests inside the outer one. Bind order
 * must follow each SQL string: the update statements take origin before entity id.
 */
package com.belbefen.promax.database.itemsettings;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.belbefen.promax.model.MenuEntry;

import io.reactivex.Single;

import java.util.List;

public final class ItemSettingsDaoImpl extends ItemSettingsDao {
  public final RoomDatabase roomDatabase;
  private final EntityInsertionAdapter insertAdapter;
  private final SharedSQLiteStatement updateOrderFavoriteLockStatement;
  private final SharedSQLiteStatement updateOrderLockStatement;

  public ItemSettingsDaoImpl(RoomDatabase __db) {
    this.roomDatabase = __db;
    this.insertAdapter = new ItemSettingInsertAdapter(this,__db);
    this.updateOrderFavoriteLockStatement = new UpdateOrderFavoriteLockStatement(this,__db);
    this.updateOrderLockStatement = new UpdateOrderLockStatement(this,__db);
  }

  @Override
  public int countByEntityAndOrigin(String entityId, int origin) {
    final String _sql = "SELECT COUNT(*) from item_settings_table WHERE entityId = ? AND origin=?";
    // The pooled query is sized for two arguments and goes back to the pool through release once
    // the count is read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // A null entity id is bound as SQL NULL, and entityId = NULL matches no row, so the count is 0
    // and save falls through to insert.
    if (entityId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, entityId);
    }
    _statement.bindLong(2, origin);
    roomDatabase.beginTransaction();
    try {
      final Cursor _cursor = roomDatabase.query(_statement);
      final int _result;
      // COUNT(*) returns one row; the 0 fallback covers a cursor that has no first row.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      roomDatabase.setTransactionSuccessful();
      _cursor.close();
      _statement.release();
      return _result;
    } finally {
      roomDatabase.endTransaction();
    }
  }

  @Override
  public Single<List<MenuEntry>> getByOrigin(int origin) {
    final String _sql = "SELECT * from item_settings_table where origin = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, origin);
    // Nothing runs here yet; the callable runs the query each time the Single is subscribed.
    return Single.fromCallable(new ItemSettingsQueryCallable(this,_statement));
  }

  @Override
  public void updateOrderAndLock(int itemOrder, boolean isLocked, String entityId, int origin) {
    final SupportSQLiteStatement _stmt = updateOrderLockStatement.acquire();
    roomDatabase.beginTransaction();
    try {
      // Indices follow the UPDATE text: 1 itemOrder, 2 isLocked, 3 origin, 4 entityId.
      _stmt.bindLong(1, itemOrder);
      final int _tmp;
      _tmp = isLocked ? 1 : 0;
      _stmt.bindLong(2, _tmp);
      _stmt.bindLong(3, origin);
      if (entityId == null) {
        _stmt.bindNull(4);
      } else {
        _stmt.bindString(4, entityId);
      }
      // If no row matches origin and entity id, nothing changes and the affected count is ignored.
      _stmt.executeUpdateDelete();
      roomDatabase.setTransactionSuccessful();
    } finally {
      roomDatabase.endTransaction();
      // The shared statement is handed back only after the transaction ends, so it can be reused
      // on the next call.
      updateOrderLockStatement.release(_stmt);
    }
  }

  @Override
  public void updateOrderFavoriteAndLock(int itemOrder, boolean isFavorite, boolean isLocked, String entityId,
      int origin) {
    final SupportSQLiteStatement _stmt = updateOrderFavoriteLockStatement.acquire();
    roomDatabase.beginTransaction();
    try {
      // Indices follow the UPDATE text: 1 itemOrder, 2 isFavorite, 3 isLocked, 4 origin, 5
      // entityId.
      _stmt.bindLong(1, itemOrder);
      final int _tmp;
      _tmp = isFavorite ? 1 : 0;
      _stmt.bindLong(2, _tmp);
      final int _tmp_1;
      _tmp_1 = isLocked ? 1 : 0;
      _stmt.bindLong(3, _tmp_1);
      _stmt.bindLong(4, origin);
      if (entityId == null) {
        _stmt.bindNull(5);
      } else {
        _stmt.bindString(5, entityId);
      }
      _stmt.executeUpdateDelete();
      roomDatabase.setTransactionSuccessful();
    } finally {
      roomDatabase.endTransaction();
      updateOrderFavoriteLockStatement.release(_stmt);
    }
  }

  @Override
  public void insert(MenuEntry entry) {
    try {
      roomDatabase.beginTransaction();
      insertAdapter.insert(entry);
      roomDatabase.setTransactionSuccessful();
    } finally {
      roomDatabase.endTransaction();
    }
  }
  @Override
  public void insertAll(List<MenuEntry> list) {
    roomDatabase.beginTransaction();
    try {
      // The inherited loop calls this class's count, update and insert, whose transactions nest
      // inside this one, so the whole list commits together.
      super.insertAll(list);
      roomDatabase.setTransactionSuccessful();
    } finally {
      roomDatabase.endTransaction();
    }
  }

  @Override
  public void save(MenuEntry entry) {
    roomDatabase.beginTransaction();
    try {
      // For example, a count of 1 for this title and flags leads to updateOrderFavoriteAndLock,
      // while 0 leads to insert.
      super.save(entry);
      roomDatabase.setTransactionSuccessful();
    } finally {
      roomDatabase.endTransaction();
    }
  }
}
