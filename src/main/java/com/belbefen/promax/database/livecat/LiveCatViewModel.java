/*
 * Holds the category list for the UI as LiveData and fills it from the repository. loadCategories
 * subscribes to the DAO query; CategoryListConsumer posts results through setCategories, and
 * ErrorConsumer routes failures to showError. Subscriptions are kept in one composite that
 * onCleared clears.
 */
package com.belbefen.promax.database.livecat;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.belbefen.promax.model.VideoCategory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.disposables.ListCompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class LiveCatViewModel extends ViewModel {

    private ListCompositeDisposable listCompositeDisposable = new ListCompositeDisposable();
    private MutableLiveData<List<VideoCategory>> listMutableLiveData = new MutableLiveData<>();
    private final CategoryRepositoryImpl repository;

    public LiveCatViewModel(LiveCatDao dao) {
        repository = new CategoryRepositoryImpl(dao);
    }

    /**
     * Blocks on the caller's thread until the DAO call returns.
     */
    public void update(VideoCategory category) {
        repository.update(category);
    }

    public void replaceAll(List<VideoCategory> categories) {
        repository.replaceAll(categories);
    }


    public LiveData<List<VideoCategory>> getCategories() {
        return listMutableLiveData;
    }

    public void showError(Throwable throwable) {
        // String.valueOf turns a null message into the text "null" instead of throwing.
        Log.d("LiveCatViewModel", String.valueOf(throwable.getMessage()));
    }

    public void loadCategories() {
        // subscribeOn starts the query from the main-thread scheduler, and observeOn delivers the
        // result on an io thread. setCategories uses postValue, which accepts values from any
        // thread.
        listCompositeDisposable.add(repository.getAll()
                .observeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new CategoryListConsumer(this), new ErrorConsumer(this)));

    }

    public void setCategories(List<VideoCategory> categories) {
        listMutableLiveData.postValue(categories);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposing the pending subscriptions stops either consumer from running after the view
        // model is cleared.
        listCompositeDisposable.clear();
    }
}
