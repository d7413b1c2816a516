package com.belbefen.promax.activities;

import com.belbefen.promax.common.Callback2;
import com.belbefen.promax.di.ViewModelFactory;

public final class LiveActivityMembersInjector implements Callback2<LiveActivity> {
  public static void injectLiveActivityDependency(LiveActivity instance,
      ViewModelFactory viewModelFactory) {
    // Direct field assignment, which must happen before the activity reads viewModelFactory.
    instance.viewModelFactory = viewModelFactory;
  }
}
