/*
 * Wraps AppModule.provideLiveCatDao as a Factory: get() obtains a database from
 * appDatabaseProvider and asks the module for its LiveCatDao.
 */
package com.belbefen.promax.di.module;

import com.belbefen.promax.database.AppDatabase;
import com.belbefen.promax.database.livecat.LiveCatDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppModule_ProvideLiveCatDaoFactory implements Factory<LiveCatDao> {
    private final AppModule module;
    private final Provider<AppDatabase> appDatabaseProvider;

    public AppModule_ProvideLiveCatDaoFactory(AppModule module, Provider<AppDatabase> appDatabaseProvider) {
        this.module = module;
        this.appDatabaseProvider = appDatabaseProvider;
    }

    @Override
    public LiveCatDao get() {
        // Nothing is cached, so each call reads the database provider again and takes the DAO from
        // whatever database it returns.
        return module.provideLiveCatDao(appDatabaseProvider.get());
    }

    public static AppModule_ProvideLiveCatDaoFactory create(AppModule module, Provider<AppDatabase> appDatabaseProvider) {
        return new AppModule_ProvideLiveCatDaoFactory(module, appDatabaseProvider);
    }
}
