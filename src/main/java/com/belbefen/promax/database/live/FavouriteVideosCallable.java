/*
 * Runs a prepared Room query and turns its rows into VideoItem objects, so it can serve as the
 * work of a deferred or reactive query. The constructor takes the DAO, whose roomDatabase executes
 * the query, and an already bound RoomSQLiteQuery. call resolves fifteen column indexes, reads
 * rows in cursor order and returns a new list. The query is kept so call can repeat, and it goes
 * back to Room only in finalize.
 */
package com.belbefen.promax.database.live;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.belbefen.promax.model.VideoItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Runs the given Room query and turns each live_table row into a VideoItem, in cursor order.
 */
class FavouriteVideosCallable implements Callable<List<VideoItem>> {
    /**
     * Read only for its roomDatabase field, each time call runs.
     */
    final VideoDaoImpl dao;
    /**
     * Prepared query with its bound arguments, owned here until finalize releases it, so it must
     * not be released elsewhere while call may still run.
     */
    final RoomSQLiteQuery query;

    FavouriteVideosCallable(VideoDaoImpl videoDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = videoDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override
    public List<VideoItem> call() {
        // The cursor is always closed in the finally block, even if mapping a row fails.
        Cursor query = this.dao.roomDatabase.query(this.query);
        try {
            // Lookup by name throws at once if any of the fifteen expected columns is missing from
            // the result.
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
            // Capacity comes from the row count. No rows yields an empty list rather than null.
            ArrayList arrayList = new ArrayList(query.getCount());
            // moveToNext advances before each read, so the first pass lands on the first row. For
            // a row with num NULL, tvArchive 0 and locked 1, the item gets num null, tvArchive 0
            // and locked true.
            while (true) {
                if (!query.moveToNext()) {
                    break;
                }
                // Nullable integer columns are checked with isNull first, since getInt reports
                // NULL as 0. Nonzero favorite and locked values map to true.
                arrayList.add(new VideoItem(query.getInt(idIndex), query.isNull(numIndex) ? null : Integer.valueOf(query.getInt(numIndex)), query.getString(nameIndex), query.getString(streamTypeIndex), query.isNull(streamIdIndex) ? null : Integer.valueOf(query.getInt(streamIdIndex)), query.getString(streamIconIndex), query.getString(epgChannelIdIndex), query.getString(addedIndex), query.getString(categoryIdIndex), query.getString(customSidIndex), query.isNull(tvArchiveIndex) ? null : Integer.valueOf(query.getInt(tvArchiveIndex)), query.getString(directSourceIndex), query.isNull(tvArchiveDurationIndex) ? null : Integer.valueOf(query.getInt(tvArchiveDurationIndex)), query.getInt(favoriteIndex) != 0, query.getInt(lockedIndex) != 0));
            }
            // Ownership passes to the caller; the list is newly built on each call and shares
            // nothing with earlier results.
            return arrayList;
        } finally {
            query.close();
        }
    }

    @Override
    public void finalize() {
        // Runs on the garbage collector's finalizer thread at no fixed time, so the query stays
        // out of Room's pool until this object is collected.
        this.query.release();
    }
}
