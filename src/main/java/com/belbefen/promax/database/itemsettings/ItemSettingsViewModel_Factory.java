package com.belbefen.promax.database.itemsettings;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds ItemSettingsViewModel instances for Dagger by keeping the DAO provider. Each get call
 * obtains a DAO from that provider and constructs a new view model with it.
 */
public final class ItemSettingsViewModel_Factory implements Factory<ItemSettingsViewModel> {
  public ItemSettingsViewModel_Factory(Provider<ItemSettingsDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public ItemSettingsViewModel get() {
    return newInstance(daoProvider);
  }

  private final Provider<ItemSettingsDao> daoProvider;

  public static ItemSettingsViewModel_Factory create(Provider<ItemSettingsDao> daoProvider) {
    return new ItemSettingsViewModel_Factory(daoProvider);
  }

  /** Proxies {@link ItemSettingsViewModel#ItemSettingsViewModel(ItemSettingsDao)}. */
  public static ItemSettingsViewModel newInstance(Provider<ItemSettingsDao> dao) {
    // The provider is queried on every call, so each view model receives whatever DAO the provider
    // yields at that moment.
    return new ItemSettingsViewModel(dao.get());
  }
}
