/*
 * Wraps AppModule.provideItemSettingsDao as a Factory: get() obtains a database from
 * appDatabaseProvider and asks the module for its ItemSettingsDao.
 */
package com.belbefen.promax.di.module;

import com.belbefen.promax.database.AppDatabase;
import com.belbefen.promax.database.itemsettings.ItemSettingsDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppModule_ProvideItemSettingsDaoFactory implements Factory<ItemSettingsDao> {
    private final AppModule module;
    private final Provider<AppDatabase> appDatabaseProvider;

    public AppModule_ProvideItemSettingsDaoFactory(AppModule module, Provider<AppDatabase> appDatabaseProvider) {
        this.module = module;
        this.appDatabaseProvider = appDatabaseProvider;
    }

    @Override
    public ItemSettingsDao get() {
        // Nothing is cached, so each call reads the database provider again and takes the DAO from
        // whatever database it returns.
        return module.provideItemSettingsDao(appDatabaseProvider.get());
    }

    public static AppModule_ProvideItemSettingsDaoFactory create(AppModule module, Provider<AppDatabase> appDatabaseProvider) {
        return new AppModule_ProvideItemSettingsDaoFactory(module, appDatabaseProvider);
    }
}
