/*
 * Runnable whose run only calls the live activity's hide-detail handler; when it runs is decided
 * by whoever posts it.
 */
package com.belbefen.promax.activities;

/**
 * Posted task that hides the channel detail on the live activity.
 */
public final class ChannelInfoHideRunnable implements Runnable {
    private final LiveActivity liveActivity;

    public ChannelInfoHideRunnable(LiveActivity liveActivity) {
        this.liveActivity = liveActivity;
    }

    @Override
    public final void run() {
        this.liveActivity.onHideChannelDetail();
    }
}
