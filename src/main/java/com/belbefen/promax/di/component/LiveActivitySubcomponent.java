/*
 * Injects a LiveActivity with two values taken from the app component: a fragment dispatcher and
 * the shared ViewModelFactory. The dispatcher maps three fragment classes to the app component's
 * fragment builder providers, so fragments hosted by this activity are injected through those
 * builders.
 */
package com.belbefen.promax.di.component;

import com.belbefen.promax.activities.InjectableActivityMembersInjector;
import com.belbefen.promax.activities.LiveActivity;
import com.belbefen.promax.activities.LiveActivityMembersInjector;
import com.belbefen.promax.di.module.LiveActivityComponent;
import com.belbefen.promax.fragment.MoviesFragment;
import com.belbefen.promax.fragment.OnDemandFragment;
import com.belbefen.promax.fragment.SeriesFragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

public final class LiveActivitySubcomponent implements LiveActivityComponent {
    private DaggerAppComponent daggerAppComponent;

    LiveActivitySubcomponent(DaggerAppComponent daggerAppComponent, LiveActivitySubcomponentBuilder liveActivitySubcomponentBuilder) {
        this.daggerAppComponent = daggerAppComponent;
    }

    private LiveActivity injectLive(LiveActivity liveActivity) {
        InjectableActivityMembersInjector.injectInjector(liveActivity, dispatchingInjector());
        // viewModelFactory is DoubleCheck-cached, so every LiveActivity receives the same
        // ViewModelFactory instance.
        LiveActivityMembersInjector.injectLiveActivityDependency(liveActivity, this.daggerAppComponent.viewModelFactory.get());
        return liveActivity;
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragmentInjectorFactories() {
        // Sized for the three fragment entries below; the builder providers are read from the app
        // component on each call.
        MapBuilder builder = MapBuilder.newMapBuilder(3);
        builder.put(MoviesFragment.class, this.daggerAppComponent.moviesFragmentBuilder);
        builder.put(SeriesFragment.class, this.daggerAppComponent.seriesFragmentBuilder);
        builder.put(OnDemandFragment.class, this.daggerAppComponent.onDemandFragmentBuilder);
        return builder.build();
    }

    private DispatchingAndroidInjector<Object> dispatchingInjector() {
        // A new dispatcher and map are built on every inject call; the second injector map is
        // passed empty.
        return DispatchingAndroidInjector_Factory.newInstance(fragmentInjectorFactories(), Collections.emptyMap());
    }

    @Override
    public void inject(LiveActivity liveActivity) {
        injectLive(liveActivity);
    }

}
