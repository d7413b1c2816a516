/*
 * Exposes series lists to the UI as LiveData and loads them from a SeriesRepository built over the
 * given DAO. Each load method subscribes to a repository stream with a consumer that calls back
 * into one of the post methods, which updates the matching MutableLiveData. Errors from every
 * stream go to logError. All subscriptions share one disposable container, which onCleared
 * empties.
 */
package com.belbefen.promax.database.series;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.belbefen.promax.model.SeriesInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.disposables.ListCompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Holds four LiveData lists, one per query. Each subscription is added to disposables so onCleared
 * can stop it.
 */
public class SeriesViewModel extends ViewModel {

    /**
     * Created in the constructor from the DAO; every load and save goes through it.
     */
    private final SeriesRepository repository;
    /**
     * Collects every load subscription and grows with each load call until onCleared clears it.
     */
    private ListCompositeDisposable disposables = new ListCompositeDisposable();
    /**
     * These four holders start with no value, so getValue returns null until the first matching
     * post.
     */
    private MutableLiveData<List<SeriesInfo>> allSeries = new MutableLiveData<>();
    private MutableLiveData<List<SeriesInfo>> searchResults = new MutableLiveData<>();
    private MutableLiveData<List<SeriesInfo>> latestSeries = new MutableLiveData<>();
    private MutableLiveData<List<SeriesInfo>> filteredSeries = new MutableLiveData<>();

    public SeriesViewModel(SeriesDao dao) {
        this.repository = new SeriesRepository(dao);
    }

    /**
     * Logs only the message at debug level; String.valueOf turns a null message into the text null
     * rather than throwing, and the stack trace is dropped.
     */
    public void logError(Throwable error) {
        Log.d("MovieViewModel", String.valueOf(error.getMessage()));
    }

    /**
     * The post methods use postValue because the consumers run on the io scheduler set by
     * observeOn, not on the main thread.
     */
    public void postFilteredSeries(List<SeriesInfo> fs) {
        filteredSeries.postValue(fs);
    }

    public void postLatestSeries(List<SeriesInfo> latest) {
        latestSeries.postValue(latest);
    }

    public void postAllSeries(List<SeriesInfo> all) {
        allSeries.postValue(all);
    }

    public void postSearchResults(List<SeriesInfo> results) {
        searchResults.postValue(results);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposing the pending subscriptions stops consumers from posting after the ViewModel is
        // gone.
        disposables.clear();
    }

    /**
     * Exact categoryId match, via getByCategory.
     */
    public void loadCategorySeries(String categoryId) {
        // Each call adds a new subscription without cancelling earlier ones; every one that emits
        // posts to filteredSeries, so the last to post wins.
        disposables.add(
                repository.getByCategory(categoryId)
                        .observeOn(Schedulers.io())
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SeriesByCategoryConsumer(this), new ErrorConsumer(this))
        );
    }

    /**
     * Blocks the calling thread while the table is cleared and refilled. It is not tracked in
     * disposables.
     */
    public void saveSeries(List<SeriesInfo> seriesList) {
        repository.saveAll(seriesList);
    }

    /**
     * Returned as LiveData so observers can read but not post; the same instance comes back every
     * time.
     */
    public LiveData<List<SeriesInfo>> getFilteredSeries() {
        return filteredSeries;
    }

    /**
     * Substring match on name, via searchByName.
     */
    public void searchSeries(String name) {
        // As with category loads, repeated searches are not cancelled, so a slower earlier search
        // can overwrite a later one's results.
        disposables.add(
                this.repository.searchByName(name)
                        .observeOn(Schedulers.io())
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SeriesSearchConsumer(this), new ErrorConsumer(this))
        );
    }

    public LiveData<List<SeriesInfo>> getLatestSeries() {
        return latestSeries;
    }

    public LiveData<List<SeriesInfo>> getAllSeries() {
        return allSeries;
    }

    public LiveData<List<SeriesInfo>> getSearchResults() {
        return searchResults;
    }

    /**
     * The result reaches this view model through AllSeriesConsumer and errors through
     * ErrorConsumer, both given this instance.
     */
    public void loadAllSeries() {
        disposables.add(
                repository.getAll()
                        .observeOn(Schedulers.io())
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .subscribe(new AllSeriesConsumer(this), new ErrorConsumer(this))
        );
    }

    /**
     * Loads up to the 10 newest series.
     */
    public void loadLatestSeries() {
        // Kept in disposables like the other loads, so onCleared cancels it if it is still
        // pending.
        disposables.add(
                repository.getLatest()
                        .observeOn(Schedulers.io())
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .subscribe(new LatestSeriesConsumer(this), new ErrorConsumer(this))
        );
    }
}
