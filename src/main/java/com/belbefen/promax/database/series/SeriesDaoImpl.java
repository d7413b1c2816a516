/*
 * Implements series-table access on a Room database. Each read builds a pooled RoomSQLiteQuery,
 * binds its arguments and wraps it in a callable, which Single.fromCallable runs only when
 * subscribed. Each write runs inside an explicit transaction. The insertion adapter and the shared
 * delete statement are built once in the constructor against the same database and are reused on
 * every call.
 */
package com.belbefen.promax.database.series;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.belbefen.promax.model.SeriesInfo;

import io.reactivex.Single;

import java.util.List;

@SuppressWarnings("unchecked")
public final class SeriesDaoImpl extends SeriesDao {
  public final RoomDatabase roomDatabase;

  private final EntityInsertionAdapter entityInsertionAdapter;

  private final SharedSQLiteStatement deleteStatement;

  public SeriesDaoImpl(RoomDatabase roomDatabase) {
    this.roomDatabase = roomDatabase;
    this.entityInsertionAdapter = new SeriesInsertionAdapter(this, roomDatabase);
    this.deleteStatement = new SeriesDeleteStatement(this, roomDatabase);
  }

  @Override
  public Single<List<SeriesInfo>> getByCategory(String categoryId) {
    final String _sql = "SELECT * from series_table where categoryId=? ORDER BY lastModified desc";
    // The second argument is the number of placeholders. The pooled query is handed to the
    // callable instead of being released here.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null categoryId binds SQL NULL, and "categoryId = NULL" is never true in SQL, so this case
    // yields an empty list, not the rows whose category is null.
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    return Single.fromCallable(new SeriesByCategoryCallable(this, _statement));
  }

  @Override
  public void deleteAll() {
    // The shared statement is acquired before the transaction and released in finally after
    // endTransaction, so it goes back to Room even when the delete throws.
    final SupportSQLiteStatement _stmt = deleteStatement.acquire();
    roomDatabase.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // Without this mark, endTransaction rolls back, so a delete that throws leaves the table
      // unchanged.
      roomDatabase.setTransactionSuccessful();
    } finally {
      roomDatabase.endTransaction();
      deleteStatement.release(_stmt);
    }
  }

  @Override
  public void replaceAll(List<SeriesInfo> seriesList) {
    roomDatabase.beginTransaction();
    try {
      // Runs the inherited replaceAll inside this transaction. Room transactions nest, so writes
      // made in it commit only when this outer transaction ends successfully.
      super.replaceAll(seriesList);
      roomDatabase.setTransactionSuccessful();
    } finally {
      roomDatabase.endTransaction();
    }
  }

  @Override
  public Single<List<SeriesInfo>> getAll() {
    final String _sql = "SELECT * from series_table ORDER BY lastModified desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new AllSeriesCallable(this, _statement));
  }

  @Override
  public Single<List<SeriesInfo>> searchByName(String name) {
    // The argument is concatenated between % wildcards in SQL, so "star" matches "Lone Star Run".
    // SQLite LIKE ignores ASCII case, and a % or _ in the input still acts as a wildcard.
    final String _sql = "SELECT * from series_table where name LIKE '%'|| ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    return Single.fromCallable(new SeriesSearchCallable(this, _statement));
  }

  @Override
  public void insertAll(List<SeriesInfo> seriesList) {
    roomDatabase.beginTransaction();
    try {
      // The adapter binds and inserts each element in turn, and the surrounding transaction
      // commits the whole batch at once.
      entityInsertionAdapter.insert(seriesList);
      roomDatabase.setTransactionSuccessful();
    } finally {
      roomDatabase.endTransaction();
    }
  }

  @Override
  public Single<List<SeriesInfo>> getLatest() {
    // Returns the ten rows with the highest lastModified, or every row when the table holds fewer
    // than ten.
    final String _sql = "SELECT * from series_table ORDER BY lastModified desc limit 10";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new LatestSeriesCallable(this, _statement));
  }
}
