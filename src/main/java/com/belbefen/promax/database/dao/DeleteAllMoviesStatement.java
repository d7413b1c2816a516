/*
 * Holds the single SQL statement that empties vod_table, which Room compiles once and reuses for
 * every call on the given database.
 */
package com.belbefen.promax.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class DeleteAllMoviesStatement extends SharedSQLiteStatement {
  final MovieDao_Impl __MovieDao_Impl;

  DeleteAllMoviesStatement(MovieDao_Impl __MovieDao_Impl, RoomDatabase database) {
    super(database);
    this.__MovieDao_Impl = __MovieDao_Impl;
  }

  @Override
  protected String createQuery() {
    return "DELETE from vod_table";
  }
}
