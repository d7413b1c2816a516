/*
 * Declares the data operations on stored live videos: a single-row update, a bulk insert, clearing
 * the table, and RxJava Single queries by archive, category, search text or favourite flag.
 * replaceAll is the only concrete method and builds on clear and insertAll.
 */
package com.belbefen.promax.database.live;

import com.belbefen.promax.model.VideoItem;

import io.reactivex.Single;

import java.util.List;

public abstract class LiveVideoDao {

    public abstract void update(VideoItem video);

    public abstract void insertAll(List<VideoItem> videos);

    public abstract Single<List<VideoItem>> getTvArchiveVideos();

    public abstract Single<List<VideoItem>> getVideosByCategory(String categoryId);

    public abstract Single<List<VideoItem>> searchVideos(String query);

    public abstract Single<List<VideoItem>> getFavouriteVideos();

    // Clears the table, then stores the given videos
    public void replaceAll(List<VideoItem> videos) {
        clear();
        insertAll(videos);
    }

    public abstract void clear();
}
