/*
 * Wraps AppModule.provideLiveVideoDao as a Factory: get() obtains a database from
 * appDatabaseProvider and asks the module for its LiveVideoDao.
 */
package com.belbefen.promax.di.module;

import com.belbefen.promax.database.AppDatabase;
import com.belbefen.promax.database.live.LiveVideoDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppModule_ProvideLiveVideoDaoFactory implements Factory<LiveVideoDao> {
    private final AppModule module;
    private final Provider<AppDatabase> appDatabaseProvider;

    public AppModule_ProvideLiveVideoDaoFactory(AppModule module, Provider<AppDatabase> appDatabaseProvider) {
        this.module = module;
        this.appDatabaseProvider = appDatabaseProvider;
    }

    @Override
    public LiveVideoDao get() {
        // Nothing is cached, so each call reads the database provider again and takes the DAO from
        // whatever database it returns.
        return module.provideLiveVideoDao(appDatabaseProvider.get());
    }

    public static AppModule_ProvideLiveVideoDaoFactory create(AppModule module, Provider<AppDatabase> appDatabaseProvider) {
        return new AppModule_ProvideLiveVideoDaoFactory(module, appDatabaseProvider);
    }
}
