/*
 * Runs a prepared category query when called and maps each cursor row to a VodCategory in row
 * order, closing the cursor afterwards even if mapping throws.
 */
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
            // Column positions are looked up by name once, before the loop. A missing column makes
            // getColumnIndexOrThrow throw IllegalArgumentException.
            int idIndex = query.getColumnIndexOrThrow("id");
            int categoryIdIndex = query.getColumnIndexOrThrow("categoryId");
            int categoryNameIndex = query.getColumnIndexOrThrow("categoryName");
            int parentIdIndex = query.getColumnIndexOrThrow("parentId");
            // Sized to the row count. An empty result gives an empty list, not null.
            ArrayList<VodCategory> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                // isNull is checked first so that a NULL parentId stays null instead of becoming
                // whatever getInt returns.
                arrayList.add(new VodCategory(query.getInt(idIndex), query.getString(categoryIdIndex), query.getString(categoryNameIndex), query.isNull(parentIdIndex) ? null : Integer.valueOf(query.getInt(parentIdIndex))));
            }
            return arrayList;
        } finally {
            query.close();
        }
    }

    @Override
    public void finalize() {
        // Returns the query object to Room's pool when this callable is garbage-collected, not
        // after call. The query therefore stays usable for later subscriptions to the same Single.
        this.roomSQLiteQuery.release();
    }
}
