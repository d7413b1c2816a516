/*
 * Wraps AppModule.provideSeriesCatDao as a Factory: get() obtains a database from
 * appDatabaseProvider and asks the module for its SeriesCatDao.
 */
package com.belbefen.promax.di.module;

import com.belbefen.promax.database.AppDatabase;
import com.belbefen.promax.database.seriescat.SeriesCatDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppModule_ProvideSeriesCatDaoFactory implements Factory<SeriesCatDao> {
    private final AppModule module;
    private final Provider<AppDatabase> appDatabaseProvider;

    public AppModule_ProvideSeriesCatDaoFactory(AppModule module, Provider<AppDatabase> appDatabaseProvider) {
        this.module = module;
        this.appDatabaseProvider = appDatabaseProvider;
    }

    @Override
    public SeriesCatDao get() {
        // Nothing is cached, so each call reads the database provider again and takes the DAO from
        // whatever database it returns.
        return module.provideSeriesCatDao(appDatabaseProvider.get());
    }

    public static AppModule_ProvideSeriesCatDaoFactory create(AppModule module, Provider<AppDatabase> appDatabaseProvider) {
        return new AppModule_ProvideSeriesCatDaoFactory(module, appDatabaseProvider);
    }
}
