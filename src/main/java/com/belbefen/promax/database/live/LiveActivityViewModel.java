/*
 * Holds four LiveData lists of live videos (category, search, favourites, TV archive) for a screen
 * and fills them from the repository. Each load method subscribes to a repository Single, hands a
 * result to a list-specific consumer and a failure to VideosErrorConsumer, and adds the
 * subscription to one shared composite. When the view model is cleared, that composite disposes
 * every load still pending. Consumers are given this view model. Writes (insert and update) call
 * the repository directly, without Rx.
 */
package com.belbefen.promax.database.live;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.belbefen.promax.model.VideoItem;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.disposables.ListCompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class LiveActivityViewModel extends ViewModel {
    private final VideoRepositoryImpl videoRepository;
    /**
     * One container for every load subscription; clear() in onCleared disposes them and leaves the
     * container usable.
     */
    private ListCompositeDisposable listCompositeDisposable = new ListCompositeDisposable();
    private MutableLiveData<List<VideoItem>> searchResults;
    private MutableLiveData<List<VideoItem>> categoryVideos;
    private MutableLiveData<List<VideoItem>> tvArchiveVideos;
    private MutableLiveData<List<VideoItem>> favouriteVideos;


    /**
     * The repository is built here from the DAO rather than injected, so each view model has its
     * own repository. The LiveData start with no value, so observers get nothing until the first
     * post.
     */
    public LiveActivityViewModel(LiveVideoDao videoDao) {
        searchResults = new MutableLiveData<>();
        categoryVideos = new MutableLiveData<>();
        tvArchiveVideos = new MutableLiveData<>();
        favouriteVideos = new MutableLiveData<>();
        this.videoRepository = new VideoRepositoryImpl(videoDao);
    }

    /**
     * Runs on the calling thread, with no Rx; the repository routes the list to the DAO's
     * replaceAll.
     */
    public void insertVideos(List<VideoItem> videoItems) {
        videoRepository.insertVideos(videoItems);
    }

    public void updateVideo(VideoItem video) {
        videoRepository.updateVideo(video);
    }

     /**
      * getMessage may return null; String.valueOf turns that into the text "null", so Log.d always
      * gets a message.
      */
     public void logError(Throwable e) {
        Log.d("LiveViewModel", String.valueOf(e.getMessage()));
    }

    public LiveData<List<VideoItem>> getCategoryVideos() {
        return categoryVideos;
    }
    /**
     * postValue hands the list to the main thread, so these post methods can be called from a
     * background thread. If several posts arrive before it runs, observers see only the last one.
     */
    public void postCategoryVideos(List<VideoItem> videos) {
        categoryVideos.postValue(videos);
    }

    public void postFavouriteVideos(List<VideoItem> videos) {
        favouriteVideos.postValue(videos);
    }
    public void postTvArchiveVideos(List<VideoItem> videos) {
        tvArchiveVideos.postValue(videos);
    }
    public void postSearchResults(List<VideoItem> videos) {
        searchResults.postValue(videos);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposes pending loads so their consumers get no results after the view model is gone.
        listCompositeDisposable.clear();
    }


    /**
     * Each call adds a new subscription without cancelling earlier ones, so two quick calls can
     * both deliver, in whichever order they finish.
     */
    public void loadCategoryVideos(String categoryId) {
        listCompositeDisposable.add(videoRepository.getVideosByCategory(categoryId)
                .observeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new CategoryVideosConsumer(LiveActivityViewModel.this),
                        new VideosErrorConsumer(LiveActivityViewModel.this)));
    }

    /**
     * A null query is passed on to the DAO, where the LIKE pattern becomes NULL and matches no
     * rows.
     */
    public void searchVideos(String query) {
        listCompositeDisposable.add(videoRepository.searchVideos(query)
                .observeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new SearchResultsConsumer(LiveActivityViewModel.this),
                        new VideosErrorConsumer(LiveActivityViewModel.this)));
    }
    public LiveData<List<VideoItem>> getTvArchiveVideos() {
        return tvArchiveVideos;
    }

    public LiveData<List<VideoItem>> getFavouriteVideosLiveData() {
        return favouriteVideos;
    }

    public LiveData<List<VideoItem>> getSearchResults() {
        return searchResults;
    }

    /**
     * Returns nothing despite its name; it only starts a load whose result goes to
     * FavouriteVideosConsumer.
     */
    public void getFavourites() {
        listCompositeDisposable.add(videoRepository.getFavourites()
                .observeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new FavouriteVideosConsumer(LiveActivityViewModel.this),
                        new VideosErrorConsumer(LiveActivityViewModel.this)));
    }

    public void loadTvArchiveVideos() {
        listCompositeDisposable.add(videoRepository.getTvArchiveVideos()
                .observeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new TvArchiveVideosConsumer(LiveActivityViewModel.this),
                        new VideosErrorConsumer(LiveActivityViewModel.this)));
    }


}
