/*
 * Implements the live_table DAO on Room. Writes go through adapters or a shared statement inside
 * explicit transactions. Reads return Singles that wrap a per-query callable. Each write follows
 * begin, setTransactionSuccessful, end, so an exception rolls the change back. Reads only build
 * and bind the query here; the callable runs it on subscription and maps the rows to VideoItem.
 */
package com.belbefen.promax.database.live;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.belbefen.promax.model.VideoItem;

import io.reactivex.Single;

import java.util.List;

public final class VideoDaoImpl extends LiveVideoDao {
    /**
     * Public so the callables in this package can open cursors on it.
     */
    public final RoomDatabase roomDatabase;
    private final EntityInsertionAdapter insertionAdapter;
    private final EntityDeletionOrUpdateAdapter updateAdapter;
    private final SharedSQLiteStatement deleteAllStatement;


    public VideoDaoImpl(RoomDatabase roomDatabase) {
        this.roomDatabase = roomDatabase;
        this.insertionAdapter = new LiveVideoInsertAdapter(this,roomDatabase);
        this.updateAdapter = new LiveVideoUpdateAdapter(this,roomDatabase);

        // One shared DELETE statement, reused across clear() calls.
        this.deleteAllStatement = new LiveVideoDeleteAllStatement(this,roomDatabase);
    }

    @Override
    public void clear() {
        // acquire hands out the compiled statement; release in finally returns it even if the
        // delete throws.
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        roomDatabase.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            // Without this mark, endTransaction rolls the delete back.
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
            deleteAllStatement.release(_stmt);
        }
    }

    // Writes the item through the update adapter, so an existing row is updated.
    @Override
    public void update(VideoItem video) {
        roomDatabase.beginTransaction();
        try {
            updateAdapter.handle(video);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    @Override
    public void insertAll(List<VideoItem> videos) {
        roomDatabase.beginTransaction();
        try {
            // The whole list goes in one transaction, so a failure on any row rolls back every
            // row.
            insertionAdapter.insert(videos);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    @Override
    public Single<List<VideoItem>> getVideosByCategory(String categoryId) {
        // Only the exact, case-sensitive text "ALL" returns every row. "all" goes to the filtered
        // branch and matches only a category literally named "all".
        if(categoryId != null && categoryId.equals("ALL")) {
            final String _sql = "SELECT * from live_table ORDER BY num asc";
            final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
            return Single.fromCallable(new VideosByCategoryCallable(this, _statement));
        }else {
            final String _sql = "SELECT * from live_table where categoryId =?  ORDER BY num asc";
            final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
            int _argIndex = 1;
            // A null id binds NULL, and categoryId = NULL is never true in SQL, so the result is
            // an empty list.
            if (categoryId == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, categoryId);
            }
            return Single.fromCallable(new VideosByCategoryCallable(this, _statement));
        }
    }

    @Override
    public Single<List<VideoItem>> getFavouriteVideos() {
        // Favourites come back sorted by name from Z to A.
        final String _sql = "SELECT * from live_table where favorite = 1 ORDER BY name desc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return Single.fromCallable(new FavouriteVideosCallable(this, _statement));
    }

    // Only channels that have a TV archive.
    @Override
    public Single<List<VideoItem>> getTvArchiveVideos() {
        // Only a stored value of exactly 1 counts; rows with NULL or any other value are left out.
        final String _sql = "SELECT * from live_table where tvArchive = 1 ORDER BY name desc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return Single.fromCallable(new TvArchiveVideosCallable(this, _statement));
    }

    @Override
    public Single<List<VideoItem>> searchVideos(final String query) {
        // Substring match, so query "news" matches "World News". A NULL query makes the whole
        // pattern NULL, so no rows match. A % or _ in the query acts as a wildcard.
        final String _sql = "SELECT * from live_table where name LIKE '%'|| ? || '%'";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (query == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, query);
        }
        return Single.fromCallable(new SearchVideosCallable(this,_statement));
    }
    @Override
    public void replaceAll(final List<VideoItem> videos) {
        // Everything the parent's replaceAll writes happens in this one transaction, so it all
        // commits together or all rolls back on an exception.
        roomDatabase.beginTransaction();
        try {
            super.replaceAll(videos);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
