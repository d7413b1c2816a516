/*
 * Builds SeriesCatViewModel instances for Dagger from a provider of SeriesCatDao.
 */
package com.belbefen.promax.database.seriescat;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SeriesCatViewModelFactory implements Factory<SeriesCatViewModel> {
  private final Provider<SeriesCatDao> daoProvider;

  public SeriesCatViewModelFactory(Provider<SeriesCatDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public SeriesCatViewModel get() {
    // Every get builds a new view model and asks the provider for a DAO each time.
    return newInstance(daoProvider);
  }

  public static SeriesCatViewModelFactory create(Provider<SeriesCatDao> daoProvider) {
    return new SeriesCatViewModelFactory(daoProvider);
  }

  public static SeriesCatViewModel newInstance(Provider<SeriesCatDao> daoProvider) {
    return new SeriesCatViewModel(daoProvider.get());
  }
}
