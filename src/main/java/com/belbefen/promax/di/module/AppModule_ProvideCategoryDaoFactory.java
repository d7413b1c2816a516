/*
 * Wraps AppModule.provideCategoryDao as a Factory: get() obtains a database from
 * appDatabaseProvider and asks the module for its CategoryDao.
 */
package com.belbefen.promax.di.module;

import com.belbefen.promax.database.AppDatabase;
import com.belbefen.promax.database.category.CategoryDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppModule_ProvideCategoryDaoFactory implements Factory<CategoryDao> {
    private final AppModule module;
    private final Provider<AppDatabase> appDatabaseProvider;

    public AppModule_ProvideCategoryDaoFactory(AppModule module, Provider<AppDatabase> appDatabaseProvider) {
        this.module = module;
        this.appDatabaseProvider = appDatabaseProvider;
    }

    @Override
    public CategoryDao get() {
        // Nothing is cached, so each call reads the database provider again and takes the DAO from
        // whatever database it returns.
        return module.provideCategoryDao(appDatabaseProvider.get());
    }

    public static AppModule_ProvideCategoryDaoFactory create(AppModule module, Provider<AppDatabase> appDatabaseProvider) {
        return new AppModule_ProvideCategoryDaoFactory(module, appDatabaseProvider);
    }
}
