/*
 * Implements the movie DAO over vod_table with Room. On the write side it offers bulk insert,
 * clear, and a replaceAll whose steps commit together in one outer transaction. Four reads each
 * wrap a prepared query in Single.fromCallable, so no SQL runs until subscription. The insertion
 * adapter and the clear statement are built once in the constructor and reused.
 */
package com.belbefen.promax.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.belbefen.promax.model.Movie;

import io.reactivex.Single;

import java.util.List;

public final class MovieDao_Impl extends MovieDao {
    public final RoomDatabase roomDatabase;
    private final EntityInsertionAdapter __insertionAdapterOfMovie;
    private final SharedSQLiteStatement __preparedStmtOfClear;

    public MovieDao_Impl(RoomDatabase database) {
        this.roomDatabase = database;
        this.__insertionAdapterOfMovie = new MovieInsertionAdapter(this, database);
        this.__preparedStmtOfClear = new DeleteAllMoviesStatement(this, database);
    }

    @Override
    public void insertAll(List<Movie> list) {
        this.roomDatabase.beginTransaction();
        try {
            // The whole list goes in one transaction, so a failure partway through rolls back the
            // rows this call already inserted.
            this.__insertionAdapterOfMovie.insert(list);
            this.roomDatabase.setTransactionSuccessful();
        } finally {
            this.roomDatabase.endTransaction();
        }
    }

    @Override
    public void clear() {
        // The shared clear statement is borrowed before the transaction and released in finally,
        // so it goes back for reuse after success or failure.
        SupportSQLiteStatement acquire = this.__preparedStmtOfClear.acquire();
        this.roomDatabase.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.roomDatabase.setTransactionSuccessful();
        } finally {
            this.roomDatabase.endTransaction();
            this.__preparedStmtOfClear.release(acquire);
        }
    }

    @Override
    public void replaceAll(List<Movie> list) {
        // Runs the base class's replace steps under one outer transaction, so the inner writes
        // commit only if all of them succeed.
        this.roomDatabase.beginTransaction();
        try {
            super.replaceAll(list);
            this.roomDatabase.setTransactionSuccessful();
        } finally {
            this.roomDatabase.endTransaction();
        }
    }

    @Override
    public Single<Movie> loadLatest() {
        // Takes the newest movie by the added column; limit 1 returns a single row.
        return Single.fromCallable(new MovieQuery(this, RoomSQLiteQuery.acquire("SELECT * from vod_table ORDER BY added desc limit 1", 0)));
    }

    @Override
    public Single<List<Movie>> loadTop10() {
        // Returns the ten most recently added movies, newest first. If the table holds, say, four
        // movies, all four come back.
        return Single.fromCallable(new RecentMoviesQuery(this, RoomSQLiteQuery.acquire("SELECT * from vod_table ORDER BY added desc limit 10", 0)));
    }

    @Override
    public Single<List<Movie>> loadByCategory(String str) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * from vod_table where categoryId=? ORDER BY added desc", 1);
        // A null category is bound as NULL. Because categoryId=NULL is never true in SQL, the
        // result is an empty list.
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        return Single.fromCallable(new MoviesByCategoryQuery(this, acquire));
    }

    @Override
    public Single<List<Movie>> loadByName(String str) {
        // The search text is placed between % wildcards, so a name matches when it contains the
        // text. For example, bat matches Batman, since SQLite's LIKE ignores ASCII case by
        // default. A % or _ typed by the user also acts as a wildcard.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * from vod_table where name LIKE '%'|| ? || '%'", 1);
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        return Single.fromCallable(new MoviesByNameQuery(this, acquire));
    }
}
