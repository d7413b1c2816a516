/*
 * Rewrites an existing vod_table row from a Movie using a cached UPDATE OR REPLACE statement. bind
 * fills fourteen SET placeholders in column order and a fifteenth for the WHERE clause, so the
 * placeholder count in createQuery and the bind indices must stay aligned.
 */
package com.belbefen.promax.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.belbefen.promax.model.Movie;

class MovieUpdateAdapter extends EntityDeletionOrUpdateAdapter<Movie> {
  final MovieDao_Impl __MovieDao_Impl;

  MovieUpdateAdapter(MovieDao_Impl __MovieDao_Impl, RoomDatabase __database) {
    super(__database);
    this.__MovieDao_Impl = __MovieDao_Impl;
  }

  @Override
  protected String createQuery() {
    // The row is matched on id, and id is also set to that same value, so this statement cannot
    // move a movie to a new id. OR REPLACE deletes any other row whose unique key the new values
    // would clash with, instead of failing.
    return "UPDATE OR REPLACE `vod_table` SET `id` = ?,`num` = ?,`name` = ?,`streamType` = ?,`streamId` = ?,`streamIcon` = ?,`rating` = ?,`rating5based` = ?,`added` = ?,`categoryId` = ?,`containerExtension` = ?,`customSid` = ?,`directSource` = ?,`favorite` = ? WHERE `id` = ?";
  }

  @Override
  protected void bind(SupportSQLiteStatement stmt, Movie value) {
    // Nullable fields are bound as NULL when absent, in the same column order as the insert
    // statement.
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
    // isEnabled is stored in the favorite column as 1 for true and 0 for false.
    final int _tmp;
    _tmp = value.isEnabled() ? 1 : 0;
    stmt.bindLong(14, _tmp);
    // Binds the same id again for the WHERE clause, so a movie with id 7 runs as SET id = 7 ...
    // WHERE id = 7.
    stmt.bindLong(15, value.getId());
  }
}
