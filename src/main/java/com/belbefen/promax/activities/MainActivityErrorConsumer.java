/*
 * RxJava error consumer that reacts to any throwable by making the main activity show its timer
 * error; the throwable is ignored.
 */
package com.belbefen.promax.activities;

import io.reactivex.functions.Consumer;

public final class MainActivityErrorConsumer implements Consumer<Throwable> {
    private final MainActivity mainActivity;

    public MainActivityErrorConsumer(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void accept(Throwable th) {
        this.mainActivity.showTimerError();
    }
}
