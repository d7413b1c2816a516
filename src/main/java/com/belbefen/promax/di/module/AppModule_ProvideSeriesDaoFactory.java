/*
 * Wraps AppModule.provideSeriesDao as a Factory: get() obtains a database from appDatabaseProvider
 * and asks the module for its SeriesDao.
 */
package com.belbefen.promax.di.module;

import com.belbefen.promax.database.AppDatabase;
import com.belbefen.promax.database.series.SeriesDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppModule_ProvideSeriesDaoFactory implements Factory<SeriesDao> {
    private final AppModule module;
    private final Provider<AppDatabase> appDatabaseProvider;

    public AppModule_ProvideSeriesDaoFactory(AppModule module, Provider<AppDatabase> appDatabaseProvider) {
        this.module = module;
        this.appDatabaseProvider = appDatabaseProvider;
    }

    @Override
    public SeriesDao get() {
        // Nothing is cached, so each call reads the database provider again and takes the DAO from
        // whatever database it returns.
        return module.provideSeriesDao(appDatabaseProvider.get());
    }

    public static AppModule_ProvideSeriesDaoFactory create(AppModule module, Provider<AppDatabase> appDatabaseProvider) {
        return new AppModule_ProvideSeriesDaoFactory(module, appDatabaseProvider);
    }
}
