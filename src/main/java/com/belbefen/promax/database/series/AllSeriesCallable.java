package com.belbefen.promax.database.series;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.belbefen.promax.model.SeriesInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Maps every row of the prepared query to a SeriesInfo. An empty table yields an empty list, not
 * null.
 */
class AllSeriesCallable implements Callable<List<SeriesInfo>> {
    final SeriesDaoImpl daoImpl;
    final RoomSQLiteQuery sqlQuery;

    AllSeriesCallable(SeriesDaoImpl dao, RoomSQLiteQuery query) {
        daoImpl = dao;
        sqlQuery = query;
    }

    @Override
    public List<SeriesInfo> call() {
        Cursor query = daoImpl.roomDatabase.query(sqlQuery);
        try {
            // Each index is resolved by name before reading rows. An absent column throws
            // IllegalArgumentException instead of reading wrong data.
            int columnIndexOrThrow = query.getColumnIndexOrThrow("id");
            int columnIndexOrThrow2 = query.getColumnIndexOrThrow("num");
            int columnIndexOrThrow3 = query.getColumnIndexOrThrow("name");
            int columnIndexOrThrow4 = query.getColumnIndexOrThrow("seriesId");
            int columnIndexOrThrow5 = query.getColumnIndexOrThrow("cover");
            int columnIndexOrThrow6 = query.getColumnIndexOrThrow("plot");
            int columnIndexOrThrow7 = query.getColumnIndexOrThrow("cast");
            int columnIndexOrThrow8 = query.getColumnIndexOrThrow("director");
            int columnIndexOrThrow9 = query.getColumnIndexOrThrow("genre");
            int columnIndexOrThrow10 = query.getColumnIndexOrThrow("releaseDate");
            int columnIndexOrThrow11 = query.getColumnIndexOrThrow("lastModified");
            int columnIndexOrThrow12 = query.getColumnIndexOrThrow("rating");
            int columnIndexOrThrow13 = query.getColumnIndexOrThrow("rating5based");
            int columnIndexOrThrow14 = query.getColumnIndexOrThrow("youtubeTrailer");
            int columnIndexOrThrow15 = query.getColumnIndexOrThrow("episodeRunTime");
            int columnIndexOrThrow16 = query.getColumnIndexOrThrow("categoryId");
            // The initial capacity equals the row count, so adding rows never resizes the list.
            ArrayList<SeriesInfo> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                // Nullable numeric columns test isNull first, since getInt and getDouble turn NULL
                // into 0. id has no such test, so a NULL id reads as 0.
                SeriesInfo seriesInfo = new SeriesInfo(query.getInt(columnIndexOrThrow), query.isNull(columnIndexOrThrow2) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow2)), query.getString(columnIndexOrThrow3), query.isNull(columnIndexOrThrow4) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow4)), query.getString(columnIndexOrThrow5), query.getString(columnIndexOrThrow6), query.getString(columnIndexOrThrow7), query.getString(columnIndexOrThrow8), query.getString(columnIndexOrThrow9), query.getString(columnIndexOrThrow10), query.getString(columnIndexOrThrow11), query.getString(columnIndexOrThrow12), query.isNull(columnIndexOrThrow13) ? null : Double.valueOf(query.getDouble(columnIndexOrThrow13)), query.getString(columnIndexOrThrow14), query.getString(columnIndexOrThrow15), query.getString(columnIndexOrThrow16));
                arrayList.add(seriesInfo);
            }
            return arrayList;
        } finally {
            // The cursor closes in finally, whether mapping succeeds or throws.
            query.close();
        }
    }

    @Override
    public void finalize() {
        sqlQuery.release();
    }
}
