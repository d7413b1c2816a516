/*
 * Executes a prepared Room query and maps its rows to VideoItem objects. The DAO's roomDatabase
 * runs the query handed in at construction. call then resolves fifteen column indexes, converts
 * each row in cursor order and returns a fresh list. The row mapping is the same as in
 * FavouriteVideosCallable and VideosByCategoryCallable, so a change to the VideoItem constructor
 * needs the same edit in all three.
 */
package com.belbefen.promax.database.live;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.belbefen.promax.model.VideoItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Runs the given Room query and maps every row of live_table columns to a VideoItem.
 */
class TvArchiveVideosCallable implements Callable<List<VideoItem>> {
    /**
     * Source of roomDatabase, read each time call runs.
     */
    final VideoDaoImpl dao;
    /**
     * Bound query reused on every call. It is released in finalize, so it must not be released
     * elsewhere while this object may still run.
     */
    final RoomSQLiteQuery query;

    TvArchiveVideosCallable(VideoDaoImpl videoDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = videoDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override
    public List<VideoItem> call() {
        // The finally block closes the cursor even when a column lookup or row mapping throws.
        Cursor query = this.dao.roomDatabase.query(this.query);
        try {
            // Lookup by name throws if the query's projection lacks any of these fifteen columns,
            // before any row is read.
            int idIndex = query.getColumnIndexOrThrow("id");
            int numIndex = query.getColumnIndexOrThrow("num");
            int nameIndex = query.getColumnIndexOrThrow("name");
            int streamTypeIndex = query.getColumnIndexOrThrow("streamType");
            int streamIdIndex = query.getColumnIndexOrThrow("streamId");
            int streamIconIndex = query.getColumnIndexOrThrow("streamIcon");
            int epgChannelIdIndex = query.getColumnIndexOrThrow("epgChannelId");
            int addedIndex = query.getColumnIndexOrThrow("added");
            int categoryIdIndex = query.getColumnIndexOrThrow("categoryId");
            int customSidIndex = query.getColumnIndexOrThrow("customSid");
            int tvArchiveIndex = query.getColumnIndexOrThrow("tvArchive");
            int directSourceIndex = query.getColumnIndexOrThrow("directSource");
            int tvArchiveDurationIndex = query.getColumnIndexOrThrow("tvArchiveDuration");
            int favoriteIndex = query.getColumnIndexOrThrow("favorite");
            int lockedIndex = query.getColumnIndexOrThrow("locked");
            // Presized from the row count. An empty result gives an empty list, never null.
            ArrayList<VideoItem> arrayList = new ArrayList<>(query.getCount());
            // The loop ends when moveToNext returns false past the last row. A row with
            // tvArchiveDuration NULL and favorite 0 gives a VideoItem with tvArchiveDuration null
            // and favorite false.
            while (true) {
                if (!query.moveToNext()) {
                    break;
                }
                // isNull guards the nullable integer columns, because getInt would turn NULL into
                // 0. String columns come back null for NULL. favorite and locked become true for
                // any nonzero value.
                arrayList.add(new VideoItem(query.getInt(idIndex), query.isNull(numIndex) ? null : Integer.valueOf(query.getInt(numIndex)), query.getString(nameIndex), query.getString(streamTypeIndex), query.isNull(streamIdIndex) ? null : Integer.valueOf(query.getInt(streamIdIndex)), query.getString(streamIconIndex), query.getString(epgChannelIdIndex), query.getString(addedIndex), query.getString(categoryIdIndex), query.getString(customSidIndex), query.isNull(tvArchiveIndex) ? null : Integer.valueOf(query.getInt(tvArchiveIndex)), query.getString(directSourceIndex), query.isNull(tvArchiveDurationIndex) ? null : Integer.valueOf(query.getInt(tvArchiveDurationIndex)), query.getInt(favoriteIndex) != 0, query.getInt(lockedIndex) != 0));
            }
            // Each call builds a new list, so a later run never changes the results of an earlier
            // one.
            return arrayList;
        } finally {
            query.close();
        }
    }

    @Override
    public void finalize() {
        // Invoked by the finalizer rather than by the caller, so the garbage collector decides
        // when the query goes back to Room.
        this.query.release();
    }
}
