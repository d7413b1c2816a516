/*
 * Declares category storage operations. The concrete replaceAll is built from the abstract delete
 * and insert.
 */
package com.belbefen.promax.database.seriescat;

import com.belbefen.promax.model.LiveCategory;

import io.reactivex.Single;

import java.util.List;

public abstract class SeriesCatDao {

    public abstract Single<List<LiveCategory>> getAll();

    public abstract void deleteAll();

    public abstract void insertAll(List<LiveCategory> seriesCatList);

    public void replaceAll(List<LiveCategory> seriesCatList) {
        // Deletes first and then inserts. Run inside one transaction, as SeriesCatDaoImpl does, a
        // failed insert also undoes the delete.
        deleteAll();
        insertAll(seriesCatList);
    }
}
