/*
 * Forwards to the live activity's digit timeout handler; it holds no state, so one instance can be
 * posted repeatedly.
 */
package com.belbefen.promax.activities;

/**
 * Posted task that runs the activity's digit timeout handler.
 */
public final class DigitTimeoutRunnable implements Runnable {
    private final LiveActivity liveActivity;

    public DigitTimeoutRunnable(LiveActivity liveActivity) {
        this.liveActivity = liveActivity;
    }

    @Override
    public final void run() {
        this.liveActivity.onDigitTimeout();
    }
}
