/*
 * Runs a prepared category query and maps each cursor row to a LiveCategory, serving as the body
 * of the Single that getAll returns. It holds the pooled query it was given until finalization.
 */
package com.belbefen.promax.database.seriescat;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.belbefen.promax.model.LiveCategory;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class GetAllSeriesCatsCallable implements Callable<List<LiveCategory>> {
  final SeriesCatDaoImpl dao;

  final RoomSQLiteQuery query;

  GetAllSeriesCatsCallable(SeriesCatDaoImpl dao, RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  public List<LiveCategory> call() {
    // The query runs on the DAO's database at call time, so every subscription reads the table
    // afresh.
    final Cursor cursor = dao.database.query(query);
    try {
      // Column indexes are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // IllegalArgumentException if the result lacks a column.
      final int _cursorIndexOfId = cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCategoryId = cursor.getColumnIndexOrThrow("categoryId");
      final int _cursorIndexOfCategoryName = cursor.getColumnIndexOrThrow("categoryName");
      final int _cursorIndexOfParentId = cursor.getColumnIndexOrThrow("parentId");
      // The list is presized to the row count, and an empty table returns an empty list.
      final List<LiveCategory> _result = new ArrayList<>(cursor.getCount());
      while(cursor.moveToNext()) {
        final LiveCategory _item;
        final int _tmpId;
        _tmpId = cursor.getInt(_cursorIndexOfId);
        final String _tmpCategoryId;
        _tmpCategoryId = cursor.getString(_cursorIndexOfCategoryId);
        final String _tmpCategoryName;
        _tmpCategoryName = cursor.getString(_cursorIndexOfCategoryName);
        final Integer _tmpParentId;
        // parentId is a nullable Integer. Checking isNull first keeps a NULL parent as null
        // instead of turning it into getInt's 0.
        if (cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = cursor.getInt(_cursorIndexOfParentId);
        }
        _item = new LiveCategory(_tmpId,_tmpCategoryId,_tmpCategoryName,_tmpParentId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing in finally frees the cursor even if mapping a row throws.
      cursor.close();
    }
  }

  @Override
  public void finalize() {
    // The query goes back to Room's pool only when this callable is garbage-collected, so repeated
    // calls can reuse it.
    query.release();
  }
}
