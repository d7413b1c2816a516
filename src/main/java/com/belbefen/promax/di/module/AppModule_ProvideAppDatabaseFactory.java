/*
 * Wraps AppModule.provideAppDatabase as a Factory: get() first pulls the Application from
 * applicationProvider, then passes it to the module.
 */
package com.belbefen.promax.di.module;

import android.app.Application;

import com.belbefen.promax.database.AppDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppModule_ProvideAppDatabaseFactory implements Factory<AppDatabase> {
    private final AppModule module;
    private final Provider<Application> applicationProvider;

    public AppModule_ProvideAppDatabaseFactory(AppModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public AppDatabase get() {
        // Nothing is stored, so each get() asks the provider again and goes through
        // provideAppDatabase again.
        return module.provideAppDatabase(applicationProvider.get());
    }

    /**
     * Same as the constructor; both arguments are stored without null checks.
     */
    public static AppModule_ProvideAppDatabaseFactory create(AppModule module, Provider<Application> applicationProvider) {
        return new AppModule_ProvideAppDatabaseFactory(module, applicationProvider);
    }
}
