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
    final VideoDaoImpl dao;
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
            int columnIndexOrThrow = query.getColumnIndexOrThrow("id");
            int columnIndexOrThrow2 = query.getColumnIndexOrThrow("num");
            int columnIndexOrThrow3 = query.getColumnIndexOrThrow("name");
            int columnIndexOrThrow4 = query.getColumnIndexOrThrow("streamType");
            int columnIndexOrThrow5 = query.getColumnIndexOrThrow("streamId");
            int columnIndexOrThrow6 = query.getColumnIndexOrThrow("streamIcon");
            int columnIndexOrThrow7 = query.getColumnIndexOrThrow("epgChannelId");
            int columnIndexOrThrow8 = query.getColumnIndexOrThrow("added");
            int columnIndexOrThrow9 = query.getColumnIndexOrThrow("categoryId");
            int columnIndexOrThrow10 = query.getColumnIndexOrThrow("customSid");
            int columnIndexOrThrow11 = query.getColumnIndexOrThrow("tvArchive");
            int columnIndexOrThrow12 = query.getColumnIndexOrThrow("directSource");
            int columnIndexOrThrow13 = query.getColumnIndexOrThrow("tvArchiveDuration");
            int columnIndexOrThrow14 = query.getColumnIndexOrThrow("favorite");
            int columnIndexOrThrow15 = query.getColumnIndexOrThrow("locked");
            // Sized from the row count. An empty cursor produces an empty list, never null.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (true) {
                if (!query.moveToNext()) {
                    break;
                }
                // isNull keeps absent integers as null instead of the 0 that getInt returns.
                // String columns pass NULL through as null. Nonzero favorite and locked values
                // mean true.
                arrayList.add(new VideoItem(query.getInt(columnIndexOrThrow), query.isNull(columnIndexOrThrow2) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow2)), query.getString(columnIndexOrThrow3), query.getString(columnIndexOrThrow4), query.isNull(columnIndexOrThrow5) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow5)), query.getString(columnIndexOrThrow6), query.getString(columnIndexOrThrow7), query.getString(columnIndexOrThrow8), query.getString(columnIndexOrThrow9), query.getString(columnIndexOrThrow10), query.isNull(columnIndexOrThrow11) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow11)), query.getString(columnIndexOrThrow12), query.isNull(columnIndexOrThrow13) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow13)), query.getInt(columnIndexOrThrow14) != 0, query.getInt(columnIndexOrThrow15) != 0));
            }
            return arrayList;
        } finally {
            query.close();
        }
    }

    @Override
    public void finalize() {
        this.roomSQLiteQuery.release();
    }
}
