/*
 * Runs the category query when its Single is subscribed and maps each cursor row to a
 * VideoCategory, in the order the SQL returns them. It borrows the database from CategoryDaoImpl
 * and owns the RoomSQLiteQuery, releasing it back to Room only when the callable is finalized.
 */
package com.belbefen.promax.database.livecat;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.belbefen.promax.model.VideoCategory;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class CategoryQueryCallable implements Callable<List<VideoCategory>> {
  final CategoryDaoImpl dao;
  final RoomSQLiteQuery query;

  CategoryQueryCallable(CategoryDaoImpl dao, RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  public List<VideoCategory> call() {
    // Try-with-resources closes the cursor whether mapping finishes or throws.
    try (Cursor roomDatabaseQuery = dao.roomDatabase.query(query)) {
      // Indices are looked up once, before the loop; a missing column makes getColumnIndexOrThrow
      // throw.
      final int __db_id = roomDatabaseQuery.getColumnIndexOrThrow("id");
      final int __db_categoryId = roomDatabaseQuery.getColumnIndexOrThrow("categoryId");
      final int __db_categoryName = roomDatabaseQuery.getColumnIndexOrThrow("categoryName");
      final int __db_parentId = roomDatabaseQuery.getColumnIndexOrThrow("parentId");
      final int __db_isLocked = roomDatabaseQuery.getColumnIndexOrThrow("locked");
      final int __db_flags = roomDatabaseQuery.getColumnIndexOrThrow("orderId");
      final List<VideoCategory> _result = new ArrayList<>(roomDatabaseQuery.getCount());
      while(roomDatabaseQuery.moveToNext()) {
        final VideoCategory _item;
        // A NULL parentId becomes null rather than 0, and any nonzero locked value gives true. So
        // a row with locked 1 and parentId NULL yields true and null.
        _item = new VideoCategory(
                roomDatabaseQuery.getInt(__db_id),
                roomDatabaseQuery.getString(__db_categoryId),
                roomDatabaseQuery.getString(__db_categoryName),
                roomDatabaseQuery.isNull(__db_parentId) ? null : Integer.valueOf(roomDatabaseQuery.getInt(__db_parentId)),
                (roomDatabaseQuery.getInt(__db_isLocked)) != 0,
                roomDatabaseQuery.getInt(__db_flags)
          );
        _result.add(_item);
      }
      return _result;
    }
  }

  @Override
  public void finalize() {
    query.release();
  }
}
