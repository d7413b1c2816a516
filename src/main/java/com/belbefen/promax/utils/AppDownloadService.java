/*
 * Foreground service that runs the ExoPlayer downloads held by QuickPlayerApp's DownloadManager.
 * It shows a progress notification while work is active and posts a separate notification when a
 * download completes or fails. The notification helper is created in onCreate, so it must exist
 * before the base service asks for notifications. On API 21 and later a PlatformScheduler lets the
 * system restart downloads once their requirements are met; below that, no scheduler is used.
 */
package com.belbefen.promax.utils;

import android.app.Notification;

import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.DownloadService;
import com.google.android.exoplayer2.scheduler.PlatformScheduler;
import com.google.android.exoplayer2.scheduler.Scheduler;
import com.google.android.exoplayer2.ui.DownloadNotificationHelper;
import com.google.android.exoplayer2.util.NotificationUtil;
import com.google.android.exoplayer2.util.Util;
import com.belbefen.promax.QuickPlayerApp;
import com.belbefen.promax.R;

import java.util.List;

public class AppDownloadService extends DownloadService {

    private static final String CHANNEL_ID = "download_channel";
    /**
     * Ids for completed and failed notifications start at 2, so they never clash with the
     * foreground notification id 1 passed to the base constructor. The field is static, and the
     * constructor resets it to 2.
     */
    private static int notificationId = 2;
    private DownloadNotificationHelper notificationHelper;


    public AppDownloadService() {
        super(1,
                DEFAULT_FOREGROUND_NOTIFICATION_UPDATE_INTERVAL,
                CHANNEL_ID,
                R.string.exo_download_notification_channel_name
        );
        notificationId = 2;
    }

    @Override
    public void onDownloadChanged(Download download) {
        Notification notification;
        switch (download.state) {
            case Download.STATE_COMPLETED:
                // The message text is the request's custom data decoded as UTF-8, so the bytes
                // attached when the download was queued become the notification body.
                notification = notificationHelper.buildDownloadCompletedNotification(this, R.drawable.ic_download_done, null, Util.fromUtf8Bytes(download.request.data));
                break;
            case Download.STATE_FAILED:
                notification = notificationHelper.buildDownloadFailedNotification(this, R.drawable.ic_download_done, null, Util.fromUtf8Bytes(download.request.data));
                break;
            case Download.STATE_STOPPED:
            case Download.STATE_REMOVING:
            case Download.STATE_QUEUED:
            case Download.STATE_DOWNLOADING:
            case Download.STATE_RESTARTING:
                return;
            default:
                return;
        }
        // Each post takes a new id and then increments it, so earlier results stay visible instead
        // of being replaced.
        NotificationUtil.setNotification(this, notificationId++, notification);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        notificationHelper = new DownloadNotificationHelper(this, CHANNEL_ID);
    }

    @Override
    protected DownloadManager getDownloadManager() {
        QuickPlayerApp app = (QuickPlayerApp) getApplication();
        return app.getDownloadManager();
    }

    @Override
    protected Scheduler getScheduler() {
        if (Util.SDK_INT >= 21)
            return new PlatformScheduler(this, 1);
        return null;
    }

    @Override
    protected Notification getForegroundNotification(List<Download> downloads) {
        return notificationHelper.buildProgressNotification(this, R.drawable.ic_download_done, null, null, downloads);
    }
}
