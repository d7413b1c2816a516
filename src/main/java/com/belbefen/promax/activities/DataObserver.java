/*
 * Forwards each content result from an RxJava stream to the main activity, which loads it as user
 * data; errors are only logged.
 */
package com.belbefen.promax.activities;

import android.util.Log;

import com.belbefen.promax.api.ContentResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class DataObserver implements Observer<ContentResult> {
    final MainActivity mainActivity;

    @Override
    public void onComplete() {
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    DataObserver(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onNext(ContentResult contentResult) {
        this.mainActivity.loadUserData(contentResult);
    }

    @Override
    public void onError(Throwable th) {
        // String.valueOf turns a null message into text, since Log.e rejects a null message.
        Log.e("error m", String.valueOf(th.getLocalizedMessage()));
    }
}
