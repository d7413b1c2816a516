/*
 * Gson model returned by PlayerApi.getVodInfo, splitting the reply into descriptive info and
 * playable movie_data; each getter returns null when its key is absent.
 */
package com.belbefen.promax.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.belbefen.promax.model.movie.MovieInfo;
import com.belbefen.promax.model.movie.MovieData;

import java.io.Serializable;

public class VodInfoResponse implements Serializable {

    @SerializedName("info")
    @Expose
    private MovieInfo info;
    @SerializedName("movie_data")
    @Expose
    private MovieData movieData;

    public MovieInfo getInfo() {
        return this.info;
    }

    public MovieData getMovieData() {
        return this.movieData;
    }
}
