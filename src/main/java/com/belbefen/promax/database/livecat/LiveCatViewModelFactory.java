/*
 * Dagger factory that builds a LiveCatViewModel from a provider of LiveCatDao. get asks the
 * provider for a DAO on each call and returns a new view model each time.
 */
package com.belbefen.promax.database.livecat;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiveCatViewModelFactory implements Factory<LiveCatViewModel> {
  private final Provider<LiveCatDao> daoProvider;

  public LiveCatViewModelFactory(Provider<LiveCatDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public LiveCatViewModel get() {
    return newInstance(daoProvider);
  }

  public static LiveCatViewModelFactory create(Provider<LiveCatDao> daoProvider) {
    return new LiveCatViewModelFactory(daoProvider);
  }

  public static LiveCatViewModel newInstance(Provider<LiveCatDao> daoProvider) {
    return new LiveCatViewModel(daoProvider.get());
  }
}
