/*
 * Runnable that, when run, passes the video-item list of a captured content result to the main
 * activity to observe; the result's other lists are not used here.
 */
package com.belbefen.promax.activities;

import com.belbefen.promax.api.ContentResult;

class PostDataRunnable implements Runnable {
    final ContentResult homeData;
    final MainActivity mainActivity;

    PostDataRunnable(MainActivity mainActivity, ContentResult contentResult) {
        this.mainActivity = mainActivity;
        this.homeData = contentResult;
    }

    @Override
    public void run() {
        this.mainActivity.observeVideoItems(this.homeData.getVideoItems());
    }
}
