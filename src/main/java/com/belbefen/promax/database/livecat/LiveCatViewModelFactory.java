package com.belbefen.promax.database.livecat;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory; each get() builds a new view model.
 */
public final class LiveCatViewModelFactory implements Factory<LiveCatViewModel> {
  private final Provider<CategoryDao> daoProvider;

  public LiveCatViewModelFactory(Provider<CategoryDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public LiveCatViewModel get() {
    return newInstance(daoProvider);
  }

  public static LiveCatViewModelFactory create(Provider<CategoryDao> daoProvider) {
    return new LiveCatViewModelFactory(daoProvider);
  }

  /**
   * Reads the provider immediately, so each view model gets one DAO taken at creation time.
   */
  public static LiveCatViewModel newInstance(Provider<CategoryDao> daoProvider) {
    return new LiveCatViewModel(daoProvider.get());
  }
}
