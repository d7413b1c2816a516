/*
 * Plain data holder with one getter and one setter per field and no checks; all three fields stay
 * null until they are set.
 */
package com.belbefen.promax.model;

/**
 * One episode of a get_series_info reply: its title, its episode number as text, and the
 * "<id>.<container_extension>" link that VodActivity plays.
 */
public class Episode {
    private String episodeName;
    /**
     * Held as text, so no number parsing happens here.
     */
    private String episodeNum;
    private String link;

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

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
