/*
 * Provides a reusable Room statement that deletes every category row. SharedSQLiteStatement
 * compiles createQuery's SQL, and callers acquire and release it around each use.
 */
package com.belbefen.promax.database.seriescat;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class SeriesCatDeleteAllStatement extends SharedSQLiteStatement {
  final SeriesCatDaoImpl dao;

  SeriesCatDeleteAllStatement(SeriesCatDaoImpl dao, RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  protected String createQuery() {
    return "DELETE from seriesCat_table";
  }
}
