/*
 * Writes the dispatching injector straight into the app's package-private field, so this helper
 * has to sit in the same package.
 */
package com.belbefen.promax;

import dagger.android.DispatchingAndroidInjector;

public final class QuickPlayerAppMembersInjector {
  public static void injectObjectDispatchingAndroidInjector(QuickPlayerApp instance,
      DispatchingAndroidInjector<Object> objectDispatchingAndroidInjector) {
    instance.objectDispatchingAndroidInjector = objectDispatchingAndroidInjector;
  }
}
