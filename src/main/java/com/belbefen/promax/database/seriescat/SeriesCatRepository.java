/*
 * Passes category reads and replacement straight to the DAO without caching or transformation.
 */
package com.belbefen.promax.database.seriescat;

import com.belbefen.promax.model.LiveCategory;

import io.reactivex.Single;

import java.util.List;

public class SeriesCatRepository implements SeriesCatSource {

    private final SeriesCatDao dao;

    public SeriesCatRepository(SeriesCatDao dao) {
        this.dao = dao;
    }

    public Single<List<LiveCategory>> getAll() {
        return dao.getAll();
    }

    public void replaceAll(List<LiveCategory> seriesCatList) {
        dao.replaceAll(seriesCatList);
    }

}
