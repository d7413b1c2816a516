/*
 * Application singleton that sets up ExoPlayer downloads and cache-backed playback sources, and
 * runs Dagger injection at startup. onCreate stores the instance, builds the user agent and
 * injects the dispatching injector. The database provider, download directory and cache are
 * created lazily and then shared, so the download manager, the tracker and the playback data
 * source factory all use one cache. initDownloadManager migrates the legacy action files into the
 * download index before the DownloadManager is built, and both download getters call it first.
 */
package com.belbefen.promax;

import android.app.Application;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.database.DatabaseProvider;
import com.google.android.exoplayer2.database.ExoDatabaseProvider;
import com.google.android.exoplayer2.offline.ActionFileUpgradeUtil;
import com.google.android.exoplayer2.offline.DefaultDownloadIndex;
import com.google.android.exoplayer2.offline.DefaultDownloaderFactory;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.FileDataSourceFactory;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.exoplayer2.util.Util;
import com.belbefen.promax.di.component.AppComponent;
import com.belbefen.promax.di.component.DaggerAppComponent;
import com.belbefen.promax.di.module.AppModule;
import com.belbefen.promax.utils.DownloadTracker;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import java.io.File;
import java.io.IOException;

public class QuickPlayerApp extends Application implements HasAndroidInjector {
    private static QuickPlayerApp quickPlayerApp;
    protected String userAgent;
    private Cache cache;
    private DatabaseProvider databaseProvider;
    private File downloadDirectory;
    private DownloadManager downloadManager;
    private DownloadTracker downloadTracker;
    DispatchingAndroidInjector<Object> objectDispatchingAndroidInjector;

    protected static CacheDataSourceFactory buildCacheDataSourceFactory(DataSource.Factory upstreamFactory, Cache cache) {
        // Reads come from the cache and fall back to upstreamFactory on a miss. With a null sink
        // factory nothing fetched is written into the cache.
        return new CacheDataSourceFactory(cache, upstreamFactory, new FileDataSourceFactory(), null, CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR, null);
    }

    /**
     * Returns null until onCreate has run.
     */
    public static QuickPlayerApp getInstance() {
        return quickPlayerApp;
    }

    private void upgradeActionFile(String fileName, DefaultDownloadIndex downloadIndex, boolean stopOnFailure) {
        try {
            // IOException is caught and printed, so a failed migration does not stop the download
            // manager from being built.
            ActionFileUpgradeUtil.upgradeAndDelete(new File(getDownloadDirectory(), fileName), null, downloadIndex, true, stopOnFailure);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private DatabaseProvider getDatabaseProvider() {
        // Created once and reused, so the download index and the cache share one database.
        if (this.databaseProvider == null) {
            this.databaseProvider = new ExoDatabaseProvider(this);
        }
        return this.databaseProvider;
    }

    private File getDownloadDirectory() {
        if (this.downloadDirectory == null) {
            // App-specific external storage is preferred; getExternalFilesDir returns null when it
            // is unavailable, and internal storage is used then.
            this.downloadDirectory = getExternalFilesDir(null);
            if (this.downloadDirectory == null) {
                this.downloadDirectory = getFilesDir();
            }
        }
        return this.downloadDirectory;
    }

    /**
     * Synchronized so that concurrent first calls build one manager and one tracker; the null
     * check makes later calls do nothing.
     */
    private synchronized void initDownloadManager() {
        if (this.downloadManager == null) {
            DefaultDownloadIndex downloadIndex = new DefaultDownloadIndex(getDatabaseProvider());
            // Both action files are migrated into the index before the DownloadManager is
            // constructed over it.
            upgradeActionFile("actions", downloadIndex, false);
            upgradeActionFile("tracked_actions", downloadIndex, true);
            // Downloads are fetched over HTTP and written through the shared download cache.
            this.downloadManager = new DownloadManager(this, downloadIndex, new DefaultDownloaderFactory(new CacheDataSource.Factory().setCache(getDownloadCache()).setUpstreamDataSourceFactory(buildHttpDataSourceFactory())));
            // The tracker gets a read-only factory over the same cache, from
            // buildDataSourceFactory.
            this.downloadTracker = new DownloadTracker(this, buildDataSourceFactory(), this.downloadManager);
        }
    }

    public RenderersFactory buildRenderersFactory(boolean preferExtensionDecoders) {
        // isPreferExtensionDecoders returns true, so the mode is PREFER when the argument is true
        // and ON when it is false.
        int extensionRendererMode = isPreferExtensionDecoders() ? preferExtensionDecoders ? DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER : DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON : DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF;
        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(this);
        renderersFactory.setExtensionRendererMode(extensionRendererMode);
        return renderersFactory;
    }

    public DataSource.Factory buildDataSourceFactory() {
        // On a cache miss, DefaultDataSourceFactory serves local URIs itself and sends network
        // URIs to the HTTP factory.
        return buildCacheDataSourceFactory(new DefaultDataSourceFactory(this, buildHttpDataSourceFactory()), getDownloadCache());
    }

    public HttpDataSource.Factory buildHttpDataSourceFactory() {
        // userAgent is set in onCreate; a call made before then passes null.
        return new DefaultHttpDataSourceFactory(this.userAgent);
    }

    protected synchronized Cache getDownloadCache() {
        if (this.cache == null) {
            // NoOpCacheEvictor never removes content, so downloads stay until deleted. SimpleCache
            // locks its folder, and the synchronized null check keeps it to one instance.
            this.cache = new SimpleCache(new File(getDownloadDirectory(), "downloads"), new NoOpCacheEvictor(), getDatabaseProvider());
        }
        return this.cache;
    }

    public DownloadManager getDownloadManager() {
        initDownloadManager();
        return this.downloadManager;
    }

    public DownloadTracker getDownloadTracker() {
        initDownloadManager();
        return this.downloadTracker;
    }

    public boolean isPreferExtensionDecoders() {
        return true;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored first, so getInstance returns this during the rest of startup.
        quickPlayerApp = this;
        this.userAgent = Util.getUserAgent(this, "Proipc");
        AppComponent.Builder builder = DaggerAppComponent.builder();
        builder.setApplication(this);
        builder.setAppModule(new AppModule());
        // Injection fills objectDispatchingAndroidInjector, which androidInjector returns; before
        // this line it is null.
        builder.build().inject(this);
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return objectDispatchingAndroidInjector;
    }
}
