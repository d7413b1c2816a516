/*
 * Passes requests straight to the DAO, with no caching or thread switching. The returned Singles
 * are cold, so no query runs until the caller subscribes.
 */
package com.belbefen.promax.database.live;

import com.belbefen.promax.model.VideoItem;

import io.reactivex.Single;

import java.util.List;

public class VideoRepositoryImpl implements VideoRepository {
    private final LiveVideoDao dao;

    public VideoRepositoryImpl(LiveVideoDao dao) {
        this.dao = dao;
    }

    public Single<List<VideoItem>> getFavourites(){
       return dao.getFavouriteVideos();
    }
    public Single<List<VideoItem>> getVideosByCategory(String categoryId) {
        return dao.getVideosByCategory(categoryId);
    }

    /**
     * Goes through dao.update, which writes via the update adapter.
     */
    public void updateVideo(VideoItem video) {
        dao.update(video);
    }

    public void insertVideos(List<VideoItem> videoItems) {

       // Inserts go through replaceAll, not insertAll. In VideoDaoImpl that call runs inside one
       // transaction.
       dao.replaceAll(videoItems);
    }

    public Single<List<VideoItem>> getTvArchiveVideos(){return dao.getTvArchiveVideos();}

    public Single<List<VideoItem>> searchVideos(String query){
        return dao.searchVideos(query);
    }


}
