/*
 * Binds one VideoItem into a cached UPDATE statement for live_table, which Room's update adapter
 * runs per entity, reporting how many rows changed. Fields map to the same columns, in the same
 * order and with the same null handling, as in the insert adapter.
 */
package com.belbefen.promax.database.live;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.belbefen.promax.model.VideoItem;

class LiveVideoUpdateAdapter extends EntityDeletionOrUpdateAdapter<VideoItem> {
    final VideoDaoImpl dao;

    LiveVideoUpdateAdapter(VideoDaoImpl videoDaoImpl, RoomDatabase database) {
        super(database);
        this.dao = videoDaoImpl;
    }

    @Override
    protected String createQuery() {
        // Sixteen placeholders: fifteen SET values in column order, then the id in WHERE; OR
        // REPLACE means a uniqueness conflict caused by the new values removes the conflicting row
        // instead of aborting the update.
        return "UPDATE OR REPLACE `live_table` SET `id` = ?,`num` = ?,`name` = ?,`streamType` = ?,`streamId` = ?,`streamIcon` = ?,`epgChannelId` = ?,`added` = ?,`categoryId` = ?,`customSid` = ?,`tvArchive` = ?,`directSource` = ?,`tvArchiveDuration` = ?,`favorite` = ?,`locked` = ? WHERE `id` = ?";
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, VideoItem videoItem) {
        // The id column is set from getVideoNumber, the same value bound at position 16, so the
        // key is rewritten with itself and never changes here.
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
        // Flags are stored as 1 or 0 because SQLite has no boolean type.
        statement.bindLong(14, videoItem.isFav() ? 1 : 0);
        statement.bindLong(15, videoItem.isActive() ? 1 : 0);
        // Position 16 selects the row; an item whose number matches no stored id updates nothing
        // and is not inserted, so number 42 with no row 42 leaves the table unchanged.
        statement.bindLong(16, videoItem.getVideoNumber());
    }
}
