package com.belbefen.promax.model;

import java.util.List;

/**
 * One season of a get_series_info reply: its label (shown in both text views of the season list)
 * and its episodes.
 */
public class Season {
    private String episodeName;
    private String episodeNum;
    private List<Episode> episodeList;

    public String getEpisodeName() {
        return episodeName;
    }

    public void setEpisodeName(String episodeName) {
        this.episodeName = episodeName;
    }

    public String getEpisodeNum() {
        return episodeNum;
    }

    public void setEpisodeNum(String episodeNum) {
        this.episodeNum = episodeNum;
    }

    public List<Episode> getEpisodeList() {
        return episodeList;
    }

    public void setEpisodeList(List<Episode> episodeList) {
        this.episodeList = episodeList;
    }
}
