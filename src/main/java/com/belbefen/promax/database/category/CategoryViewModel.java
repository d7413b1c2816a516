/*
 * Holds category data for the UI. loadCategories subscribes to the DAO query and, through the list
 * and error consumers, either posts the result to a LiveData or logs the error. Each subscription
 * is added to a composite so it can be disposed when the view model is cleared. saveCategories
 * writes synchronously on the calling thread.
 */
package com.belbefen.promax.database.category;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.belbefen.promax.model.VodCategory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.ListCompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CategoryViewModel extends ViewModel {

    private ListCompositeDisposable listCompositeDisposable = new ListCompositeDisposable();
    private MutableLiveData<List<VodCategory>> categories = new MutableLiveData<>();

    private final CategoryRepositoryImpl repository;


    public CategoryViewModel(CategoryDao dao) {
        this.repository = new CategoryRepositoryImpl(dao);
    }

    public void loadCategories() {
        // Each call adds a new subscription. Earlier ones keep running until they finish or the
        // view model is cleared.
        Disposable categoryDisposable = repository.getAll()
                .observeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new CategoryListConsumer(this), new CategoryErrorConsumer(this));

        listCompositeDisposable.add(categoryDisposable);

    }

    public void saveCategories(List<VodCategory> list) {
        // Blocks the calling thread while the table is deleted and refilled in one transaction.
        repository.replaceAll(list);
    }

    public LiveData<List<VodCategory>> getCategories() {
        return categories;
    }

    public void postCategories(List<VodCategory> list) {
        // postValue accepts calls from any thread and delivers the value to observers on the main
        // thread.
        this.categories.postValue(list);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // clear disposes every pending load, so no result is posted after the view model is gone,
        // and it leaves the composite usable.
        listCompositeDisposable.clear();
    }

    public void logError(Throwable e) {
        // String.valueOf turns a null message into the text null before it is logged at debug
        // level.
        Log.d("MovieCatViewModel", String.valueOf(e.getMessage()));
    }

}
