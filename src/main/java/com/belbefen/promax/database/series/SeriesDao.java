/*
 * Declares the series queries as Single streams of SeriesInfo lists, plus bulk insert and delete.
 * replaceAll combines those two writes into one refresh step.
 */
package com.belbefen.promax.database.series;

import com.belbefen.promax.model.SeriesInfo;

import io.reactivex.Single;

import java.util.List;

public abstract class SeriesDao {
    public abstract Single<List<SeriesInfo>> getAll();
    
    public abstract Single<List<SeriesInfo>> searchByName(String name);
    
    public abstract Single<List<SeriesInfo>> getByCategory(String categoryId);
    
    public abstract Single<List<SeriesInfo>> getLatest();
    
    public abstract void insertAll(List<SeriesInfo> series);
    
    public abstract void deleteAll();

    // Clears the table, then inserts the given list.
    public void replaceAll(List<SeriesInfo> series) {
        // The order matters: reversed, deleteAll would wipe the rows that were just inserted.
        deleteAll();
        insertAll(series);
    }
}
