/*
 * Applies saved channel menu entries to freshly loaded video items, stores the items through
 * liveActivityViewModel.insertVideos, then opens MainActivity and finishes the splash screen.
 */
package com.belbefen.promax.activities;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.belbefen.promax.model.MenuEntry;
import com.belbefen.promax.model.VideoItem;

import java.util.List;

class ChannelLoadObserver implements Observer<List<MenuEntry>> {
    final SplashScreen splashScreen;
    final List<VideoItem> items;

    ChannelLoadObserver(SplashScreen splashScreen, List<VideoItem> items) {
        this.splashScreen = splashScreen;
        this.items = items;
    }

    @Override
    public void onChanged(List<MenuEntry> entries) {
        // A null list skips the merge; the items are still inserted and navigation still happens.
        if (entries != null) {
            for (MenuEntry entry : entries) {
                for (VideoItem item : items) {
                    // entries with flag 1 describe channels
                    if (entry.getTitle().equals(item.getStreamIcon().toString()) && entry.getFlags() == 1) {
                        // The entry's visible flag becomes the item's favourite mark, and its
                        // locked flag becomes the item's active flag.
                        item.setFav(entry.isVisible());
                        item.setActive(entry.isLocked());
                    }
                }
            }
        }
        splashScreen.liveActivityViewModel.insertVideos(items);
        splashScreen.startActivity(new Intent(splashScreen, MainActivity.class));
        splashScreen.finish();
    }
}
