package com.belbefen.promax.database.livecat;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Clears the whole table; it is acquired and released around each run so it can be reused.
 */
class CategoryDeleteAllStatement extends SharedSQLiteStatement {
  final CategoryDaoImpl __db;

  CategoryDeleteAllStatement(CategoryDaoImpl __db, RoomDatabase __roomDatabase) {
    super(__roomDatabase);
    this.__db = __db;
  }

  @Override
  protected String createQuery() {
    return "DELETE from liveCat_table";
  }
}
