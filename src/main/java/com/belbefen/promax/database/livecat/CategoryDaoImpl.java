/*
 * Implements the live category DAO on a Room database. Writes go through three helpers built once
 * in the constructor: a shared delete-all statement, an insert adapter and an update adapter. Each
 * write runs inside its own transaction. Reads return a deferred Single whose query runs in
 * CategoryQueryCallable, which reaches roomDatabase through this object.
 */
package com.belbefen.promax.database.livecat;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.belbefen.promax.model.VideoCategory;

import io.reactivex.Single;

import java.util.List;

@SuppressWarnings("unchecked")
public final class CategoryDaoImpl extends LiveCatDao {
  public final RoomDatabase roomDatabase;

  private final EntityInsertionAdapter entityInsertionAdapter;

  private final EntityDeletionOrUpdateAdapter updateAdapter;

  private final SharedSQLiteStatement sharedSQLiteStatement;

  public CategoryDaoImpl(RoomDatabase __roomDatabase) {
    this.roomDatabase = __roomDatabase;
    this.entityInsertionAdapter = new CategoryInsertionAdapter(this, __roomDatabase);
    this.updateAdapter = new CategoryUpdateAdapter(this, __roomDatabase);
    this.sharedSQLiteStatement = new CategoryDeleteAllStatement(this, __roomDatabase);
  }

  @Override
  public void deleteAll() {
    // acquire returns Room's cached statement when it is free, so it is released in the finally
    // block even after a failure.
    final SupportSQLiteStatement _stmt = sharedSQLiteStatement.acquire();
    this.roomDatabase.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // If executeUpdateDelete throws, this line is skipped and endTransaction rolls the delete
      // back.
      this.roomDatabase.setTransactionSuccessful();
    } finally {
      this.roomDatabase.endTransaction();
      sharedSQLiteStatement.release(_stmt);
    }
  }

  @Override
  public void update(VideoCategory category) {
    this.roomDatabase.beginTransaction();
    try {
      updateAdapter.handle(category);
      this.roomDatabase.setTransactionSuccessful();
    } finally {
      this.roomDatabase.endTransaction();
    }
  }

  @Override
  public void insertAll(List<VideoCategory> values) {
    this.roomDatabase.beginTransaction();
    try {
      // The whole list goes in under one transaction, so a failure on any element commits none of
      // them.
      entityInsertionAdapter.insert(values);
      this.roomDatabase.setTransactionSuccessful();
    } finally {
      this.roomDatabase.endTransaction();
    }
  }

  @Override
  public Single<List<VideoCategory>> getAll() {
    final String _sql = "SELECT * from liveCat_table ORDER BY orderId";
    // The query has no bind arguments, hence the count of 0. It runs only when the Single is
    // subscribed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new CategoryQueryCallable(this, _statement));
  }

  @Override
  public void replaceAll(List<VideoCategory> categories) {
    this.roomDatabase.beginTransaction();
    try {
      // Whatever writes the inherited replaceAll performs commit together, or roll back together
      // if it throws.
      super.replaceAll(categories);
      this.roomDatabase.setTransactionSuccessful();
    } finally {
      this.roomDatabase.endTransaction();
    }
  }
}
