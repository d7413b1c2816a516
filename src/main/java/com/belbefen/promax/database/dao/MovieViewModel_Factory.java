/*
 * Dagger factory for MovieViewModel. create stores a MovieDao provider, and both get and the
 * static newInstance read that provider and build a new view model on every call, with no caching.
 */
package com.belbefen.promax.database.dao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MovieViewModel_Factory implements Factory<MovieViewModel> {
  private final Provider<MovieDao> movieDaoProvider;

  public MovieViewModel_Factory(Provider<MovieDao> movieDaoProvider) {
    this.movieDaoProvider = movieDaoProvider;
  }

  @Override
  public MovieViewModel get() {
    return newInstance(movieDaoProvider);
  }

  public static MovieViewModel_Factory create(Provider<MovieDao> movieDaoProvider) {
    return new MovieViewModel_Factory(movieDaoProvider);
  }

  public static MovieViewModel newInstance(Provider<MovieDao> movieDaoProvider) {
    return new MovieViewModel(movieDaoProvider.get());
  }
}
