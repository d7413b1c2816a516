/*
 * Supplies the concrete database: it builds the SQLite open helper, registers the seven tables for
 * change tracking, empties them on request and creates each DAO lazily. The open helper's delegate
 * calls onOpened with the live connection. Each DAO getter reads its volatile field without a lock
 * and enters synchronized(this) only while the field is null. Each DAO is therefore built once per
 * database and then shared.
 */
package com.belbefen.promax.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.belbefen.promax.database.itemsettings.ItemSettingsDao;
import com.belbefen.promax.database.itemsettings.ItemSettingsDaoImpl;
import com.belbefen.promax.database.live.LiveVideoDao;
import com.belbefen.promax.database.live.VideoDaoImpl;
import com.belbefen.promax.database.livecat.LiveCatDao;
import com.belbefen.promax.database.livecat.CategoryDaoImpl;
import com.belbefen.promax.database.dao.MovieDao;
import com.belbefen.promax.database.dao.MovieDao_Impl;
import com.belbefen.promax.database.category.CategoryDao_Impl;
import com.belbefen.promax.database.series.SeriesDao;
import com.belbefen.promax.database.series.SeriesDaoImpl;
import com.belbefen.promax.database.seriescat.SeriesCatDao;
import com.belbefen.promax.database.seriescat.SeriesCatDaoImpl;

public final class AppDatabase_Impl extends AppDatabase {

  private volatile LiveVideoDao liveDao;
  private volatile LiveCatDao liveCatDao;
  private volatile MovieDao movieDao;
  private volatile com.belbefen.promax.database.category.CategoryDao categoryDao;
  private volatile SeriesDao seriesDao;
  private volatile SeriesCatDao seriesCatDao;
  private volatile ItemSettingsDao itemSettingsDao;
  /**
   * Set by createInvalidationTracker; getInvalidationTracker returns null before that has run.
   */
  private InvalidationTracker invalidationTracker;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // RoomOpenHelper receives the delegate at schema version 1 plus two identity hashes, which it
    // compares with the values stored in an existing database file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration,
        new AppDatabaseOpenHelperDelegate(this, 1, configuration),
        "1ce404b6ef2dbb42bd46977f4dda138a", "dc932331180af43c77a07b805a1fb2bd");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Called by the open helper's delegate once the schema checks pass: attaches the open database,
   * starts the invalidation tracker and runs the callbacks' onOpen.
   */
  void onOpened(SupportSQLiteDatabase _db) {
    // The connection is stored before tracker setup and callbacks run, so both already find the
    // database attached. The null check covers a builder that registered no callbacks.
    mDatabase = _db;
    internalInitInvalidationTracker(_db);
    if (mCallbacks != null) {
      for (Callback callback : mCallbacks) {
        callback.onOpen(_db);
      }
    }
  }

  @Override
  public InvalidationTracker getInvalidationTracker() {
    return invalidationTracker;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Lists the same seven tables that clearAllTables empties; only these can be observed for
    // changes through the tracker.
    return invalidationTracker = new InvalidationTracker(this, "live_table","liveCat_table","vod_table","vodCat_table","series_table","seriesCat_table","item_settings_table");
  }

  @Override
  public void clearAllTables() {
    // super calls the base class check rather than the empty override at the bottom, so Room's own
    // main-thread rule applies here. The builder's allowMainThreadQueries setting relaxes that
    // rule.
    super.assertNotMainThread();
    // Fetched outside the try, so a failure to open the database reaches the caller instead of
    // being printed.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      try {
        // All seven deletes run in one transaction; if any fails, setTransactionSuccessful is
        // skipped and endTransaction rolls every delete back.
        super.beginTransaction();
        _db.execSQL("DELETE FROM `live_table`");
        _db.execSQL("DELETE FROM `liveCat_table`");
        _db.execSQL("DELETE FROM `vod_table`");
        _db.execSQL("DELETE FROM `vodCat_table`");
        _db.execSQL("DELETE FROM `series_table`");
        _db.execSQL("DELETE FROM `seriesCat_table`");
        _db.execSQL("DELETE FROM `item_settings_table`");
        super.setTransactionSuccessful();
      } finally {
        super.endTransaction();
        // Checkpointing the write-ahead log and then vacuuming shrink the file after the deletes.
        // VACUUM runs only outside a transaction because SQLite refuses it inside one, for
        // instance when the caller already holds a transaction.
        _db.query("PRAGMA wal_checkpoint(FULL)").close();
        if (!_db.inTransaction()) {
          _db.execSQL("VACUUM");
        }
      }
    } catch (Exception e) {
      // Errors from the deletes, checkpoint or vacuum are printed and swallowed, so the caller
      // cannot tell whether the tables were emptied.
      e.printStackTrace();
    }
  }

  @Override
  public LiveVideoDao getLiveDao() {
    if (liveDao != null) {
      return liveDao;
    } else {
      synchronized(this) {
        if(liveDao == null) {
          liveDao = new VideoDaoImpl(this);
        }
        return liveDao;
      }
    }
  }

  @Override
  public LiveCatDao getLiveCatDao() {
    if (liveCatDao != null) {
      return liveCatDao;
    } else {
      synchronized(this) {
        if(liveCatDao == null) {
          liveCatDao = new CategoryDaoImpl(this);
        }
        return liveCatDao;
      }
    }
  }

  @Override
  public MovieDao getMovieDao() {
    if (movieDao != null) {
      return movieDao;
    } else {
      synchronized(this) {
        if(movieDao == null) {
          movieDao = new MovieDao_Impl(this);
        }
        return movieDao;
      }
    }
  }

  @Override
  public com.belbefen.promax.database.category.CategoryDao getCategoryDao() {
    if (categoryDao != null) {
      return categoryDao;
    } else {
      synchronized(this) {
        if(categoryDao == null) {
          categoryDao = new CategoryDao_Impl(this);
        }
        return categoryDao;
      }
    }
  }

  @Override
  public SeriesDao getSeriesDao() {
    if (seriesDao != null) {
      return seriesDao;
    } else {
      synchronized(this) {
        if(seriesDao == null) {
          seriesDao = new SeriesDaoImpl(this);
        }
        return seriesDao;
      }
    }
  }

  @Override
  public SeriesCatDao getSeriesCatDao() {
    if (seriesCatDao != null) {
      return seriesCatDao;
    } else {
      synchronized(this) {
        if(seriesCatDao == null) {
          seriesCatDao = new SeriesCatDaoImpl(this);
        }
        return seriesCatDao;
      }
    }
  }

  @Override
  public ItemSettingsDao getItemSettingsDao() {
    if (itemSettingsDao != null) {
      return itemSettingsDao;
    } else {
      synchronized(this) {
        if(itemSettingsDao == null) {
          itemSettingsDao = new ItemSettingsDaoImpl(this);
        }
        return itemSettingsDao;
      }
    }
  }

  // Turns off the main-thread check for database access.
  @Override
  public void assertNotMainThread() {}
}
