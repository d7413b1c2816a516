package com.belbefen.promax.utils;

import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.scheduler.Requirements;

public final class DownloadEvents {
    public static void onInitialized(DownloadManager.Listener l, DownloadManager downloadManager) {
    }

    public static void onRequirementsStateChanged(DownloadManager.Listener l, DownloadManager downloadManager, Requirements requirements, int notMetRequirements) {

    }

    public static void onIdle(DownloadManager.Listener l, DownloadManager downloadManager) {
    }
}
