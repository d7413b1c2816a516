/*
 * Supplies Room's open helper with this database's schema steps. createAllTables builds seven
 * content tables plus room_master_table, dropAllTables removes the seven, and onCreate passes a
 * fresh database to the configured callbacks. onOpen checks every table against a hand-written
 * column map before telling AppDatabase_Impl it is open. The DDL strings and the maps describe the
 * same schema twice, and neither declares any index or foreign key.
 */
package com.belbefen.promax.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Bridges the Room open helper to this app's schema: it creates, drops and checks the seven
 * content tables plus room_master_table for an AppDatabase_Impl.
 */
class AppDatabaseOpenHelperDelegate extends RoomOpenHelper.Delegate {
    /**
     * Read only in onCreate, for its callbacks list; a null configuration means no callbacks run.
     */
    final DatabaseConfiguration databaseConfiguration;
    /**
     * Receives onOpened as the last step of onOpen, so it hears about an open only when all seven
     * tables have passed the check.
     */
    final AppDatabase_Impl appDatabase;

    /**
     * The version goes to the superclass, which uses it to decide whether the database on disk
     * needs creating or migrating.
     */
    AppDatabaseOpenHelperDelegate(AppDatabase_Impl appDatabase, int version, DatabaseConfiguration databaseConfiguration) {
        super(version);
        // The constructor only stores references; no SQL runs until the open helper calls one of
        // the methods below.
        this.appDatabase = appDatabase;
        this.databaseConfiguration = databaseConfiguration;
    }

    /**
     * Runs after the tables exist. Each registered callback is called once, in list order. With no
     * configuration or no callback list, nothing runs.
     */
    @Override     protected void onCreate(SupportSQLiteDatabase _db) {
        // The null checks use this local, but the loop reads the field again. The field is final,
        // so both see the same configuration.
        DatabaseConfiguration configuration = this.databaseConfiguration;
        if (configuration != null) {
            List<RoomDatabase.Callback> list = configuration.callbacks;
            if (list != null) {
                // The size is read once before the loop. With three callbacks, indexes 0, 1 and 2
                // get onCreate with the same database, and a callback added to the list during the
                // loop is not reached.
                int _size = list.size();
                for (int _i = 0; _i < _size; _i++) {
                    // An exception thrown by one callback ends the loop, so the callbacks after it
                    // are not called.
                    this.databaseConfiguration.callbacks.get(_i).onCreate(_db);
                }
            }
        }
    }

    /**
     * Drops every table that createAllTables makes except room_master_table. IF EXISTS lets this
     * succeed on a partly built schema. Order does not matter because no table declares a foreign
     * key.
     */
    @Override     protected void dropAllTables(SupportSQLiteDatabase _db) {
        // A table missing from this list would survive a drop, and a later IF NOT EXISTS create
        // would keep its old columns and rows, which onOpen would then compare against the maps.
        _db.execSQL("DROP TABLE IF EXISTS `live_table`");
        _db.execSQL("DROP TABLE IF EXISTS `liveCat_table`");
        _db.execSQL("DROP TABLE IF EXISTS `vod_table`");
        _db.execSQL("DROP TABLE IF EXISTS `vodCat_table`");
        _db.execSQL("DROP TABLE IF EXISTS `series_table`");
        _db.execSQL("DROP TABLE IF EXISTS `seriesCat_table`");
        // item_settings_table is dropped with the rest, so a rebuild also loses its stored order,
        // favorite and lock values.
        _db.execSQL("DROP TABLE IF EXISTS `item_settings_table`");
    }

    /**
     * Every statement uses IF NOT EXISTS, so running this on an existing file leaves present
     * tables and their rows alone. Any column change here must be mirrored in the matching map in
     * onOpen, or opening will throw.
     */
    @Override     protected void createAllTables(SupportSQLiteDatabase _db) {
        // AUTOINCREMENT makes SQLite hand out ids that are never reused after deletes. Only id,
        // favorite and locked are NOT NULL, so an insert must supply favorite and locked, while
        // every other column may be left null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `live_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `num` INTEGER, `name` TEXT, `streamType` TEXT, `streamId` INTEGER, `streamIcon` TEXT, `epgChannelId` TEXT, `added` TEXT, `categoryId` TEXT, `customSid` TEXT, `tvArchive` INTEGER, `directSource` TEXT, `tvArchiveDuration` INTEGER, `favorite` INTEGER NOT NULL, `locked` INTEGER NOT NULL)");
        // liveCat_table adds NOT NULL locked and orderId columns to the categoryId, categoryName
        // and parentId columns that vodCat_table and seriesCat_table also have.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `liveCat_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `categoryId` TEXT, `categoryName` TEXT, `parentId` INTEGER, `locked` INTEGER NOT NULL, `orderId` INTEGER NOT NULL)");
        // vod_table has a favorite flag but no locked column, and its rating5based is TEXT;
        // containerExtension exists only in this table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `vod_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `num` INTEGER, `name` TEXT, `streamType` TEXT, `streamId` INTEGER, `streamIcon` TEXT, `rating` TEXT, `rating5based` TEXT, `added` TEXT, `categoryId` TEXT, `containerExtension` TEXT, `customSid` TEXT, `directSource` TEXT, `favorite` INTEGER NOT NULL)");
        // vodCat_table and seriesCat_table have identical columns; only their names differ.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `vodCat_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `categoryId` TEXT, `categoryName` TEXT, `parentId` INTEGER)");
        // series_table has no favorite or locked flag, and every column besides id is nullable.
        // seriesId is an ordinary column, separate from the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `series_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `num` INTEGER, `name` TEXT, `seriesId` INTEGER, `cover` TEXT, `plot` TEXT, `cast` TEXT, `director` TEXT, `genre` TEXT, `releaseDate` TEXT, `lastModified` TEXT, `rating` TEXT, `rating5based` REAL, `youtubeTrailer` TEXT, `episodeRunTime` TEXT, `categoryId` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `seriesCat_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `categoryId` TEXT, `categoryName` TEXT, `parentId` INTEGER)");
        // No UNIQUE constraint or index is declared on entityId, so several rows may carry the
        // same entityId. The four order and flag columns all need values on insert.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `item_settings_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `entityId` TEXT, `itemOrder` INTEGER NOT NULL, `isFavorite` INTEGER NOT NULL, `isLocked` INTEGER NOT NULL, `origin` INTEGER NOT NULL)");
        // room_master_table uses a plain INTEGER PRIMARY KEY without AUTOINCREMENT, so the
        // explicit id in the next insert is kept as given. onOpen does not check this table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id 42 with INSERT OR REPLACE keeps exactly one row in room_master_table,
        // however often this runs.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"1ce404b6ef2dbb42bd46977f4dda138a\")");
    }

    /**
     * Reads each table's live schema and compares it with the expected columns. The first mismatch
     * throws IllegalStateException, which aborts the open and names both versions of the table.
     */
    @Override     protected void onOpen(SupportSQLiteDatabase _db) {
        // The maps are checked in a fixed order: live, liveCat, vod, vodCat, series, seriesCat,
        // item_settings. If vod_table lacked containerExtension, the first two checks would pass,
        // the third would throw, and the later checks and onOpened would never run. Each map's
        // initial capacity equals its table's column count, 15 here.
        HashMap<String, TableInfo.Column> _columnsLiveTable = new HashMap<>(15);
        // TableInfo.Column takes name, SQL type, not-null flag and primary-key position. Position
        // 1 marks the sole key column; 0 means not part of the key.
        _columnsLiveTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsLiveTable.put("num", new TableInfo.Column("num", "INTEGER", false, 0));
        _columnsLiveTable.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsLiveTable.put("streamType", new TableInfo.Column("streamType", "TEXT", false, 0));
        _columnsLiveTable.put("streamId", new TableInfo.Column("streamId", "INTEGER", false, 0));
        _columnsLiveTable.put("streamIcon", new TableInfo.Column("streamIcon", "TEXT", false, 0));
        _columnsLiveTable.put("epgChannelId", new TableInfo.Column("epgChannelId", "TEXT", false, 0));
        _columnsLiveTable.put("added", new TableInfo.Column("added", "TEXT", false, 0));
        _columnsLiveTable.put("categoryId", new TableInfo.Column("categoryId", "TEXT", false, 0));
        _columnsLiveTable.put("customSid", new TableInfo.Column("customSid", "TEXT", false, 0));
        _columnsLiveTable.put("tvArchive", new TableInfo.Column("tvArchive", "INTEGER", false, 0));
        _columnsLiveTable.put("directSource", new TableInfo.Column("directSource", "TEXT", false, 0));
        _columnsLiveTable.put("tvArchiveDuration", new TableInfo.Column("tvArchiveDuration", "INTEGER", false, 0));
        // The not-null flag must match the DDL. favorite and locked are declared INTEGER NOT NULL,
        // so they are true here, while nullable columns such as num are false.
        _columnsLiveTable.put("favorite", new TableInfo.Column("favorite", "INTEGER", true, 0));
        _columnsLiveTable.put("locked", new TableInfo.Column("locked", "INTEGER", true, 0));
        // The two empty sets mean no foreign keys and no indices are expected. Adding either to
        // the CREATE statement without listing it here makes equals fail.
        TableInfo _infoLiveTable = new TableInfo("live_table", _columnsLiveTable, new HashSet(0), new HashSet(0));
        // TableInfo.read builds the same kind of object from what SQLite reports for the table now
        // on disk, so expected and found are compared in one form.
        TableInfo _existingLiveTable = TableInfo.read(_db, "live_table");
        // The comparison covers the whole table. One extra, missing or retyped column, such as a
        // column left over from an older build, is enough to fail.
        if (!_infoLiveTable.equals(_existingLiveTable)) {
            // The text in parentheses only labels the message; nothing here reads it back.
            throw new IllegalStateException("Migration didn't properly handle live_table(com.belbefen.promax.model.LiveStream).\n Expected:\n" + _infoLiveTable + "\n Found:\n" + _existingLiveTable);
        }
        // Six entries. locked and orderId are flagged true because liveCat_table declares them NOT
        // NULL, while categoryId, categoryName and parentId are nullable.
        HashMap<String, TableInfo.Column> _columnsLiveCatTable = new HashMap<>(6);
        _columnsLiveCatTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsLiveCatTable.put("categoryId", new TableInfo.Column("categoryId", "TEXT", false, 0));
        _columnsLiveCatTable.put("categoryName", new TableInfo.Column("categoryName", "TEXT", false, 0));
        _columnsLiveCatTable.put("parentId", new TableInfo.Column("parentId", "INTEGER", false, 0));
        _columnsLiveCatTable.put("locked", new TableInfo.Column("locked", "INTEGER", true, 0));
        _columnsLiveCatTable.put("orderId", new TableInfo.Column("orderId", "INTEGER", true, 0));
        TableInfo _infoLiveCatTable = new TableInfo("liveCat_table", _columnsLiveCatTable, new HashSet(0), new HashSet(0));
        TableInfo _existingLiveCatTable = TableInfo.read(_db, "liveCat_table");
        // Reaching this check means live_table already matched. A failure here leaves vod_table
        // and the later tables unchecked.
        if (!_infoLiveCatTable.equals(_existingLiveCatTable)) {
            throw new IllegalStateException("Migration didn't properly handle liveCat_table(com.belbefen.promax.model.LiveCategory).\n Expected:\n" + _infoLiveCatTable + "\n Found:\n" + _existingLiveCatTable);
        }
        // Fourteen entries. Besides id, only favorite is flagged not-null, matching vod_table's
        // single NOT NULL flag column.
        HashMap<String, TableInfo.Column> _columnsVodTable = new HashMap<>(14);
        _columnsVodTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsVodTable.put("num", new TableInfo.Column("num", "INTEGER", false, 0));
        _columnsVodTable.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsVodTable.put("streamType", new TableInfo.Column("streamType", "TEXT", false, 0));
        _columnsVodTable.put("streamId", new TableInfo.Column("streamId", "INTEGER", false, 0));
        _columnsVodTable.put("streamIcon", new TableInfo.Column("streamIcon", "TEXT", false, 0));
        _columnsVodTable.put("rating", new TableInfo.Column("rating", "TEXT", false, 0));
        // rating5based is TEXT here but REAL in series_table. Each map follows its own table's
        // CREATE statement, so the two must not be unified.
        _columnsVodTable.put("rating5based", new TableInfo.Column("rating5based", "TEXT", false, 0));
        _columnsVodTable.put("added", new TableInfo.Column("added", "TEXT", false, 0));
        _columnsVodTable.put("categoryId", new TableInfo.Column("categoryId", "TEXT", false, 0));
        _columnsVodTable.put("containerExtension", new TableInfo.Column("containerExtension", "TEXT", false, 0));
        _columnsVodTable.put("customSid", new TableInfo.Column("customSid", "TEXT", false, 0));
        _columnsVodTable.put("directSource", new TableInfo.Column("directSource", "TEXT", false, 0));
        _columnsVodTable.put("favorite", new TableInfo.Column("favorite", "INTEGER", true, 0));
        TableInfo _infoVodTable = new TableInfo("vod_table", _columnsVodTable, new HashSet(0), new HashSet(0));
        TableInfo _existingVodTable = TableInfo.read(_db, "vod_table");
        // Columns are compared as maps keyed by name, so the order of columns in the CREATE
        // statement does not affect this check.
        if (!_infoVodTable.equals(_existingVodTable)) {
            throw new IllegalStateException("Migration didn't properly handle vod_table(com.belbefen.promax.model.VodStream).\n Expected:\n" + _infoVodTable + "\n Found:\n" + _existingVodTable);
        }
        // This map and the seriesCat_table map below hold the same four columns, since the two
        // tables share a layout.
        HashMap<String, TableInfo.Column> _columnsVodCatTable = new HashMap<>(4);
        _columnsVodCatTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsVodCatTable.put("categoryId", new TableInfo.Column("categoryId", "TEXT", false, 0));
        _columnsVodCatTable.put("categoryName", new TableInfo.Column("categoryName", "TEXT", false, 0));
        _columnsVodCatTable.put("parentId", new TableInfo.Column("parentId", "INTEGER", false, 0));
        TableInfo _infoVodCatTable = new TableInfo("vodCat_table", _columnsVodCatTable, new HashSet(0), new HashSet(0));
        TableInfo _existingVodCatTable = TableInfo.read(_db, "vodCat_table");
        // vodCat_table is checked on its own. A match here says nothing about seriesCat_table,
        // which is read separately below.
        if (!_infoVodCatTable.equals(_existingVodCatTable)) {
            throw new IllegalStateException("Migration didn't properly handle vodCat_table(com.belbefen.promax.model.VodCategory).\n Expected:\n" + _infoVodCatTable + "\n Found:\n" + _existingVodCatTable);
        }
        // Sixteen entries, none flagged not-null except id, because series_table declares no other
        // NOT NULL column.
        HashMap<String, TableInfo.Column> _columnsSeriesTable = new HashMap<>(16);
        _columnsSeriesTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsSeriesTable.put("num", new TableInfo.Column("num", "INTEGER", false, 0));
        _columnsSeriesTable.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsSeriesTable.put("seriesId", new TableInfo.Column("seriesId", "INTEGER", false, 0));
        _columnsSeriesTable.put("cover", new TableInfo.Column("cover", "TEXT", false, 0));
        _columnsSeriesTable.put("plot", new TableInfo.Column("plot", "TEXT", false, 0));
        _columnsSeriesTable.put("cast", new TableInfo.Column("cast", "TEXT", false, 0));
        _columnsSeriesTable.put("director", new TableInfo.Column("director", "TEXT", false, 0));
        _columnsSeriesTable.put("genre", new TableInfo.Column("genre", "TEXT", false, 0));
        _columnsSeriesTable.put("releaseDate", new TableInfo.Column("releaseDate", "TEXT", false, 0));
        _columnsSeriesTable.put("lastModified", new TableInfo.Column("lastModified", "TEXT", false, 0));
        _columnsSeriesTable.put("rating", new TableInfo.Column("rating", "TEXT", false, 0));
        _columnsSeriesTable.put("rating5based", new TableInfo.Column("rating5based", "REAL", false, 0));
        _columnsSeriesTable.put("youtubeTrailer", new TableInfo.Column("youtubeTrailer", "TEXT", false, 0));
        _columnsSeriesTable.put("episodeRunTime", new TableInfo.Column("episodeRunTime", "TEXT", false, 0));
        _columnsSeriesTable.put("categoryId", new TableInfo.Column("categoryId", "TEXT", false, 0));
        TableInfo _infoSeriesTable = new TableInfo("series_table", _columnsSeriesTable, new HashSet(0), new HashSet(0));
        TableInfo _existingSeriesTable = TableInfo.read(_db, "series_table");
        // A series_table whose rating5based column were TEXT, as in vod_table, would fail here.
        if (!_infoSeriesTable.equals(_existingSeriesTable)) {
            throw new IllegalStateException("Migration didn't properly handle series_table(com.belbefen.promax.model.SeriesStream).\n Expected:\n" + _infoSeriesTable + "\n Found:\n" + _existingSeriesTable);
        }
        // These four entries mirror the seriesCat_table DDL.
        HashMap<String, TableInfo.Column> _columnsSeriesCatTable = new HashMap<>(4);
        _columnsSeriesCatTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsSeriesCatTable.put("categoryId", new TableInfo.Column("categoryId", "TEXT", false, 0));
        _columnsSeriesCatTable.put("categoryName", new TableInfo.Column("categoryName", "TEXT", false, 0));
        _columnsSeriesCatTable.put("parentId", new TableInfo.Column("parentId", "INTEGER", false, 0));
        TableInfo _infoSeriesCatTable = new TableInfo("seriesCat_table", _columnsSeriesCatTable, new HashSet(0), new HashSet(0));
        TableInfo _existingSeriesCatTable = TableInfo.read(_db, "seriesCat_table");
        if (!_infoSeriesCatTable.equals(_existingSeriesCatTable)) {
            throw new IllegalStateException("Migration didn't properly handle seriesCat_table(com.belbefen.promax.model.SeriesCategory).\n Expected:\n" + _infoSeriesCatTable + "\n Found:\n" + _existingSeriesCatTable);
        }
        // In item_settings_table only entityId may be null. itemOrder, isFavorite, isLocked and
        // origin are all NOT NULL, as declared in createAllTables.
        HashMap<String, TableInfo.Column> _columnsItemSettingsTable = new HashMap<>(6);
        _columnsItemSettingsTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsItemSettingsTable.put("entityId", new TableInfo.Column("entityId", "TEXT", false, 0));
        _columnsItemSettingsTable.put("itemOrder", new TableInfo.Column("itemOrder", "INTEGER", true, 0));
        _columnsItemSettingsTable.put("isFavorite", new TableInfo.Column("isFavorite", "INTEGER", true, 0));
        _columnsItemSettingsTable.put("isLocked", new TableInfo.Column("isLocked", "INTEGER", true, 0));
        _columnsItemSettingsTable.put("origin", new TableInfo.Column("origin", "INTEGER", true, 0));
        TableInfo _infoItemSettingsTable = new TableInfo("item_settings_table", _columnsItemSettingsTable, new HashSet(0), new HashSet(0));
        TableInfo _existingItemSettingsTable = TableInfo.read(_db, "item_settings_table");
        // This is the last table check; passing it is what lets the call below run.
        if (!_infoItemSettingsTable.equals(_existingItemSettingsTable)) {
            throw new IllegalStateException("Migration didn't properly handle item_settings_table(com.belbefen.promax.model.ItemSettings).\n Expected:\n" + _infoItemSettingsTable + "\n Found:\n" + _existingItemSettingsTable);
        }
        // Runs only after all seven tables matched; any throw above leaves AppDatabase_Impl
        // without this call.
        appDatabase.onOpened(_db);
    }

    @Override     protected void validateMigration(SupportSQLiteDatabase _db) {
    }
}
