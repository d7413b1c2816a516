/*
 * Supplies the SQL for a shared, reusable statement that removes every row of liveCat_table;
 * CategoryDaoImpl.deleteAll acquires and releases it.
 */
package com.belbefen.promax.database.livecat;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class CategoryDeleteAllStatement extends SharedSQLiteStatement {
  final CategoryDaoImpl dao;

  CategoryDeleteAllStatement(CategoryDaoImpl dao, RoomDatabase __roomDatabase) {
    super(__roomDatabase);
    this.dao = dao;
  }

  @Override
  protected String createQuery() {
    return "DELETE from liveCat_table";
  }
}
