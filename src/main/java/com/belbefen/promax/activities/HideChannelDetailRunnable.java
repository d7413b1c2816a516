/*
 * Wraps LiveActivity.hideChannelDetail in a Runnable so the call can be passed to a task runner.
 */
package com.belbefen.promax.activities;

public final class HideChannelDetailRunnable implements Runnable {
	private final LiveActivity liveActivity;

	public HideChannelDetailRunnable(LiveActivity liveActivity) {
		this.liveActivity = liveActivity;
	}

	@Override
	public final void run() {
		this.liveActivity.hideChannelDetail();
	}
}
