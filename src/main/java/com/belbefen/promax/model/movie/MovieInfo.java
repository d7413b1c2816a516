/*
 * Gson model for the info object of a VOD info reply, holding a movie's artwork, credits, ratings
 * and text. All scalar values arrive as Strings, so ratings and the release date are not parsed
 * here. Some mapped fields, such as name, actors, description and the trailer, have no getter, so
 * nothing in this class reads them.
 */
package com.belbefen.promax.model.movie;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MovieInfo implements Serializable {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("cover_big")
    @Expose
    private String coverBig;
    @SerializedName("movie_image")
    @Expose
    private String movieImage;
    @SerializedName("releasedate")
    @Expose
    private String releaseDate;
    @SerializedName("youtube_trailer")
    @Expose
    private String youtubeTrailer;
    @SerializedName("director")
    @Expose
    private String director;
    @SerializedName("actors")
    @Expose
    private String actors;
    @SerializedName("cast")
    @Expose
    private String cast;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("plot")
    @Expose
    private String plot;
    @SerializedName("age")
    @Expose
    private String age;
    @SerializedName("rating_mpaa")
    @Expose
    private String ratingMpaa;
    @SerializedName("genre")
    @Expose
    private String genre;
    @SerializedName("rating")
    @Expose
    private String rating;
    @SerializedName("backdrop_path")
    @Expose
    private List<String> backdropPath = null;

    public List<String> getBackdropPaths() {
        return backdropPath;
    }

    public String getAge() {
        return age;
    }

    /**
     * Returns the cover_big value, not movie_image, which has its own getter.
     */
    public String getCover() {
        return coverBig;
    }

    public String getCast() {
        return cast;
    }

    public String getDirector() {
        return director;
    }

    public String getGenre() {
        return genre;
    }

    public String getMovieImage() {
        return movieImage;
    }

    public String getPlot() {
        return plot;
    }

    public String getRating() {
        return rating;
    }

    public String getRatingMpaa() {
        return ratingMpaa;
    }

    public String getReleaseDate() {
        return releaseDate;
    }
}
