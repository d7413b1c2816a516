/*
 * Dagger factory for CategoryViewModel. create wraps a CategoryDao provider, and both get and
 * newInstance build a new view model from that provider on every call.
 */
package com.belbefen.promax.database.category;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoryViewModel_Factory implements Factory<CategoryViewModel> {
  private final Provider<CategoryDao> categoryDaoProvider;

  public CategoryViewModel_Factory(Provider<CategoryDao> categoryDaoProvider) {
    this.categoryDaoProvider = categoryDaoProvider;
  }

  @Override
  public CategoryViewModel get() {
    return newInstance(categoryDaoProvider);
  }

  public static CategoryViewModel_Factory create(Provider<CategoryDao> categoryDaoProvider) {
    return new CategoryViewModel_Factory(categoryDaoProvider);
  }

  public static CategoryViewModel newInstance(Provider<CategoryDao> categoryDaoProvider) {
    // The provider is read on each call, so each view model gets whatever DAO the provider
    // supplies at that moment.
    return new CategoryViewModel(categoryDaoProvider.get());
  }
}
