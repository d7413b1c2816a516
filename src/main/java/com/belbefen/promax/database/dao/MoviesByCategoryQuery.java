/*
 * Runs a prepared Room query and maps every result row into a Movie, collecting them in a list in
 * the order the cursor returns them. call resolves column indices by name once, walks the cursor
 * row by row building each Movie with the same field mapping as the single-movie query, and closes
 * the cursor whether or not reading succeeds. The RoomSQLiteQuery is released in finalize, so it
 * stays valid across repeated calls until this object is collected.
 */
package com.belbefen.promax.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.belbefen.promax.model.Movie;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class MoviesByCategoryQuery implements Callable<List<Movie>> {
  final RoomSQLiteQuery roomSQLiteQuery;

  MoviesByCategoryQuery(MovieDao_Impl dao,  RoomSQLiteQuery roomSQLiteQuery) {
    this.dao = dao;
    this.roomSQLiteQuery = roomSQLiteQuery;
  }

  final MovieDao_Impl dao;

  @Override
  public List<Movie> call() {
    final Cursor _cursor = dao.roomDatabase.query(roomSQLiteQuery);
    try {
      // A missing column makes getColumnIndexOrThrow throw before any row is read, so a renamed
      // column surfaces as an exception rather than as empty fields.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfNum = _cursor.getColumnIndexOrThrow("num");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfStreamType = _cursor.getColumnIndexOrThrow("streamType");
      final int _cursorIndexOfStreamId = _cursor.getColumnIndexOrThrow("streamId");
      final int _cursorIndexOfStreamIcon = _cursor.getColumnIndexOrThrow("streamIcon");
      final int _cursorIndexOfRating = _cursor.getColumnIndexOrThrow("rating");
      final int _cursorIndexOfRating5based = _cursor.getColumnIndexOrThrow("rating5based");
      final int _cursorIndexOfAdded = _cursor.getColumnIndexOrThrow("added");
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("categoryId");
      final int _cursorIndexOfContainerExtension = _cursor.getColumnIndexOrThrow("containerExtension");
      final int _cursorIndexOfCustomSid = _cursor.getColumnIndexOrThrow("customSid");
      final int _cursorIndexOfDirectSource = _cursor.getColumnIndexOrThrow("directSource");
      final int _cursorIndexOfEnabled = _cursor.getColumnIndexOrThrow("favorite");
      // The list is presized to the row count. With no matching rows the loop never runs and an
      // empty list, not null, is returned.
      final List<Movie> _result = new ArrayList<Movie>(_cursor.getCount());
      // The cursor starts before the first row, so the first moveToNext lands on row 0 and the
      // loop ends after the last row.
      while(_cursor.moveToNext()) {
        final Movie _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final Integer _tmpNum;
        // isNull is checked first because getInt reports 0 for NULL, which would lose the
        // difference between no number and 0.
        if (_cursor.isNull(_cursorIndexOfNum)) {
          _tmpNum = null;
        } else {
          _tmpNum = _cursor.getInt(_cursorIndexOfNum);
        }
        final String _tmpName;
        // getString yields null for a NULL column, so string fields need no check.
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpStreamType;
        _tmpStreamType = _cursor.getString(_cursorIndexOfStreamType);
        final Integer _tmpStreamId;
        if (_cursor.isNull(_cursorIndexOfStreamId)) {
          _tmpStreamId = null;
        } else {
          _tmpStreamId = _cursor.getInt(_cursorIndexOfStreamId);
        }
        final String _tmpStreamIcon;
        _tmpStreamIcon = _cursor.getString(_cursorIndexOfStreamIcon);
        final String _tmpRating;
        _tmpRating = _cursor.getString(_cursorIndexOfRating);
        final String _tmpRating5based;
        _tmpRating5based = _cursor.getString(_cursorIndexOfRating5based);
        final String _tmpAdded;
        _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
        final String _tmpCategoryId;
        _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        final String _tmpContainerExtension;
        _tmpContainerExtension = _cursor.getString(_cursorIndexOfContainerExtension);
        final String _tmpCustomSid;
        _tmpCustomSid = _cursor.getString(_cursorIndexOfCustomSid);
        final String _tmpDirectSource;
        _tmpDirectSource = _cursor.getString(_cursorIndexOfDirectSource);
        final boolean _tmpEnabled;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfEnabled);
        // Any nonzero favorite value becomes true, so 1 gives true and 0 gives false.
        _tmpEnabled = _tmp != 0;
        _item = new Movie(_tmpId,_tmpNum,_tmpName,_tmpStreamType,_tmpStreamId,_tmpStreamIcon,_tmpRating,_tmpRating5based,_tmpAdded,_tmpCategoryId,_tmpContainerExtension,_tmpCustomSid,_tmpDirectSource,_tmpEnabled);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing in finally frees the cursor even if a read throws midway through the rows.
      _cursor.close();
    }
  }

  @Override
  public void finalize() {
    // Hands the query back to Room's shared pool once this object is garbage collected.
    roomSQLiteQuery.release();
  }
}
