/*
 * Declares the storage operations for VideoCategory records, plus one concrete method that
 * replaces the stored set by chaining two of the abstract operations.
 */
package com.belbefen.promax.database.livecat;

import com.belbefen.promax.model.VideoCategory;

import io.reactivex.Single;

import java.util.List;

public abstract class LiveCatDao {

    public abstract void insertAll(List<VideoCategory> values);

    public abstract void update(VideoCategory category);

    public abstract Single<List<VideoCategory>> getAll();

    /**
     * Deletes every row, then inserts the list; an empty list leaves the table empty.
     */
    public void replaceAll(List<VideoCategory> categories) {
        // Delete must come first; in reverse order the rows just inserted would be wiped.
        deleteAll();
        insertAll(categories);
    }

    public abstract void deleteAll();
}
