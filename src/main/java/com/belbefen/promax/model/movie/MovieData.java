/*
 * Gson model for the movie_data object of a VOD info reply, giving one movie's stream id, display
 * name and container extension.
 */
package com.belbefen.promax.model.movie;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MovieData implements Serializable {

    @SerializedName("stream_id")
    @Expose
    private Integer streamId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("container_extension")
    @Expose
    private String containerExtension;

    public String getContainerExtension() {
        return containerExtension;
    }

    public String getName() {
        return name;
    }

    public Integer getStreamId() {
        return streamId;
    }
}
