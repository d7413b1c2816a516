/*
 * Episode subclass that adds a list of episodes and reuses Episode's name and number fields for
 * the season label.
 */
package com.belbefen.promax.model;

import java.util.List;

/**
 * One season of a get_series_info reply: its label (in both the name and the number, shown in the
 * two text views of the season list) and its episodes.
 */
public class Season extends Episode {
    /**
     * Starts null; the setter stores the given list itself, so later changes to that list show up
     * here.
     */
    private List<Episode> episodeList;

    public List<Episode> getEpisodeList() {
        return episodeList;
    }

    public void setEpisodeList(List<Episode> episodeList) {
        this.episodeList = episodeList;
    }
}
