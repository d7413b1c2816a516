/*
 * Maps a LiveCategory onto a prepared INSERT OR REPLACE. EntityInsertionAdapter calls bind once
 * for each entity it inserts.
 */
package com.belbefen.promax.database.seriescat;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.belbefen.promax.model.LiveCategory;

class SeriesCatInsertAdapter extends EntityInsertionAdapter<LiveCategory> {
  final SeriesCatDaoImpl dao;

  SeriesCatInsertAdapter(SeriesCatDaoImpl dao, RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  protected String createQuery() {
    // nullif turns a bound id of 0 into NULL, so an entity whose id is still 0 is stored with a
    // NULL id rather than 0.
    return "INSERT OR REPLACE INTO `seriesCat_table`(`id`,`categoryId`,`categoryName`,`parentId`) VALUES (nullif(?, 0),?,?,?)";
  }

  @Override
  protected void bind(SupportSQLiteStatement stmt, LiveCategory value) {
    // Placeholder indexes start at 1 and follow the column order in createQuery.
    stmt.bindLong(1, value.getId());
    if (value.getCategoryId() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getCategoryId());
    }
    if (value.getCategoryName() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getCategoryName());
    }
    // A null parentId binds SQL NULL, so the reader's isNull check gives back null instead of 0.
    if (value.getParentId() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindLong(4, value.getParentId());
    }
  }
}
