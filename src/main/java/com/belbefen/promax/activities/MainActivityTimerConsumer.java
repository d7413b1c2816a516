/*
 * Consumer for timer ticks that reloads the main activity's home data on each tick; the tick value
 * is ignored.
 */
package com.belbefen.promax.activities;

import io.reactivex.functions.Consumer;

public final class MainActivityTimerConsumer implements Consumer<Long> {
    private final MainActivity mainActivity;

    public MainActivityTimerConsumer(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void accept(Long tick) {
        this.mainActivity.loadHomeData();
    }
}
