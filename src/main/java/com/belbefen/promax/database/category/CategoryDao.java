/*
 * Gives a category data access contract: three abstract database operations plus a replace step
 * built from two of them.
 */
package com.belbefen.promax.database.category;

import com.belbefen.promax.model.VodCategory;

import io.reactivex.Single;

import java.util.List;

public abstract class CategoryDao {

    public abstract void deleteAll();

    public abstract void insertAll(List<VodCategory> categories);

    public abstract Single<List<VodCategory>> getAll();

    // Clears the table, then inserts the given categories
    public void replaceAll(List<VodCategory> categories) {
        // The delete has to run before the insert, or the new rows would be removed. This method
        // opens no transaction itself; the Room subclass wraps both calls in one.
        deleteAll();
        insertAll(categories);
    }
}
