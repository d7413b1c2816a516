/*
 * Exercises the app's ExoPlayer download service end to end. Each test empties DownloadService's
 * static managers and reports a validated network, sends an add-download intent to a freshly built
 * AppDownloadService, then idles the main looper until the app's download tracker reports
 * COMPLETED or FAILED for the URI. Completed downloads are then played with their server stopped,
 * so playback can only come from the downloaded data, and the end-state notification is checked
 * for title, text, icon and channel.
 */
package com.belbefen.promax;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Looper;
import android.widget.ListView;

import com.belbefen.promax.activities.LiveActivity;
import com.belbefen.promax.activities.MainActivity;
import com.belbefen.promax.activities.VodActivity;
import com.belbefen.promax.stubs.StandInServer;
import com.belbefen.promax.utils.AppDownloadService;
import com.belbefen.promax.utils.UrlBuilder;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadRequest;
import com.google.android.exoplayer2.offline.DownloadService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Map;

/** AppDownloadService started as DownloadService intents start it, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
    /**
     * Cast to QuickPlayerApp for its download tracker and manager, so the manifest's application
     * class must be that type.
     */
    private final QuickPlayerApp app = (QuickPlayerApp) AppDriver.app();

    @Before
    public void newProcessOnline() throws Exception {
        // DownloadService keeps each service's DownloadManager in a static map for the process's life; each test is a new app
        Field helpers = DownloadService.class.getDeclaredField("downloadManagerHelpers");
        helpers.setAccessible(true);
        ((Map<?, ?>) helpers.get(null)).clear();
        // a network the system has validated, which DownloadManager's default requirement asks for
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both capabilities are needed: without VALIDATED the default requirement stays unmet and
        // downloads would wait.
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), capabilities);
    }

    /** Sends the service a download request and waits until the tracker holds its final state. */
    private Download download(String id, Uri uri, String title) throws Exception {
        // The title travels as the request's data, UTF-8 encoded; the end notification's text is
        // checked against it.
        DownloadRequest request = new DownloadRequest.Builder(id, uri).setData(title.getBytes(StandardCharsets.UTF_8)).build();
        Robolectric.buildService(AppDownloadService.class,
                DownloadService.buildAddDownloadIntent(app, AppDownloadService.class, request, false)).create().startCommand(0, 1);
        // A one-element array lets the lambda hand back the last state it saw.
        Download[] done = new Download[1];
        AppDriver.idleUntil("download " + uri, () -> {
            done[0] = app.getDownloadTracker().downloads.get(uri);
            // Only the two terminal states end the wait; any other state keeps looping until the
            // 20-second timeout.
            return done[0] != null && (done[0].state == Download.STATE_COMPLETED || done[0].state == Download.STATE_FAILED);
        });
        return done[0];
    }

    /** The notification posted last, which must be the download's end-state one. */
    private Notification endNotification(int titleId, String text) {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification last = null;
        // The last notification whose title matches is kept, so an earlier one under the same
        // title is passed over.
        for (Notification n : shadowOf(manager).getAllNotifications())
            if (app.getString(titleId).equals(n.extras.getString(Notification.EXTRA_TITLE)))
                last = n;
        assertNotNull(last);
        assertEquals(text, String.valueOf(last.extras.get(Notification.EXTRA_BIG_TEXT)));
        assertEquals(R.drawable.ic_download_done, last.getSmallIcon().getResId());
        // The channel is looked up by the notification's channel id and compared by display name
        // with ExoPlayer's download channel string.
        assertEquals(app.getString(R.string.exo_download_notification_channel_name), manager.getNotificationChannel(last.getChannelId()).getName());
        return last;
    }

    @Test
    public void movieDownloadCompletesAndThenPlaysFromTheDownloadOffline() throws Exception {
        // The previous proxy port is saved so finally can put it back, or clear it if none was
        // set.
        String port = System.getProperty("http.proxyPort");
        StandInServer server = StandInServer.start(0); // an own stand-in, to take away before playing
        // This test calls no standIn, so it sets the proxy host itself.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
        try {
            // Activation goes through this server too, since the proxy already points at it.
            AppDriver.activate("demo", "demo123");

            Uri uri = Uri.parse("http://media-server.example:8000/movie/demo/demo123/201.mp4");
            Download download = download("201", uri, "The Last Relay");
            assertEquals(Download.STATE_COMPLETED, download.state);
            assertEquals(1691, download.getBytesDownloaded()); // stubs/media/sample.mp4
            endNotification(R.string.exo_download_completed, "The Last Relay");
            assertNotNull(app.getDownloadTracker().getDownloadRequest(uri));
            // Stopping the server leaves only the downloaded copy for the same URI.
            server.stop();

            Intent play = new Intent(app, VodActivity.class); // as MovieDetailsActivity's Play sends it
            play.putExtra("movie", "movie");
            play.putExtra("name", "The Last Relay");
            play.putExtra("link", "201.mp4");
            VodActivity vod = (VodActivity) AppDriver.start(play);
            // Waits for either outcome, so an error fails on the next line instead of timing out.
            AppDriver.idleUntil("playing", () -> vod.simpleExoPlayer.getPlayerError() != null || vod.simpleExoPlayer.getPlaybackState() == Player.STATE_READY);
            assertNull(vod.simpleExoPlayer.getPlayerError());
            // 2000 ms is the duration the player reads from the downloaded file.
            assertEquals(2000, vod.simpleExoPlayer.getDuration());
        } finally {
            // Runs whether or not the test reached its own stop above.
            server.stop();
            if (port == null)
                System.clearProperty("http.proxyPort");
            else
                System.setProperty("http.proxyPort", port);
        }
    }

    @Test
    public void liveChannelDownloadThenPlaysInLiveOffline() throws Exception {
        AppDriver.standIn(); // a new process
        String port = System.getProperty("http.proxyPort");
        StandInServer server = StandInServer.start(0); // an own stand-in, to take away before playing
        // Only the port changes: standIn has already set the proxy host to 127.0.0.1.
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
        try {
            AppDriver.activate("demo", "demo123");
            Uri uri = Uri.parse(UrlBuilder.buildLiveUrl("live", "104.ts")); // as LiveActivity.playChannel builds it
            assertEquals(Download.STATE_COMPLETED, download("104", uri, "Goal TV").state);
            endNotification(R.string.exo_download_completed, "Goal TV");
            server.stop();

            // next takes the home start left queued by activation.
            MainActivity home = AppDriver.next(MainActivity.class);
            home.findViewById(R.id.lil_live).performClick();
            AppDriver.idle();
            LiveActivity live = AppDriver.next(LiveActivity.class);
            ListView categories = live.findViewById(R.id.rv_packages), channels = live.findViewById(R.id.rv_channels);
            // Waits for all six categories and for LiveActivity's initialisation flag to clear.
            AppDriver.idleUntil("categories", () -> categories.getCount() == 6 && !live.isInitialized);
            categories.performItemClick(categories.getChildAt(3), 3, 0); // Sports
            AppDriver.idleUntil("Sports", () -> String.join(" ", AppDriver.texts(channels)).equals("001 Sport Arena 002 Goal TV"));
            // Position 1 is Goal TV, the channel downloaded above.
            channels.performItemClick(channels.getChildAt(1), 1, 0);
            AppDriver.idleUntil("playing", () -> { // the .ts player moves on only as time passes
                // Each check also moves the looper's clock on 100 ms, which the idle inside
                // idleUntil alone never does.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                return live.simpleExoPlayer.getPlayerError() != null || live.simpleExoPlayer.getPlaybackState() == Player.STATE_READY;
            });
            assertNull(live.simpleExoPlayer.getPlayerError());
            // The player holds the same live URI that was downloaded, so with the server gone its
            // data came from the download.
            assertEquals(uri, live.simpleExoPlayer.getCurrentMediaItem().playbackProperties.uri);
        } finally {
            server.stop();
            // port is non-null here because standIn above set the proxy.
            System.setProperty("http.proxyPort", port);
        }
    }

    @Test
    public void unknownStreamDownloadFails() throws Exception {
        AppDriver.standIn();
        app.getDownloadManager().setMinRetryCount(0); // the stand-in's 404 stays 404: skip the retries' waits
        Uri uri = Uri.parse("http://media-server.example:8000/movie/demo/demo123/999.mp4");
        assertEquals(Download.STATE_FAILED, download("999", uri, "No Such Movie").state);
        endNotification(R.string.exo_download_failed, "No Such Movie");
        assertNull(app.getDownloadTracker().getDownloadRequest(uri));
    }
}
