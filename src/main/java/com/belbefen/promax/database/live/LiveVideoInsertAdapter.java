/*
 * Binds one VideoItem at a time into a cached insert statement for live_table, which Room's
 * insertion adapter compiles from createQuery and executes for single items or whole lists. A row
 * whose key already exists is replaced rather than rejected.
 */
package com.belbefen.promax.database.live;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.belbefen.promax.model.VideoItem;

class LiveVideoInsertAdapter extends EntityInsertionAdapter<VideoItem> {
    final VideoDaoImpl dao;

    LiveVideoInsertAdapter(VideoDaoImpl videoDaoImpl,  RoomDatabase database) {
        super(database);
        this.dao = videoDaoImpl;
    }

    @Override
    protected String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL, so an item with no number set lets the
        // database assign the key, while OR REPLACE makes a non-zero id that matches an existing
        // row overwrite that row instead of failing.
        return "INSERT OR REPLACE INTO `live_table`(`id`,`num`,`name`,`streamType`,`streamId`,`streamIcon`,`epgChannelId`,`added`,`categoryId`,`customSid`,`tvArchive`,`directSource`,`tvArchiveDuration`,`favorite`,`locked`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, VideoItem videoItem) {
        // Positions 1 to 15 follow the column order in the query, so id receives getVideoNumber;
        // each nullable getter is checked first because intValue or bindString on null would
        // throw, and a null field is stored as SQL NULL instead.
        statement.bindLong(1, videoItem.getVideoNumber());
        if (videoItem.getName() == null) {
            statement.bindNull(2);
        } else {
            statement.bindLong(2, videoItem.getName().intValue());
        }
        if (videoItem.getStreamType() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, videoItem.getStreamType());
        }
        if (videoItem.getStreamId() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, videoItem.getStreamId());
        }
        if (videoItem.getStreamIcon() == null) {
            statement.bindNull(5);
        } else {
            statement.bindLong(5, videoItem.getStreamIcon().intValue());
        }
        if (videoItem.getEpgChannelId() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, videoItem.getEpgChannelId());
        }
        if (videoItem.getAdded() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, videoItem.getAdded());
        }
        if (videoItem.getCategoryId() == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, videoItem.getCategoryId());
        }
        if (videoItem.getCustomSid() == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, videoItem.getCustomSid());
        }
        if (videoItem.getTvArchive() == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, videoItem.getTvArchive());
        }
        if (videoItem.getDirectorSource() == null) {
            statement.bindNull(11);
        } else {
            statement.bindLong(11, videoItem.getDirectorSource().intValue());
        }
        if (videoItem.getTvArchiveDuration() == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, videoItem.getTvArchiveDuration());
        }
        if (videoItem.getTvArchiveNum() == null) {
            statement.bindNull(13);
        } else {
            statement.bindLong(13, videoItem.getTvArchiveNum().intValue());
        }
        // SQLite has no boolean type, so the two flags are written as 1 or 0 into the favorite and
        // locked columns.
        statement.bindLong(14, videoItem.isFav() ? 1 : 0);
        statement.bindLong(15, videoItem.isActive() ? 1 : 0);
    }
}
