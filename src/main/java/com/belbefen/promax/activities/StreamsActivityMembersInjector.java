package com.belbefen.promax.activities;

import dagger.android.DispatchingAndroidInjector;

public final class StreamsActivityMembersInjector {
  public static void injectStreamsActivityInjector(StreamsActivity instance,
      DispatchingAndroidInjector<Object> injector2) {
    // Direct field assignment, which must happen before the activity uses injector for injection.
    instance.injector = injector2;
  }
}
