package com.belbefen.promax.activities;

import com.belbefen.promax.common.Callback2;
import com.belbefen.promax.di.ViewModelFactory;

public final class SplashScreenMembersInjector implements Callback2<SplashScreen> {
  public static void injectSplashScreenDependency(SplashScreen instance,
      ViewModelFactory viewModelFactory) {
    // Direct field assignment, which must happen before the screen reads viewModelFactory.
    instance.viewModelFactory = viewModelFactory;
  }
}
