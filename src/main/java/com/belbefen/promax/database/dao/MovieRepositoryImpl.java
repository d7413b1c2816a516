/*
 * Thin pass-through from view-model calls to MovieDao: latest movie, top ten, title search, movies
 * by category, and replace-all. It adds no threading, so replaceAll blocks its caller, and each
 * Single runs its query only when subscribed.
 */
package com.belbefen.promax.database.dao;

import com.belbefen.promax.model.Movie;

import io.reactivex.Single;

import java.util.List;

public class MovieRepositoryImpl implements MovieRepository{


    private final MovieDao movieDao;

    public MovieRepositoryImpl(MovieDao movieDao) {
        this.movieDao = movieDao;
    }


    public void replaceAll(List<Movie> movies) {
        movieDao.replaceAll(movies);
    }


    public Single<Movie> getLatestMovie() {
        return movieDao.loadLatest();
    }


    public Single<List<Movie>> getTop10Movies() {
        return movieDao.loadTop10();
    }


    /**
     * The title is matched as a substring of movie names, not as an exact name.
     */
    public Single<List<Movie>> searchMovies(String movieTitle) {
        return movieDao.loadByName(movieTitle);
    }


    public Single<List<Movie>> getMoviesByCategory(String categoryId) {
        return movieDao.loadByCategory(categoryId);
    }
}
