/*
 * Wraps AppModule.provideMovieDao as a Factory: get() obtains a database from appDatabaseProvider
 * and asks the module for its MovieDao.
 */
package com.belbefen.promax.di.module;

import com.belbefen.promax.database.AppDatabase;
import com.belbefen.promax.database.dao.MovieDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppModule_ProvideMovieDaoFactory implements Factory<MovieDao> {
    private final AppModule module;
    private final Provider<AppDatabase> appDatabaseProvider;

    public AppModule_ProvideMovieDaoFactory(AppModule module, Provider<AppDatabase> appDatabaseProvider) {
        this.module = module;
        this.appDatabaseProvider = appDatabaseProvider;
    }

    @Override
    public MovieDao get() {
        // Nothing is cached, so each call reads the database provider again and takes the DAO from
        // whatever database it returns.
        return module.provideMovieDao(appDatabaseProvider.get());
    }

    public static AppModule_ProvideMovieDaoFactory create(AppModule module, Provider<AppDatabase> appDatabaseProvider) {
        return new AppModule_ProvideMovieDaoFactory(module, appDatabaseProvider);
    }
}
