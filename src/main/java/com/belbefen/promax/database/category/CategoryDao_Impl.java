/*
 * Implements the category DAO on top of Room against vodCat_table, using an insertion adapter and
 * a shared delete statement that are built once in the constructor. Each write runs inside a
 * database transaction. replaceAll adds an outer transaction around the delete and insert, so the
 * two commit together or not at all. getAll only builds a Single, and its query runs when that
 * Single is subscribed.
 */
package com.belbefen.promax.database.category;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.belbefen.promax.model.VodCategory;

import io.reactivex.Single;

import java.util.List;

public final class CategoryDao_Impl extends CategoryDao {
    public final RoomDatabase roomDatabase;
    private final EntityInsertionAdapter entityInsertionAdapter;
    private final SharedSQLiteStatement sharedSQLiteStatement;

    public CategoryDao_Impl(RoomDatabase roomDatabase) {
        this.roomDatabase = roomDatabase;
        this.entityInsertionAdapter = new CategoryInsertAdapter(this, roomDatabase);
        this.sharedSQLiteStatement = new CategoryDeleteAll(this, roomDatabase);
    }

    @Override
    public void insertAll(List<VodCategory> list) {
        this.roomDatabase.beginTransaction();
        try {
            // Inserts the whole list in one transaction, so a failure partway through rolls back
            // the rows this call already inserted.
            this.entityInsertionAdapter.insert(list);
            this.roomDatabase.setTransactionSuccessful();
        } finally {
            this.roomDatabase.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        // The shared DELETE statement is borrowed before the transaction and released in finally,
        // so it goes back for reuse after success or after an exception.
        SupportSQLiteStatement acquire = this.sharedSQLiteStatement.acquire();
        this.roomDatabase.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.roomDatabase.setTransactionSuccessful();
        } finally {
            this.roomDatabase.endTransaction();
            this.sharedSQLiteStatement.release(acquire);
        }
    }

    @Override
    public void replaceAll(List<VodCategory> list) {
        // deleteAll and insertAll each nest their own transaction inside this one, and nothing
        // commits unless every level reaches setTransactionSuccessful.
        this.roomDatabase.beginTransaction();
        try {
            super.replaceAll(list);
            this.roomDatabase.setTransactionSuccessful();
        } finally {
            this.roomDatabase.endTransaction();
        }
    }

    @Override
    public Single<List<VodCategory>> getAll() {
        // The query object is acquired now, but the SELECT runs inside CategoryQueryCallable on
        // each subscription and returns rows ordered by id ascending.
        return Single.fromCallable(new CategoryQueryCallable(this, RoomSQLiteQuery.acquire("SELECT * from vodCat_table ORDER BY id asc", 0)));
    }
}
