/*
 * Writes the view model factory straight into a LiveActivity field for Dagger member injection.
 */
package com.belbefen.promax.activities;

import com.belbefen.promax.di.ViewModelFactory;

public final class LiveActivityMembersInjector {
  public static void injectLiveActivityDependency(LiveActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
