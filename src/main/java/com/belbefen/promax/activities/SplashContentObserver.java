/*
 * RxJava observer for the splash screen's content load. Each result is split into movies, VOD
 * categories, series and series categories, saved into four view models, and then handed whole to
 * the screen. Subscription and completion do nothing, so the Disposable is not kept.
 */
package com.belbefen.promax.activities;

import android.util.Log;

import com.belbefen.promax.api.ContentResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Copies one ContentResult into the splash screen's view models, then notifies the screen.
 */
class SplashContentObserver implements Observer<ContentResult> {

    final SplashScreen splashScreen;

    @Override
    public void onComplete() {

    }

    SplashContentObserver(SplashScreen screen) {
        splashScreen = screen;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(ContentResult result) {
        splashScreen.movieViewModel.saveMovies(result.getMovies());
        splashScreen.categoryViewModel.saveCategories(result.getVodCategories());
        splashScreen.seriesViewModel.saveSeries(result.getSeriesItems());
        splashScreen.seriesCatViewModel.saveSeriesCats(result.getSeriesCategories());
        // Runs last, so the screen sees view models that are already populated.
        splashScreen.onCategoriesLoaded(result);
    }

    /**
     * After onError the stream delivers no further items, so onCategoriesLoaded is never called
     * and the screen gets no signal beyond this log line.
     */
    @Override
    public void onError(Throwable e) {
        // getLocalizedMessage may be null; String.valueOf logs it as the text null.
        Log.e("error m", String.valueOf(e.getLocalizedMessage()));
    }
}
