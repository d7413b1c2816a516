/*
 * Forwards each series read and the save to the DAO unchanged and returns the DAO's lazy Single
 * results as they are. saveAll maps to the DAO's replaceAll rather than its insertAll.
 */
package com.belbefen.promax.database.series;

import com.belbefen.promax.model.SeriesInfo;

import io.reactivex.Single;

import java.util.List;

public class SeriesRepository implements SeriesSource {

    private final SeriesDao dao;

    public SeriesRepository(SeriesDao dao) {
        this.dao = dao;
    }

    public Single<List<SeriesInfo>> getAll() {
        return dao.getAll();
    }

    public Single<List<SeriesInfo>> getByCategory(String categoryId) {
        return dao.getByCategory(categoryId);
    }

    public void saveAll(List<SeriesInfo> seriesList) {
        dao.replaceAll(seriesList);
    }

    public Single<List<SeriesInfo>> getLatest() {
        return dao.getLatest();
    }

    public Single<List<SeriesInfo>> searchByName(String name) {
        return dao.searchByName(name);
    }
}
