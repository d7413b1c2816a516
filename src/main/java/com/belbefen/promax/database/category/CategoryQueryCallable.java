package com.belbefen.promax.database.category;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.belbefen.promax.model.VodCategory;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class CategoryQueryCallable implements Callable<List<VodCategory>> {

    final CategoryDao_Impl dao;
    final RoomSQLiteQuery roomSQLiteQuery;

    CategoryQueryCallable(CategoryDao_Impl dao_Impl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = dao_Impl;
        this.roomSQLiteQuery = roomSQLiteQuery;
    }

    @Override
    public List<VodCategory> call() {
        Cursor query = this.dao.roomDatabase.query(this.roomSQLiteQuery);
        try {
            // Each of these lookups throws IllegalArgumentException if its column is missing from
            // the result.
            int columnIndexOrThrow = query.getColumnIndexOrThrow("id");
            int columnIndexOrThrow2 = query.getColumnIndexOrThrow("categoryId");
            int columnIndexOrThrow3 = query.getColumnIndexOrThrow("categoryName");
            int columnIndexOrThrow4 = query.getColumnIndexOrThrow("parentId");
            ArrayList<VodCategory> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                // getInt returns 0 for NULL, so the isNull check keeps a missing parentId as null
                // instead of 0.
                arrayList.add(new VodCategory(query.getInt(columnIndexOrThrow), query.getString(columnIndexOrThrow2), query.getString(columnIndexOrThrow3), query.isNull(columnIndexOrThrow4) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow4))));
            }
            return arrayList;
        } finally {
            // The cursor is closed even when mapping a row throws.
            query.close();
        }
    }

    @Override
    public void finalize() {
        // The pooled query is returned only at garbage collection, because the Single may run
        // call() on every subscription.
        this.roomSQLiteQuery.release();
    }
}
