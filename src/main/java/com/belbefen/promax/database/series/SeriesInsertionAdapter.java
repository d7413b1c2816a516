/*
 * Writes SeriesInfo objects into series_table through one prepared insert. Room compiles the SQL
 * from createQuery and calls bind once per entity to fill the sixteen placeholders before
 * executing. The placeholder positions follow the column list in the SQL, so the column list and
 * bind must change together.
 */
package com.belbefen.promax.database.series;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.belbefen.promax.model.SeriesInfo;

class SeriesInsertionAdapter extends EntityInsertionAdapter<SeriesInfo> {
    final SeriesDaoImpl daoImpl;

    SeriesInsertionAdapter(SeriesDaoImpl dao, RoomDatabase database) {
        super(database);
        daoImpl = dao;
    }

    @Override
    protected String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL and any other id unchanged. For example, id 0
        // goes in as NULL and id 42 as 42. OR REPLACE makes a row that conflicts with an existing
        // key overwrite it instead of failing.
        return "INSERT OR REPLACE INTO `series_table`(`id`,`num`,`name`,`seriesId`,`cover`,`plot`,`cast`,`director`,`genre`,`releaseDate`,`lastModified`,`rating`,`rating5based`,`youtubeTrailer`,`episodeRunTime`,`categoryId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, SeriesInfo entity) {
        // id is bound without a null check, which relies on getId returning a primitive or a
        // non-null value.
        statement.bindLong(1, entity.getId());
        // Every nullable field is checked first and bound with bindNull, because bindString and
        // bindLong take no null. num and seriesId are narrowed through intValue before widening to
        // long.
        if (entity.getNum() == null) {
            statement.bindNull(2);
        } else {
            statement.bindLong(2, entity.getNum().intValue());
        }
        if (entity.getName() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.getName());
        }
        if (entity.getSeriesId() == null) {
            statement.bindNull(4);
        } else {
            statement.bindLong(4, entity.getSeriesId().intValue());
        }
        if (entity.getCover() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity.getCover());
        }
        if (entity.getPlot() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, entity.getPlot());
        }
        if (entity.getCast() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, entity.getCast());
        }
        if (entity.getDirector() == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, entity.getDirector());
        }
        if (entity.getGenre() == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, entity.getGenre());
        }
        if (entity.getReleaseDate() == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, entity.getReleaseDate());
        }
        if (entity.getLastModified() == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, entity.getLastModified());
        }
        if (entity.getRating() == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, entity.getRating());
        }
        // This check also keeps the Double from being unboxed when it is null, which would throw
        // before bindDouble ran.
        if (entity.getRating5based() == null) {
            statement.bindNull(13);
        } else {
            statement.bindDouble(13, entity.getRating5based());
        }
        if (entity.getYoutubeTrailer() == null) {
            statement.bindNull(14);
        } else {
            statement.bindString(14, entity.getYoutubeTrailer());
        }
        if (entity.getEpisodeRunTime() == null) {
            statement.bindNull(15);
        } else {
            statement.bindString(15, entity.getEpisodeRunTime());
        }
        // Index 16 is the last placeholder and pairs with the categoryId column.
        if (entity.getCategoryId() == null) {
            statement.bindNull(16);
        } else {
            statement.bindString(16, entity.getCategoryId());
        }
    }
}
