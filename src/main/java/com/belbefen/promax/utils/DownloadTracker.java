/*
 * Keeps an in-memory map from media URI to the latest Download, so screens can look up downloads
 * without querying the index. The constructor first registers a listener with the DownloadManager
 * and then reads the whole download index once. After that, the listener keeps the map current and
 * tells every registered DownloadChangeListener after each change or removal.
 */
package com.belbefen.promax.utils;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadCursor;
import com.google.android.exoplayer2.offline.DownloadIndex;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.DownloadRequest;
import com.google.android.exoplayer2.scheduler.Requirements;
import com.google.android.exoplayer2.upstream.DataSource;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArraySet;

public class DownloadTracker {

    private final Context appContext;
    private final DownloadIndex downloadIndex;
    private final DataSource.Factory dataSourceFactory;
    /**
     * Keyed by request URI, so when two downloads share a URI only the one stored last is kept.
     */
    public final HashMap<Uri, Download> downloads = new HashMap<>();
    /**
     * A copy-on-write set, so listeners can be added or removed during a notification loop without
     * failing, and a listener added twice is stored once.
     */
    public final CopyOnWriteArraySet<DownloadChangeListener> listeners = new CopyOnWriteArraySet<>();

    public DownloadTracker(Context context, DataSource.Factory dataSourceFactory, DownloadManager downloadManager) {
        this.appContext = context.getApplicationContext();
        this.dataSourceFactory = dataSourceFactory;
        downloadIndex = downloadManager.getDownloadIndex();
        downloadManager.addListener(new ManagerListener());
        loadDownloads();
    }

    private void loadDownloads() {
        try {
            DownloadCursor loadedDownloads = downloadIndex.getDownloads();
            while (loadedDownloads.moveToNext()) {
                Download download = loadedDownloads.getDownload();
                downloads.put(download.request.uri, download);
            }
            loadedDownloads.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public DownloadRequest getDownloadRequest(Uri uri) {
        Download download = downloads.get(uri);
        // Returns null both for URIs never seen and for failed downloads, so callers treat a
        // failed download like an absent one.
        return download != null && download.state != Download.STATE_FAILED ? download.request : null;
    }

    private class ManagerListener implements DownloadManager.Listener {
        @Override
        public void onInitialized(DownloadManager downloadManager) {
            DownloadManager.Listener.super.onInitialized(downloadManager);
        }

        @Override
        public void onDownloadChanged(DownloadManager downloadManager, Download download, Exception finalException) {
            // Overwrites the entry on every state change, so the map always holds the newest
            // Download object for that URI.
            downloads.put(download.request.uri, download);

            for (DownloadChangeListener listener : listeners) {
                listener.onChanged();
            }
        }

        @Override
        public void onDownloadRemoved(DownloadManager downloadManager, Download download) {
            downloads.remove(download.request.uri);

            for (DownloadChangeListener listener : listeners) {
                listener.onChanged();
            }
        }

        @Override
        public void onIdle(DownloadManager downloadManager) {
            DownloadManager.Listener.super.onIdle(downloadManager);
        }

        @Override
        public void onRequirementsStateChanged(DownloadManager downloadManager, Requirements requirements, int notMetRequirements) {
            DownloadManager.Listener.super.onRequirementsStateChanged(downloadManager, requirements, notMetRequirements);
        }
    }

    public interface DownloadChangeListener {
        void onChanged();
    }
}
