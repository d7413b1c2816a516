/*
 * Produces SeriesViewModel instances: get() delegates to the static newInstance, which reads a
 * SeriesDao from the provider at call time and passes it to the view model constructor.
 */
package com.belbefen.promax.database.series;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SeriesViewModelFactory implements Factory<SeriesViewModel> {
  private final Provider<SeriesDao> daoProvider;

  public SeriesViewModelFactory(Provider<SeriesDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public SeriesViewModel get() {
    // Each call builds a new view model with a freshly fetched DAO.
    return newInstance(daoProvider);
  }

  public static SeriesViewModelFactory create(Provider<SeriesDao> daoProvider) {
    return new SeriesViewModelFactory(daoProvider);
  }

  public static SeriesViewModel newInstance(Provider<SeriesDao> daoProvider) {
    return new SeriesViewModel(daoProvider.get());
  }
}
