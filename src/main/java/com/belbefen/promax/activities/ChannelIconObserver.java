/*
 * Copies stored per-channel state from menu entries onto a held list of video items, then passes
 * the list to the live-activity view model for insertion. A null entry list skips the copy, but
 * the insert still runs with the items unchanged.
 */
package com.belbefen.promax.activities;

import androidx.lifecycle.Observer;

import com.belbefen.promax.model.MenuEntry;
import com.belbefen.promax.model.VideoItem;

import java.util.List;

class ChannelIconObserver implements Observer<List<MenuEntry>> {
    final MainActivity mainActivity;
    final List<VideoItem> modifiedVideos;

    ChannelIconObserver(MainActivity mainActivity, List<VideoItem> list) {
        this.mainActivity = mainActivity;
        this.modifiedVideos = list;
    }

    @Override
    public void onChanged(List<MenuEntry> list) {
        if (list != null) {
            // Entries of kind 1 carry the stored state of a channel, matched by its icon.
            for (MenuEntry menuEntry : list) {
                for (VideoItem videoItem : this.modifiedVideos) {
                    if (menuEntry.getTitle().equals(videoItem.getStreamIcon().toString()) && menuEntry.getFlags() == 1) {
                        // The entry's visible flag becomes the favourite mark and its locked flag
                        // becomes the active mark.
                        videoItem.setFav(menuEntry.isVisible());
                        videoItem.setActive(menuEntry.isLocked());
                    }
                }
            }
        }
        this.mainActivity.liveActivityViewModel.insertVideos(this.modifiedVideos);
    }
}
