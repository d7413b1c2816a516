/*
 * Injects a MovieDetailsActivity with a fragment dispatcher only; it receives no ViewModelFactory.
 * The dispatcher maps three fragment classes to the fragment builder providers kept on the app
 * component, the same three the Live subcomponent registers.
 */
package com.belbefen.promax.di.component;

import com.belbefen.promax.activities.InjectableActivityMembersInjector;
import com.belbefen.promax.activities.MovieDetailsActivity;
import com.belbefen.promax.di.module.MovieDetailsActivityComponent;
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

public final class MovieDetailsActivitySubcomponent implements MovieDetailsActivityComponent {
    private DaggerAppComponent daggerAppComponent;

    MovieDetailsActivitySubcomponent(DaggerAppComponent daggerAppComponent, MovieDetailsActivitySubcomponentBuilder movieDetailsActivitySubcomponentBuilder) {
        this.daggerAppComponent = daggerAppComponent;
    }

    private MovieDetailsActivity injectMovieDetails(MovieDetailsActivity movieDetailsActivity) {
        // Each inject builds a fresh dispatcher, so the map reflects the builder providers the app
        // component holds at that moment.
        InjectableActivityMembersInjector.injectInjector(movieDetailsActivity, dispatchingInjector());
        return movieDetailsActivity;
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragmentInjectorFactories() {
        // Sized for the three entries below; a fragment class outside these three has no factory
        // in this dispatcher.
        MapBuilder builder = MapBuilder.newMapBuilder(3);
        builder.put(MoviesFragment.class, this.daggerAppComponent.moviesFragmentBuilder);
        builder.put(SeriesFragment.class, this.daggerAppComponent.seriesFragmentBuilder);
        builder.put(OnDemandFragment.class, this.daggerAppComponent.onDemandFragmentBuilder);
        return builder.build();
    }

    private DispatchingAndroidInjector<Object> dispatchingInjector() {
        // The second injector map is passed empty, so only the class-keyed entries above are
        // available.
        return DispatchingAndroidInjector_Factory.newInstance(fragmentInjectorFactories(), Collections.emptyMap());
    }

    @Override
    public void inject(MovieDetailsActivity movieDetailsActivity) {
        injectMovieDetails(movieDetailsActivity);
    }

}
