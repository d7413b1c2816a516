/*
 * Runs a prepared Room search query and turns each result row into a VideoItem. call() opens a
 * cursor on the DAO's database and looks up every column index by name once. It then walks the
 * rows, reading each column into the matching constructor argument, and closes the cursor in every
 * case. The query object goes back to Room's pool only when this callable is finalized. The DAO's
 * searchVideos wraps it in Single.fromCallable, so call() runs once per subscription.
 */
package com.belbefen.promax.database.live;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.belbefen.promax.model.VideoItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class SearchVideosCallable implements Callable<List<VideoItem>> {
   final VideoDaoImpl videoDao;
    /**
     * Holds the search text bound as parameter 1; it is read again on every call(), so one
     * instance can run more than once.
     */
    final RoomSQLiteQuery roomSQLiteQuery;
    SearchVideosCallable(VideoDaoImpl videoDao, RoomSQLiteQuery roomSQLiteQuery) {
        this.videoDao = videoDao;
        this.roomSQLiteQuery = roomSQLiteQuery;
    }
    /**
     * The release runs at garbage collection, not after call(), so the query stays usable for
     * repeated calls until then.
     */
    @Override
    public void finalize() {
        roomSQLiteQuery.release();
    }
    @Override
    public List<VideoItem> call() {
        List<VideoItem> _result_tiny = null;
        // The cursor must be closed after use; the finally below does that.
        Cursor _cusrsor_tiny = videoDao.roomDatabase.query(roomSQLiteQuery);
        try {
            // Indexes are found by name, so column order in live_table does not matter. A missing
            // column throws IllegalArgumentException before any row is read.
            final int __id_index_tiny = _cusrsor_tiny.getColumnIndexOrThrow(
                    "id");
            final int __num_index_tiny = _cusrsor_tiny.getColumnIndexOrThrow(
                    "num");
            final int __name_index_tiny = _cusrsor_tiny.getColumnIndexOrThrow(
                    "name");
            final int __streamType_index_tiny = _cusrsor_tiny.getColumnIndexOrThrow(
                    "streamType");
            final int __stream_id_index_tiny = _cusrsor_tiny.getColumnIndexOrThrow(
                    "streamId");
            final int __streamIcon_index_tiny = _cusrsor_tiny.getColumnIndexOrThrow(
                    "streamIcon");
            final int __epgChannelId_index_tiny = _cusrsor_tiny.getColumnIndexOrThrow(
                    "epgChannelId");
            final int __added_index_tiny = _cusrsor_tiny.getColumnIndexOrThrow(
                    "added");
            final int __categoryId_index_tiny = _cusrsor_tiny.getColumnIndexOrThrow(
                    "categoryId");
            final int __customSid_index_tiny = _cusrsor_tiny.getColumnIndexOrThrow(
                    "customSid");
            final int __tvArchive_index_tiny = _cusrsor_tiny.getColumnIndexOrThrow(
                    "tvArchive");
            final int __directSource_index_tiny = _cusrsor_tiny.getColumnIndexOrThrow(
                    "directSource");
            final int __tvArchiveDuration_index_tiny = _cusrsor_tiny.getColumnIndexOrThrow(
                    "tvArchiveDuration");
            // The lookup uses the column name favorite; the variable's spelling has no effect.
            final int __favouirte_index_tiny = _cusrsor_tiny.getColumnIndexOrThrow(
                    "favorite");
            final int __locked_index_tiny = _cusrsor_tiny.getColumnIndexOrThrow(
                    "locked");
            // Sized to the row count up front. A query that matches nothing still returns an empty
            // list, not null.
            _result_tiny = new ArrayList<VideoItem>(_cusrsor_tiny.getCount());
            while (_cusrsor_tiny.moveToNext()) {
                final VideoItem _item_tiny;
                final int _tmpId_small;
                _tmpId_small = _cusrsor_tiny.getInt(__id_index_tiny);
                final Integer _tmpNum_small;
                // Nullable integer columns are read into Integer, so SQL NULL stays null instead
                // of becoming 0.
                if (_cusrsor_tiny.isNull(__num_index_tiny)) {
                    _tmpNum_small = null;
                } else {
                    _tmpNum_small = _cusrsor_tiny.getInt(__num_index_tiny);
                }
                final String _tmpName_small;
                _tmpName_small = _cusrsor_tiny.getString(__name_index_tiny);
                final String _tmpStreamType_small;
                _tmpStreamType_small = _cusrsor_tiny.getString(__streamType_index_tiny);
                final Integer _tmpStreamId_small;
                if (_cusrsor_tiny.isNull(__stream_id_index_tiny)) {
                    _tmpStreamId_small = null;
                } else {
                    _tmpStreamId_small = _cusrsor_tiny.getInt(__stream_id_index_tiny);
                }
                final String _tmpStreamIcon_small;
                _tmpStreamIcon_small = _cusrsor_tiny.getString(__streamIcon_index_tiny);
                final String _tmpEpgChannelId_small;
                _tmpEpgChannelId_small = _cusrsor_tiny.getString(__epgChannelId_index_tiny);
                final String _tmpAdded_small;
                _tmpAdded_small = _cusrsor_tiny.getString(__added_index_tiny);
                final String _tmpCategoryId_small;
                _tmpCategoryId_small = _cusrsor_tiny.getString(__categoryId_index_tiny);
                final String _tmpCustomSid_small;
                _tmpCustomSid_small = _cusrsor_tiny.getString(__customSid_index_tiny);
                final Integer _tmpTvArchive_small;
                if (_cusrsor_tiny.isNull(__tvArchive_index_tiny)) {
                    _tmpTvArchive_small = null;
                } else {
                    _tmpTvArchive_small = _cusrsor_tiny.getInt(__tvArchive_index_tiny);
                }
                final String _tmpDirectSource_small;
                _tmpDirectSource_small = _cusrsor_tiny.getString(__directSource_index_tiny);
                final Integer _tmpTvArchiveDuration_small;
                if (_cusrsor_tiny.isNull(__tvArchiveDuration_index_tiny)) {
                    _tmpTvArchiveDuration_small = null;
                } else {
                    _tmpTvArchiveDuration_small = _cusrsor_tiny.getInt(__tvArchiveDuration_index_tiny);
                }
                // Booleans are stored as integers: 0 reads as false and any other value reads as
                // true, so both 1 and 2 give true.
                final boolean _tmpFavourite_small;
                final int _tmp_small;
                _tmp_small = _cusrsor_tiny.getInt(__favouirte_index_tiny);
                _tmpFavourite_small = _tmp_small != 0;
                final boolean _tmpLocked_small;
                final int _tmp_1_small;
                _tmp_1_small = _cusrsor_tiny.getInt(__locked_index_tiny);
                _tmpLocked_small = _tmp_1_small != 0;
                // Argument order must match the VideoItem constructor exactly. Swapping two String
                // columns, such as name and streamType, would still compile but mix up the fields.
                _item_tiny = new VideoItem(_tmpId_small,_tmpNum_small,_tmpName_small,_tmpStreamType_small,_tmpStreamId_small,_tmpStreamIcon_small,_tmpEpgChannelId_small,_tmpAdded_small,_tmpCategoryId_small,_tmpCustomSid_small,_tmpTvArchive_small,_tmpDirectSource_small,_tmpTvArchiveDuration_small,_tmpFavourite_small,_tmpLocked_small);
                _result_tiny.add(_item_tiny);
            }
        } finally {
            // Closing in finally frees the cursor even when a column lookup or a row read throws.
            _cusrsor_tiny.close();
        }
        return _result_tiny;
    }
}
