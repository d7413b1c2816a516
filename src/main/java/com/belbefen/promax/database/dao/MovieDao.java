/*
 * Declares the movie reads and writes as abstract methods for an implementing subclass, and builds
 * one concrete operation on top of them: replaceAll swaps the stored movies for a new batch by
 * calling clear and then insertAll. The order matters, because inserting first and clearing second
 * would leave the table empty. Passing an empty list also leaves the table empty.
 */
package com.belbefen.promax.database.dao;

import com.belbefen.promax.model.Movie;

import io.reactivex.Single;

import java.util.List;

public abstract class MovieDao {

    // ------------------------------------------------------------------------------------------
    // SELECT
    // ------------------------------------------------------------------------------------------
    public abstract Single<List<Movie>> loadTop10();

    public abstract Single<Movie> loadLatest();

    /**
     * Each select wraps its result in an RxJava Single, which delivers exactly one value or one
     * error to its subscriber; loadLatest yields a single Movie rather than a list.
     */
    public abstract Single<List<Movie>> loadByCategory(String categoryId);

    public abstract Single<List<Movie>> loadByName(String movieName);

    // ------------------------------------------------------------------------------------------
    // INSERT
    // ------------------------------------------------------------------------------------------
    public abstract void insertAll(List<Movie> movies);

    // ------------------------------------------------------------------------------------------
    // DELETE
    // ------------------------------------------------------------------------------------------
    public abstract void clear();

    // ------------------------------------------------------------------------------------------
    // OTHER
    // ------------------------------------------------------------------------------------------
    // Replace all movie details to the vod_table
    // ------------------------------------------------------------------------------------------
    public void replaceAll(List<Movie> movies) {
        // clear all movies
        clear();
        // insert the new batch of movies
        insertAll(movies);
    }
}
