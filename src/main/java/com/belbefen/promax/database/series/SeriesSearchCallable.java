/*
 * Runs a prepared search query through Room and converts each resulting row into a SeriesInfo. The
 * DAO supplies roomDatabase, and the caller binds the search argument into the RoomSQLiteQuery
 * before passing it in. call resolves sixteen column indexes, maps rows in cursor order and
 * returns a fresh list. The query is kept for repeat calls and released in finalize. The mapping
 * matches LatestSeriesCallable column for column.
 */
package com.belbefen.promax.database.series;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.belbefen.promax.model.SeriesInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Maps each row of the prepared query to a SeriesInfo. A name matching nothing yields an
 * empty list, not null.
 */
class SeriesSearchCallable implements Callable<List<SeriesInfo>> {
    /**
     * Read only for roomDatabase whenever call runs.
     */
    final SeriesDaoImpl daoImpl;
    /**
     * Carries the bound search argument; owned here until finalize returns it to Room.
     */
    final RoomSQLiteQuery sqlQuery;

    SeriesSearchCallable(SeriesDaoImpl dao, RoomSQLiteQuery query) {
        daoImpl = dao;
        sqlQuery = query;
    }

    @Override
    public List<SeriesInfo> call() {
        // Executes the search SQL synchronously on the invoking thread, using the arguments
        // already bound into sqlQuery.
        Cursor query = daoImpl.roomDatabase.query(sqlQuery);
        try {
            // Columns are looked up by name once, before the loop. A missing column throws
            // IllegalArgumentException before any row is read.
            int idIndex = query.getColumnIndexOrThrow("id");
            int numIndex = query.getColumnIndexOrThrow("num");
            int nameIndex = query.getColumnIndexOrThrow("name");
            int seriesIdIndex = query.getColumnIndexOrThrow("seriesId");
            int coverIndex = query.getColumnIndexOrThrow("cover");
            int plotIndex = query.getColumnIndexOrThrow("plot");
            int castIndex = query.getColumnIndexOrThrow("cast");
            int directorIndex = query.getColumnIndexOrThrow("director");
            int genreIndex = query.getColumnIndexOrThrow("genre");
            int releaseDateIndex = query.getColumnIndexOrThrow("releaseDate");
            int lastModifiedIndex = query.getColumnIndexOrThrow("lastModified");
            int ratingIndex = query.getColumnIndexOrThrow("rating");
            int rating5basedIndex = query.getColumnIndexOrThrow("rating5based");
            int youtubeTrailerIndex = query.getColumnIndexOrThrow("youtubeTrailer");
            int episodeRunTimeIndex = query.getColumnIndexOrThrow("episodeRunTime");
            int categoryIdIndex = query.getColumnIndexOrThrow("categoryId");
            // Sized to the row count so the list never grows while filling.
            ArrayList<SeriesInfo> arrayList = new ArrayList<>(query.getCount());
            // For a row whose seriesId is 12 and num is NULL, the SeriesInfo gets seriesId 12 and
            // num null; text columns such as plot pass a NULL through as null.
            while (query.moveToNext()) {
                // num, seriesId and rating5based check isNull first, because getInt and getDouble
                // return 0 for NULL and would hide a missing value.
                SeriesInfo seriesInfo = new SeriesInfo(query.getInt(idIndex), query.isNull(numIndex) ? null : Integer.valueOf(query.getInt(numIndex)), query.getString(nameIndex), query.isNull(seriesIdIndex) ? null : Integer.valueOf(query.getInt(seriesIdIndex)), query.getString(coverIndex), query.getString(plotIndex), query.getString(castIndex), query.getString(directorIndex), query.getString(genreIndex), query.getString(releaseDateIndex), query.getString(lastModifiedIndex), query.getString(ratingIndex), query.isNull(rating5basedIndex) ? null : Double.valueOf(query.getDouble(rating5basedIndex)), query.getString(youtubeTrailerIndex), query.getString(episodeRunTimeIndex), query.getString(categoryIdIndex));
                arrayList.add(seriesInfo);
            }
            // Ownership of the new list passes to the caller; separate searches never share a
            // list.
            return arrayList;
        } finally {
            // Runs in finally, so the cursor is freed even if mapping a row throws.
            query.close();
        }
    }

    @Override
    public void finalize() {
        // Run by the finalizer thread, so the release waits until this object is garbage
        // collected.
        sqlQuery.release();
    }
}
