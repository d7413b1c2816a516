/*
 * Holds one stream entry that Gson maps from JSON keys such as num, stream_id, epg_channel_id and
 * tv_archive, plus three local fields: an int VideoNumber and the fav and active flags. Only the
 * two flags change after construction, through setFav and setActive; all other values are fixed
 * once the object is built and are read through getters.
 */
package com.belbefen.promax.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VideoItem {
    @Expose
    @SerializedName("num")
    private Integer name;
    @Expose
    @SerializedName("name")
    private String streamType;
    @Expose
    @SerializedName("stream_type")
    private String streamId;
    @Expose
    @SerializedName("stream_id")
    private Integer streamIcon;
    @Expose
    @SerializedName("stream_icon")
    private String epgChannelId;
    @Expose
    @SerializedName("epg_channel_id")
    private String added;
    @Expose
    @SerializedName("added")
    private String categoryId;
    @Expose
    @SerializedName("category_id")
    private String customSid;
    @Expose
    @SerializedName("custom_sid")
    private String tvArchive;
    @Expose
    @SerializedName("tv_archive")
    private Integer directorSource;
    @Expose
    @SerializedName("direct_source")
    private String tvArchiveDuration;
    @Expose
    @SerializedName("tv_archive_duration")
    private Integer tvArchiveNum;
    private int VideoNumber;
    private boolean bFav;
    private boolean bActive;

    /**
     * Takes every field in declaration order, except that VideoNumber comes first and the two
     * flags come last; Gson does not call it, because with no no-argument constructor it allocates
     * the object directly.
     */
    public VideoItem(int VideoNumber, Integer name, String streamType, String streamId,
                       Integer streamIcon, String epgChannelId, String added, String categoryId,
                       String customSid, String tvArchive, Integer directorSource,
                       String tvArchiveDuration, Integer tvArchiveNum, boolean bFav, boolean bActive) {
        this.VideoNumber = VideoNumber;
        this.name = name;
        this.streamType = streamType;
        this.streamId = streamId;
        this.streamIcon = streamIcon;
        this.epgChannelId = epgChannelId;
        this.added = added;
        this.categoryId = categoryId;
        this.customSid = customSid;
        this.tvArchive = tvArchive;
        this.directorSource = directorSource;
        this.tvArchiveDuration = tvArchiveDuration;
        this.tvArchiveNum = tvArchiveNum;
        this.bFav = bFav;
        this.bActive = bActive;
    }

    public String getCategoryId() {
        return categoryId;
    }

    /**
     * Overwrites the in-memory favourite flag; the object itself does nothing else with the
     * change.
     */
    public void setFav(boolean fav){
        bFav = fav;
    }

    public String getCustomSid() {
        return customSid;
    }

    public String getTvArchive() {
        return tvArchive;
    }

    public String getTvArchiveDuration() {
        return tvArchiveDuration;
    }

    public String getAdded() {
        return added;
    }

    public int getVideoNumber() {
        return VideoNumber;
    }

    public String getStreamType() {
        return streamType;
    }

    public Integer getName() {
        return name;
    }

    public String getEpgChannelId() {
        return epgChannelId;
    }

    public Integer getStreamIcon() {
        return streamIcon;
    }

    public String getStreamId() {
        return streamId;
    }

    public Integer getDirectorSource() {
        return directorSource;
    }

    public Integer getTvArchiveNum() {
        return tvArchiveNum;
    }

    public boolean isFav() {
        return bFav;
    }

    public boolean isActive() {
        return bActive;
    }

    /**
     * Works like setFav but for the active flag; the last call wins, and the object keeps no
     * history.
     */
    public void setActive(boolean active){
        bActive = active;
    }
}
