package com.belbefen.promax;

import com.belbefen.promax.common.Callback2;

import dagger.android.DispatchingAndroidInjector;

public final class QuickPlayerAppMembersInjector implements Callback2<QuickPlayerApp> {
  /**
   * Assigns the field directly. androidInjector() returns null until this has run.
   */
  public static void injectObjectDispatchingAndroidInjector(QuickPlayerApp instance,
      DispatchingAndroidInjector<Object> objectDispatchingAndroidInjector) {
    instance.objectDispatchingAndroidInjector = objectDispatchingAndroidInjector;
  }
}
