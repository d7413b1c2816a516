/*
 * Declares the app's Room database with one accessor per DAO and hands out a single shared
 * instance. getInstance uses double-checked locking on the volatile field, so concurrent first
 * callers build the database only once. The context from that first call is the one used to build
 * it.
 */
package com.belbefen.promax.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.belbefen.promax.database.itemsettings.ItemSettingsDao;
import com.belbefen.promax.database.live.LiveVideoDao;
import com.belbefen.promax.database.livecat.LiveCatDao;
import com.belbefen.promax.database.dao.MovieDao;
import com.belbefen.promax.database.series.SeriesDao;
import com.belbefen.promax.database.seriescat.SeriesCatDao;

public abstract class AppDatabase extends RoomDatabase {
    private static volatile AppDatabase instance;

    public abstract LiveVideoDao getLiveDao();

    public abstract LiveCatDao getLiveCatDao();

    public abstract SeriesDao getSeriesDao();

    public abstract com.belbefen.promax.database.category.CategoryDao getCategoryDao();

    public abstract SeriesCatDao getSeriesCatDao();

    public abstract MovieDao getMovieDao();

    public abstract ItemSettingsDao getItemSettingsDao();

    public static AppDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    instance = buildDatabase(context);
                }
            }
        }
        return instance;
    }

    private static AppDatabase buildDatabase(Context context) {
        // Room finds the concrete AppDatabase_Impl by name; quick_db is the database file name.
        RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(context, AppDatabase.class, "quick_db");
        // Permits DAO queries on the UI thread, which Room otherwise rejects with an exception.
        builder.allowMainThreadQueries();
        return builder.build();
    }
}
