package com.belbefen.promax.database.itemsettings;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.belbefen.promax.model.MenuEntry;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.disposables.ListCompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ItemSettingsViewModel extends ViewModel {
    private MutableLiveData<List<MenuEntry>> items = new MutableLiveData<>();
    private ItemSettingsRepository repository;
    private ListCompositeDisposable disposables=new ListCompositeDisposable();

    public ItemSettingsViewModel(ItemSettingsDao dao){
        this.repository=new ItemSettingsRepository(dao);
    }

    public void onItemsLoaded(MutableLiveData<List<MenuEntry>> target, List<MenuEntry> entries){
            // postValue accepts lists from a background thread. Observers see only the latest of
            // several quick posts.
            target.postValue(entries);
    }

    public void onError(Throwable throwable){
          // getMessage may be null; String.valueOf logs it as the text null.
          Log.d("ItemSettingsViewModel", String.valueOf(throwable.getMessage()));
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposes pending loads so they stop calling back into a cleared model.
        disposables.clear();
    }

    public void load(int origin){
        // The query runs on the subscribeOn thread and the consumers on io, which is why
        // onItemsLoaded uses postValue. Each load gets its own LiveData, which getItems returns
        // until the next load, so a channel list and a category list never reach the same observer.
        items = new MutableLiveData<>();
        this.disposables.add(this.repository.getByOrigin(origin)
                .observeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ItemSettingsListConsumer(this, items),new ItemSettingsErrorConsumer(this)));
    }
    public void save(MenuEntry entry){
        // Writes run synchronously on the calling thread.
        this.repository.save(entry);
    }

    public void saveAll(List<MenuEntry> list){
        this.repository.saveAll(list);
    }

    public LiveData<List<MenuEntry>> getItems(){
        return this.items;
    }


}
