/*
 * Lets Dagger build LiveActivityViewModel from a DAO provider. Both get() and newInstance ask the
 * provider for a DAO on each call, so every call yields a new view model holding whatever DAO the
 * provider returns at that moment.
 */
package com.belbefen.promax.database.live;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiveActivityViewModel_Factory implements Factory<LiveActivityViewModel> {
  private final Provider<LiveVideoDao> provider;

  public LiveActivityViewModel_Factory(Provider<LiveVideoDao> provider) {
    this.provider = provider;
  }

  @Override
  public LiveActivityViewModel get() {
    return newInstance(provider);
  }

  public static LiveActivityViewModel_Factory create(Provider<LiveVideoDao> provider) {
    return new LiveActivityViewModel_Factory(provider);
  }

  public static LiveActivityViewModel newInstance(Provider<LiveVideoDao> provider) {
    return new LiveActivityViewModel(provider.get());
  }
}
