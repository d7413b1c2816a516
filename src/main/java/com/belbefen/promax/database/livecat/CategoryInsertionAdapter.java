/*
 * Binds each VideoCategory into an insert-or-replace statement for liveCat_table, for
 * CategoryDaoImpl.insertAll.
 */
package com.belbefen.promax.database.livecat;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.belbefen.promax.model.VideoCategory;

class CategoryInsertionAdapter extends EntityInsertionAdapter<VideoCategory> {
  final CategoryDaoImpl dao;

  CategoryInsertionAdapter(CategoryDaoImpl dao, RoomDatabase __roomDatabase) {
    super(__roomDatabase);
    this.dao = dao;
  }

  @Override
  protected String createQuery() {
    // nullif(?, 0) stores a bound 0 as NULL in the id column. OR REPLACE deletes any row that
    // conflicts on a unique key before inserting, so inserting an existing key overwrites that
    // row.
    return "INSERT OR REPLACE INTO `liveCat_table`(`id`,`categoryId`,`categoryName`,`parentId`,`locked`,`orderId`) VALUES (nullif(?, 0),?,?,?,?,?)";
  }

  @Override
  protected void bind(SupportSQLiteStatement stmt, VideoCategory value) {
    if (value == null) {
      return;
    }
    stmt.bindLong(1, value.getCategoryId());
    if (value.getCategoryName() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getCategoryName());
    }
    if (value.getParentId() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getParentId());
    }
    if (value.getParentNum() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindLong(4, value.getParentNum());
    }
    final int _tmp;
    // The boolean is stored as 1 or 0; CategoryQueryCallable reads any nonzero value back as true.
    _tmp = value.isLocked() ? 1 : 0;
    stmt.bindLong(5, _tmp);
    stmt.bindLong(6, value.getFlags());
  }
}
