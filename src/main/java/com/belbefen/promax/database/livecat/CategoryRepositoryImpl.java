/*
 * Passes each category read and write straight to a LiveCatDao, adding no caching or threading.
 * Writes run on the caller's thread, and getAll stays deferred until subscribed.
 */
package com.belbefen.promax.database.livecat;

import com.belbefen.promax.model.VideoCategory;

import io.reactivex.Single;

import java.util.List;

public class CategoryRepositoryImpl implements CategoryRepository {

    private final LiveCatDao dao;

    public CategoryRepositoryImpl(LiveCatDao dao) {
        this.dao = dao;
    }

    public Single<List<VideoCategory>> getAll() {
        return dao.getAll();
    }

    public void update(VideoCategory category) {
        dao.update(category);
    }

    public void replaceAll(List<VideoCategory> categories) {
        dao.replaceAll(categories);
    }
}
