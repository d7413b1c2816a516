/*
 * Builds the application-wide dependency graph and injects the application object. The builder
 * collects the Application and AppModule, then initialize wires providers in dependency order. The
 * Application instance feeds one cached AppDatabase, which feeds seven cached DAOs, and each DAO
 * feeds one ViewModel factory. Those seven factories go into a class-keyed map behind one cached
 * ViewModelFactory. Activity and fragment builder providers hold this component, so the
 * per-activity subcomponents can read its viewModelFactory and fragment builder fields. inject
 * gives the application a dispatcher that maps eight activity classes to their builder providers.
 */
package com.belbefen.promax.di.component;

import android.app.Application;

import androidx.lifecycle.ViewModel;

import com.belbefen.promax.QuickPlayerApp;
import com.belbefen.promax.QuickPlayerAppMembersInjector;
import com.belbefen.promax.activities.LiveActivity;
import com.belbefen.promax.activities.MainActivity;
import com.belbefen.promax.activities.MovieDetailsActivity;
import com.belbefen.promax.activities.SeriesDetailsActivity;
import com.belbefen.promax.activities.SettingsActivity;
import com.belbefen.promax.activities.SplashScreen;
import com.belbefen.promax.activities.StreamsActivity;
import com.belbefen.promax.activities.VodActivity;
import com.belbefen.promax.database.AppDatabase;
import com.belbefen.promax.database.itemsettings.ItemSettingsDao;
import com.belbefen.promax.database.itemsettings.ItemSettingsViewModel;
import com.belbefen.promax.database.itemsettings.ItemSettingsViewModel_Factory;
import com.belbefen.promax.database.live.LiveActivityViewModel;
import com.belbefen.promax.database.live.LiveActivityViewModel_Factory;
import com.belbefen.promax.database.live.LiveVideoDao;
import com.belbefen.promax.database.livecat.LiveCatDao;
import com.belbefen.promax.database.livecat.LiveCatViewModel;
import com.belbefen.promax.database.livecat.LiveCatViewModelFactory;
import com.belbefen.promax.database.dao.MovieDao;
import com.belbefen.promax.database.dao.MovieViewModel;
import com.belbefen.promax.database.dao.MovieViewModel_Factory;
import com.belbefen.promax.database.category.CategoryDao;
import com.belbefen.promax.database.category.CategoryViewModel;
import com.belbefen.promax.database.category.CategoryViewModel_Factory;
import com.belbefen.promax.database.series.SeriesDao;
import com.belbefen.promax.database.series.SeriesViewModel;
import com.belbefen.promax.database.series.SeriesViewModelFactory;
import com.belbefen.promax.database.seriescat.SeriesCatDao;
import com.belbefen.promax.database.seriescat.SeriesCatViewModel;
import com.belbefen.promax.database.seriescat.SeriesCatViewModelFactory;
import com.belbefen.promax.di.ViewModelFactory;
import com.belbefen.promax.di.ViewModelFactory_Factory;
import com.belbefen.promax.di.module.AppModule;
import com.belbefen.promax.di.module.AppModule_ProvideAppDatabaseFactory;
import com.belbefen.promax.di.module.AppModule_ProvideCategoryDaoFactory;
import com.belbefen.promax.di.module.AppModule_ProvideItemSettingsDaoFactory;
import com.belbefen.promax.di.module.AppModule_ProvideLiveCatDaoFactory;
import com.belbefen.promax.di.module.AppModule_ProvideLiveVideoDaoFactory;
import com.belbefen.promax.di.module.AppModule_ProvideMovieDaoFactory;
import com.belbefen.promax.di.module.AppModule_ProvideSeriesCatDaoFactory;
import com.belbefen.promax.di.module.AppModule_ProvideSeriesDaoFactory;
import com.belbefen.promax.di.module.LiveActivityComponent;
import com.belbefen.promax.di.module.MainActivityComponent;
import com.belbefen.promax.di.module.MovieDetailsActivityComponent;
import com.belbefen.promax.di.module.MoviesFragmentComponent;
import com.belbefen.promax.di.module.OnDemandFragmentComponent;
import com.belbefen.promax.di.module.SeriesDetailsActivityComponent;
import com.belbefen.promax.di.module.SeriesFragmentComponent;
import com.belbefen.promax.di.module.SettingsActivityComponent;
import com.belbefen.promax.di.module.SplashScreenComponent;
import com.belbefen.promax.di.module.StreamsActivityComponent;
import com.belbefen.promax.di.module.VodActivityComponent;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
    /**
     * Providers for the per-activity subcomponent builders; activityInjectorFactories maps each of
     * the eight activity classes to one of these.
     */
    private Provider<MainActivityComponent.Builder> mainActivityBuilder;
    private Provider<SplashScreenComponent.Builder> splashScreenBuilder;
    private Provider<StreamsActivityComponent.Builder> streamsActivityBuilder;
    private Provider<MovieDetailsActivityComponent.Builder> movieDetailsActivityBuilder;
    private Provider<SeriesDetailsActivityComponent.Builder> seriesDetailsActivityBuilder;
    private Provider<VodActivityComponent.Builder> vodActivityBuilder;
    private Provider<LiveActivityComponent.Builder> liveActivityBuilder;
    private Provider<SettingsActivityComponent.Builder> settingsActivityBuilder;

    /**
     * Fragment builder providers, read by the Live and MovieDetails activity subcomponents when
     * they build their fragment injector maps.
     */
    public Provider<MoviesFragmentComponent.Builder> moviesFragmentBuilder;
    public Provider<SeriesFragmentComponent.Builder> seriesFragmentBuilder;
    public Provider<OnDemandFragmentComponent.Builder> onDemandFragmentBuilder;

    /**
     * The AppDatabase provider reads the Application through this provider.
     */
    private Provider<Application> application;
    /**
     * DoubleCheck makes every get return one AppDatabase instance, and all seven DAO providers are
     * built on this provider.
     */
    private Provider<AppDatabase> appDatabase;

    /**
     * Each DAO provider is DoubleCheck-cached and paired with the ViewModel factory built on it,
     * which gets no caching here.
     */
    private Provider<LiveVideoDao> liveVideoDao;
    private LiveActivityViewModel_Factory liveActivityViewModelFactory;

    private Provider<LiveCatDao> liveCatDao;
    private LiveCatViewModelFactory liveCatViewModelFactory;

    private Provider<MovieDao> movieDao;
    private MovieViewModel_Factory movieViewModelFactory;

    private Provider<CategoryDao> categoryDao;
    private CategoryViewModel_Factory categoryViewModelFactory;

    private Provider<SeriesDao> seriesDao;
    private SeriesViewModelFactory seriesViewModelFactory;

    private Provider<SeriesCatDao> seriesCatDao;
    private SeriesCatViewModelFactory seriesCatViewModelFactory;

    private Provider<ItemSettingsDao> itemSettingsDao;
    private ItemSettingsViewModel_Factory itemSettingsViewModelFactory;


    /**
     * Keyed by ViewModel class; ViewModelFactory looks up the requested class in this map.
     */
    private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelMap;
    /**
     * DoubleCheck-cached, so the Main and Live activity subcomponents receive the same
     * ViewModelFactory instance on every injection.
     */
    public Provider<ViewModelFactory> viewModelFactory;

    /**
     * Reached only through Builder.build, which rejects a missing Application or AppModule before
     * calling it.
     */
    private DaggerAppComponent(Builder builder) {
        initialize(builder);
    }

    public static AppComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Order matters because each factory captures the field values at the moment it is created.
     * application must be assigned before appDatabase, appDatabase before any DAO, each DAO before
     * its ViewModel factory, and all seven ViewModel factories before the map is built. Assigning
     * one later would leave null captured in the provider that depends on it.
     */
    private void initialize(final Builder builder) {
        this.mainActivityBuilder = new MainActivityBuilderProvider(this);
        this.splashScreenBuilder = new SplashScreenActivityBuilderProvider(this);
        this.streamsActivityBuilder = new StreamsActivityBuilderProvider(this);
        this.movieDetailsActivityBuilder = new MovieDetailsActivityBuilderProvider(this);
        this.seriesDetailsActivityBuilder = new SeriesDetailsActivityBuilderProvider(this);
        this.vodActivityBuilder = new VodActivityBuilderProvider(this);
        this.liveActivityBuilder = new LiveActivityBuilderProvider(this);
        this.settingsActivityBuilder = new SettingsActivityBuilderProvider(this);
        // InstanceFactory returns the builder's Application on every get without building
        // anything.
        this.application = InstanceFactory.create(builder.application);
        // DoubleCheck memoizes the first AppDatabase built, using double-checked locking, so later
        // gets return that same object.
        this.appDatabase = DoubleCheck.provider(AppModule_ProvideAppDatabaseFactory.create(builder.dataModule, this.application));
        this.liveVideoDao = DoubleCheck.provider(AppModule_ProvideLiveVideoDaoFactory.create(builder.dataModule, this.appDatabase));
        this.liveActivityViewModelFactory = LiveActivityViewModel_Factory.create(this.liveVideoDao);
        this.liveCatDao = DoubleCheck.provider(AppModule_ProvideLiveCatDaoFactory.create(builder.dataModule, this.appDatabase));
        this.liveCatViewModelFactory = LiveCatViewModelFactory.create(this.liveCatDao);

        this.movieDao = DoubleCheck.provider(AppModule_ProvideMovieDaoFactory.create(builder.dataModule, this.appDatabase));
        this.movieViewModelFactory = MovieViewModel_Factory.create(this.movieDao);

        this.categoryDao = DoubleCheck.provider(AppModule_ProvideCategoryDaoFactory.create(builder.dataModule, this.appDatabase));
        this.categoryViewModelFactory = CategoryViewModel_Factory.create(this.categoryDao);

        this.seriesDao = DoubleCheck.provider(AppModule_ProvideSeriesDaoFactory.create(builder.dataModule, this.appDatabase));
        this.seriesViewModelFactory = SeriesViewModelFactory.create(this.seriesDao);

        this.seriesCatDao = DoubleCheck.provider(AppModule_ProvideSeriesCatDaoFactory.create(builder.dataModule, this.appDatabase));
        this.seriesCatViewModelFactory = SeriesCatViewModelFactory.create(this.seriesCatDao);

        this.itemSettingsDao = DoubleCheck.provider(AppModule_ProvideItemSettingsDaoFactory.create(builder.dataModule, this.appDatabase));
        this.itemSettingsViewModelFactory = ItemSettingsViewModel_Factory.create(this.itemSettingsDao);

        // Sized for the seven entries put below. Each key is the ViewModel class that a later
        // ViewModelFactory.create call asks for.
        MapProviderFactory.Builder viewModelMapBuilder = MapProviderFactory.builder(7);
        viewModelMapBuilder.put(LiveActivityViewModel.class, this.liveActivityViewModelFactory);
        viewModelMapBuilder.put(LiveCatViewModel.class, this.liveCatViewModelFactory);
        viewModelMapBuilder.put(MovieViewModel.class, this.movieViewModelFactory);
        viewModelMapBuilder.put(CategoryViewModel.class, this.categoryViewModelFactory);
        viewModelMapBuilder.put(SeriesViewModel.class, this.seriesViewModelFactory);
        viewModelMapBuilder.put(SeriesCatViewModel.class, this.seriesCatViewModelFactory);
        viewModelMapBuilder.put(ItemSettingsViewModel.class, this.itemSettingsViewModelFactory);
        // The map holds the factories themselves rather than built ViewModels, so each lookup goes
        // back to its factory.
        this.viewModelMap = viewModelMapBuilder.build();

        // ViewModelFactory_Factory reads the map on its first get, and DoubleCheck returns that
        // one ViewModelFactory for every later get.
        this.viewModelFactory = DoubleCheck.provider(ViewModelFactory_Factory.create(this.viewModelMap));
        // Assigned last; activity subcomponents only read these during injection, after the
        // constructor has finished.
        this.moviesFragmentBuilder = new MoviesFragmentBuilderProvider(this);
        this.seriesFragmentBuilder = new SeriesFragmentBuilderProvider(this);
        this.onDemandFragmentBuilder = new OnDemandFragmentBuilderProvider(this);
    }

    /**
     * Sets the application's DispatchingAndroidInjector, which resolves an activity's class to its
     * subcomponent builder provider.
     */
    private QuickPlayerApp injectApp(QuickPlayerApp quickPlayerApp) {
        QuickPlayerAppMembersInjector.injectObjectDispatchingAndroidInjector(quickPlayerApp, dispatchingInjector());
        return quickPlayerApp;
    }

    /**
     * Builds a new dispatcher and a new map on each call; the second injector map is passed empty.
     */
    private DispatchingAndroidInjector<Object> dispatchingInjector() {
        return DispatchingAndroidInjector_Factory.newInstance(activityInjectorFactories(), Collections.emptyMap());
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> activityInjectorFactories() {
        // Sized for the eight activity entries below. An activity class not put here has no
        // injector factory in the dispatcher.
        MapBuilder builder = MapBuilder.newMapBuilder(8);
        builder.put(MainActivity.class, this.mainActivityBuilder);
        builder.put(SplashScreen.class, this.splashScreenBuilder);
        builder.put(StreamsActivity.class, this.streamsActivityBuilder);
        builder.put(MovieDetailsActivity.class, this.movieDetailsActivityBuilder);
        builder.put(SeriesDetailsActivity.class, this.seriesDetailsActivityBuilder);
        builder.put(VodActivity.class, this.vodActivityBuilder);
        builder.put(LiveActivity.class, this.liveActivityBuilder);
        builder.put(SettingsActivity.class, this.settingsActivityBuilder);
        return builder.build();
    }

    @Override
    public void inject(QuickPlayerApp app) {
        // Each call builds a fresh dispatcher for the application.
        injectApp(app);
    }

    /**
     * application and appModule are required. initialize only ever passes dataModule to the
     * AppModule factories, and build() sets dataModule to appModule when it is unset.
     */
    private static final class Builder implements AppComponent.Builder {
        /**
         * A value assigned here directly before build takes precedence over the module given to
         * setAppModule.
         */
        public AppModule dataModule;
        /**
         * Read by initialize through InstanceFactory; build refuses to proceed while it is null.
         */
        public Application application;
        private AppModule appModule;

        private Builder() {
        }

        @Override
        public void setAppModule(AppModule appModule) {
            // checkNotNull throws NullPointerException on null, so a null module fails here rather
            // than in build.
            this.appModule = Preconditions.checkNotNull(appModule);
        }


        @Override
        public void setApplication(Application application) {
            // Null is rejected the same way as in setAppModule.
            this.application = Preconditions.checkNotNull(application);
        }

        @Override
        public AppComponent build() {
            // No setter on AppComponent.Builder assigns dataModule, so through the interface the
            // module given to setAppModule is used.
            if (this.dataModule == null) {
                this.dataModule = this.appModule;
            }
            // Application is checked first, so when both are missing only the Application message
            // is thrown.
            if (this.application == null) {
                throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
            } else if (this.appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            } else {
                // The component constructor runs initialize synchronously, so the returned graph
                // is fully wired.
                return new DaggerAppComponent(this);
            }
        }
    }
}
