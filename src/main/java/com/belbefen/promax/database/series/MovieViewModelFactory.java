package com.belbefen.promax.database.series;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MovieViewModelFactory implements Factory<MovieViewModel> {
  private final Provider<SeriesDao> daoProvider;

  public MovieViewModelFactory(Provider<SeriesDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public MovieViewModel get() {
    return newInstance(daoProvider);
  }

  public static MovieViewModelFactory create(Provider<SeriesDao> daoProvider) {
    return new MovieViewModelFactory(daoProvider);
  }

  public static MovieViewModel newInstance(Provider<SeriesDao> daoProvider) {
    return new MovieViewModel(daoProvider.get());
  }
}
