/*
 * Writes one Movie into vod_table by filling the fourteen placeholders of a cached INSERT OR
 * REPLACE statement in column order. Room's insertion base class calls bind for each entity before
 * executing the statement, so createQuery and bind must name the same columns in the same order.
 */
package com.belbefen.promax.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.belbefen.promax.model.Movie;

class MovieInsertionAdapter extends EntityInsertionAdapter<Movie> {
  final MovieDao_Impl __MovieDao_Impl;

  MovieInsertionAdapter(MovieDao_Impl __MovieDao_Impl, RoomDatabase __database) {
    super(__database);
    this.__MovieDao_Impl = __MovieDao_Impl;
  }

  @Override
  protected String createQuery() {
    // nullif stores an id of 0 as NULL, so SQLite picks the key when id is an integer primary key,
    // while an id of 5 is stored as 5. OR REPLACE deletes a row with a clashing key and inserts
    // the new one instead of failing.
    return "INSERT OR REPLACE INTO `vod_table`(`id`,`num`,`name`,`streamType`,`streamId`,`streamIcon`,`rating`,`rating5based`,`added`,`categoryId`,`containerExtension`,`customSid`,`directSource`,`favorite`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  protected void bind(SupportSQLiteStatement stmt, Movie value) {
    // The id is bound with no null check, while every other nullable field is bound as NULL when
    // it is absent.
    stmt.bindLong(1, value.getId());
    if (value.getNum() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindLong(2, value.getNum());
    }
    if (value.getName() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getName());
    }
    if (value.getStreamType() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getStreamType());
    }
    if (value.getStreamId() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindLong(5, value.getStreamId());
    }
    if (value.getStreamIcon() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, value.getStreamIcon());
    }
    if (value.getRating() == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindString(7, value.getRating());
    }
    if (value.getRating5based() == null) {
      stmt.bindNull(8);
    } else {
      stmt.bindString(8, value.getRating5based());
    }
    if (value.getAdded() == null) {
      stmt.bindNull(9);
    } else {
      stmt.bindString(9, value.getAdded());
    }
    if (value.getCategoryId() == null) {
      stmt.bindNull(10);
    } else {
      stmt.bindString(10, value.getCategoryId());
    }
    if (value.getContainerExtension() == null) {
      stmt.bindNull(11);
    } else {
      stmt.bindString(11, value.getContainerExtension());
    }
    if (value.getCustomSid() == null) {
      stmt.bindNull(12);
    } else {
      stmt.bindString(12, value.getCustomSid());
    }
    if (value.getDirectSource() == null) {
      stmt.bindNull(13);
    } else {
      stmt.bindString(13, value.getDirectSource());
    }
    // The boolean isEnabled is written into the favorite column as 1 for true and 0 for false.
    final int _tmp;
    _tmp = value.isEnabled() ? 1 : 0;
    stmt.bindLong(14, _tmp);
  }
}
