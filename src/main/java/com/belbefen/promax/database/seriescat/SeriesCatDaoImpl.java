/*
 * Implements category storage on a Room database. getAll defers its query through a callable
 * inside a Single, while deleteAll, insertAll and replaceAll each run in an explicit transaction.
 * The delete statement and the insert adapter are built once against the same database and reused
 * on every call.
 */
package com.belbefen.promax.database.seriescat;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.belbefen.promax.model.LiveCategory;

import io.reactivex.Single;

import java.util.List;

public final class SeriesCatDaoImpl extends SeriesCatDao {
  public final RoomDatabase database;

  private final EntityInsertionAdapter insertAdapter;

  private final SharedSQLiteStatement deleteStatement;

  public SeriesCatDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new SeriesCatInsertAdapter(this, database);
    this.deleteStatement = new SeriesCatDeleteAllStatement(this, database);
  }

  @Override
  public void deleteAll() {
    // The statement is acquired outside the transaction and released in finally after
    // endTransaction, so it is returned even if the delete throws.
    final SupportSQLiteStatement stmt = deleteStatement.acquire();
    database.beginTransaction();
    try {
      stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteStatement.release(stmt);
    }
  }

  @Override
  public void replaceAll(List<LiveCategory> seriesCatList) {
    database.beginTransaction();
    try {
      // Delete and insert run in this outer transaction, and their own nested transactions commit
      // only when it does. An insert failure therefore also rolls back the delete.
      super.replaceAll(seriesCatList);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public Single<List<LiveCategory>> getAll() {
    // Sorting by id ascending gives a stable order. Without ORDER BY, SQL leaves the row order
    // undefined.
    final String _sql = "SELECT * from seriesCat_table ORDER BY id asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new GetAllSeriesCatsCallable(this, _statement));
  }

  @Override
  public void insertAll(List<LiveCategory> seriesCatList) {
    database.beginTransaction();
    try {
      // Each list element is bound and executed through the adapter, and the surrounding
      // transaction commits them together.
      insertAdapter.insert(seriesCatList);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }
}
