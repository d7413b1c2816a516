/*
 * Passes category reads and writes straight to the DAO, with no caching or threading added; the
 * returned Single runs its query only when subscribed.
 */
package com.belbefen.promax.database.category;

import com.belbefen.promax.model.VodCategory;

import io.reactivex.Single;

import java.util.List;

public class CategoryRepositoryImpl implements CategoryRepository {


    private final CategoryDao dao;

    public CategoryRepositoryImpl(CategoryDao dao) {
        this.dao = dao;
    }


    public Single<List<VodCategory>> getAll() {
        return dao.getAll();
    }

    public void replaceAll(List<VodCategory> categoryList) {
        dao.replaceAll(categoryList);
    }
}
