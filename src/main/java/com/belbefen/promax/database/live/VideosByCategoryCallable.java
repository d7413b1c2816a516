/*
 * Executes a prepared Room query, usually one bound with a category argument by the caller, and
 * maps each row to a VideoItem. The DAO's roomDatabase runs it, call resolves fifteen column
 * indexes by name and converts rows in cursor order into a fresh list. The bound query is kept for
 * repeated calls and returned to Room only in finalize. Column handling matches the other two
 * VideoItem callables exactly.
 */
package com.belbefen.promax.database.live;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.belbefen.promax.model.VideoItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Runs the given Room query and builds one VideoItem per live_table row.
 */
class VideosByCategoryCallable implements Callable<List<VideoItem>> {
    /**
     * Consulted only for roomDatabase whenever call runs.
     */
    final VideoDaoImpl dao;
    /**
     * Holds the bound arguments for every call; owned here and released in finalize, so nothing
     * else should release it first.
     */
    final RoomSQLiteQuery roomSQLiteQuery;

    VideosByCategoryCallable(VideoDaoImpl videoDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = videoDaoImpl;
        this.roomSQLiteQuery = roomSQLiteQuery;
    }

    @Override
    public List<VideoItem> call() {
        // The finally block always closes the cursor, whether the loop finishes or throws.
        Cursor query = this.dao.roomDatabase.query(this.roomSQLiteQuery);
        try {
            // Resolving columns by name fails fast if the query does not return all fifteen
            // expected columns.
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
            // Sized from the row count. An empty cursor produces an empty list, never null.
            ArrayList arrayList = new ArrayList(query.getCount());
            // Each pass reads the row moveToNext just reached. A row with streamId 7 and tvArchive
            // NULL yields streamId 7 and tvArchive null, not 0.
            while (true) {
                if (!query.moveToNext()) {
                    break;
                }
                // isNull keeps absent integers as null instead of the 0 that getInt returns.
                // String columns pass NULL through as null. Nonzero favorite and locked values
                // mean true.
                arrayList.add(new VideoItem(query.getInt(idIndex), query.isNull(numIndex) ? null : Integer.valueOf(query.getInt(numIndex)), query.getString(nameIndex), query.getString(streamTypeIndex), query.isNull(streamIdIndex) ? null : Integer.valueOf(query.getInt(streamIdIndex)), query.getString(streamIconIndex), query.getString(epgChannelIdIndex), query.getString(addedIndex), query.getString(categoryIdIndex), query.getString(customSidIndex), query.isNull(tvArchiveIndex) ? null : Integer.valueOf(query.getInt(tvArchiveIndex)), query.getString(directSourceIndex), query.isNull(tvArchiveDurationIndex) ? null : Integer.valueOf(query.getInt(tvArchiveDurationIndex)), query.getInt(favoriteIndex) != 0, query.getInt(lockedIndex) != 0));
            }
            // Ownership of the new list passes to the caller; repeated calls never share a list.
            return arrayList;
        } finally {
            query.close();
        }
    }

    @Override
    public void finalize() {
        // Triggered by garbage collection, so the query leaves Room's pool for as long as this
        // object stays reachable.
        this.roomSQLiteQuery.release();
    }
}
