/*
 * Creates the app database from the Application and reads each DAO from it. The factory classes
 * call these methods, feeding each DAO method a database from their own provider, so the module
 * keeps no state and every call just forwards to AppDatabase.
 */
package com.belbefen.promax.di.module;

import android.app.Application;

import com.belbefen.promax.database.AppDatabase;
import com.belbefen.promax.database.category.CategoryDao;
import com.belbefen.promax.database.dao.MovieDao;
import com.belbefen.promax.database.itemsettings.ItemSettingsDao;
import com.belbefen.promax.database.live.LiveVideoDao;
import com.belbefen.promax.database.livecat.LiveCatDao;
import com.belbefen.promax.database.series.SeriesDao;
import com.belbefen.promax.database.seriescat.SeriesCatDao;

/**
 * Provides the database and its DAOs to the hand-written AppModule_Provide*Factory classes.
 */
public class AppModule {

    public AppDatabase provideAppDatabase(Application application) {
        // Whether repeated calls share one database is decided by AppDatabase.getInstance, not by
        // this module.
        return AppDatabase.getInstance(application);
    }

    public LiveVideoDao provideLiveVideoDao(AppDatabase appDatabase) {
        // Each DAO method here dereferences its argument, so a null database fails with a
        // NullPointerException.
        return appDatabase.getLiveDao();
    }

    public LiveCatDao provideLiveCatDao(AppDatabase appDatabase) {
        return appDatabase.getLiveCatDao();
    }

    public MovieDao provideMovieDao(AppDatabase appDatabase) {
        return appDatabase.getMovieDao();
    }

    public CategoryDao provideCategoryDao(AppDatabase appDatabase) {
        return appDatabase.getCategoryDao();
    }

    public SeriesDao provideSeriesDao(AppDatabase appDatabase) {
        return appDatabase.getSeriesDao();
    }

    public SeriesCatDao provideSeriesCatDao(AppDatabase appDatabase) {
        return appDatabase.getSeriesCatDao();
    }

    public ItemSettingsDao provideItemSettingsDao(AppDatabase appDatabase) {
        return appDatabase.getItemSettingsDao();
    }
}
