/*
 * Holds the category list as LiveData for observers. loadSeriesCats subscribes to the repository's
 * query and keeps the subscription in a disposable container. The success consumer posts the
 * result and the error consumer logs it, and onCleared disposes anything still pending.
 */
package com.belbefen.promax.database.seriescat;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.belbefen.promax.model.LiveCategory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.disposables.ListCompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SeriesCatViewModel extends ViewModel {

    private final SeriesCatRepository repository;
    /**
     * Collects every load subscription so that onCleared can dispose all of them together.
     */
    private ListCompositeDisposable disposables = new ListCompositeDisposable();
    private MutableLiveData<List<LiveCategory>> seriesCats = new MutableLiveData<>();

    public SeriesCatViewModel(SeriesCatDao dao) {
        this.repository = new SeriesCatRepository(dao);
    }

    public void logError(Throwable error) {
        // String.valueOf keeps a null message from failing, and it logs as "null".
        Log.d("SeriesCatViewModel", String.valueOf(error.getMessage()));
    }

    public void postSeriesCats(List<LiveCategory> cats) {
        // postValue may be called off the main thread. If several values arrive before the main
        // thread runs, observers see only the last.
        seriesCats.postValue(cats);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Clearing the container disposes its subscriptions, so a late result is not posted after
        // the view model is gone.
        disposables.clear();
    }

    public void saveSeriesCats(List<LiveCategory> seriesCatList) {
        // Runs synchronously on the caller's thread, including the DAO's transaction.
        repository.replaceAll(seriesCatList);
    }

    public LiveData<List<LiveCategory>> getSeriesCats() {
        return seriesCats;
    }

    public void loadSeriesCats() {
        disposables.add(
                repository.getAll()
                        .observeOn(Schedulers.io())
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SeriesCatListConsumer(this), new SeriesCatErrorConsumer(this))
        );
    }

}
