/*
 * Binds a VideoCategory into an update statement for liveCat_table, for CategoryDaoImpl.update.
 */
package com.belbefen.promax.database.livecat;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.belbefen.promax.model.VideoCategory;

class CategoryUpdateAdapter extends EntityDeletionOrUpdateAdapter<VideoCategory> {
  final CategoryDaoImpl dao;

  CategoryUpdateAdapter(CategoryDaoImpl dao, RoomDatabase __roomDatabase) {
    super(__roomDatabase);
    this.dao = dao;
  }

  @Override
  protected String createQuery() {
    // The seventh parameter, which picks the row, is bound to the same value as the first, so id
    // is rewritten with the value it is matched on. OR REPLACE deletes other rows that would
    // conflict on a unique key.
    return "UPDATE OR REPLACE `liveCat_table` SET `id` = ?,`categoryId` = ?,`categoryName` = ?,`parentId` = ?,`locked` = ?,`orderId` = ? WHERE `id` = ?";
  }

  @Override
  protected void bind(SupportSQLiteStatement stmt, VideoCategory value) {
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
    // Stored as 1 or 0, matching the insertion adapter.
    _tmp = value.isLocked() ? 1 : 0;
    stmt.bindLong(5, _tmp);
    stmt.bindLong(6, value.getFlags());
    stmt.bindLong(7, value.getCategoryId());
  }
}
