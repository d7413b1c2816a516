/*
 * Writes the view model factory straight into a SplashScreen field for Dagger member injection.
 */
package com.belbefen.promax.activities;

import com.belbefen.promax.di.ViewModelFactory;

public final class SplashScreenMembersInjector {
  public static void injectSplashScreenDependency(SplashScreen instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
