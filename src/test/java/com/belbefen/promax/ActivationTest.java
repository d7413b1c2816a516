/*
 * Robolectric tests that drive the activation screen end to end through AppDriver: typing
 * credentials, waiting for the home screen, and checking what the app stored in preferences and
 * the app database. Each test starts from AppDriver's per-test setup, launches the splash activity
 * and uses the private helpers to type and click, read the status message and count home-screen
 * starts. homeStarts drains Robolectric's queue of started activities, so every call resets the
 * count; settle then idles for a second so that a late duplicate start would show up as a nonzero
 * second count.
 */
package com.belbefen.promax;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belbefen.promax.activities.MainActivity;
import com.belbefen.promax.database.AppDatabase;
import com.belbefen.promax.model.MenuEntry;
import com.belbefen.promax.model.VideoCategory;
import com.belbefen.promax.model.VideoItem;
import com.belbefen.promax.stubs.StandInServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;

/** The activation screen's jobs, from the launcher, against the stand-in servers. */
@RunWith(RobolectricTestRunner.class)
public class ActivationTest {
    /**
     * The activity under test; a relaunch replaces it.
     */
    private Activity splash;

    @Before
    public void freshInstall() throws Exception {
        AppDriver.standIn();
    }

    @Test
    public void activeAccountStoresItsDetailsAndListsAndOpensHomeOnce() throws Exception {
        AppDatabase db = AppDatabase.getInstance(AppDriver.app());
        // Saved before activation so the test can check that the downloaded lists merge these
        // settings instead of overwriting them.
        db.getItemSettingsDao().save(new MenuEntry("101", 0, true, true, 1)); // channel 101: favourite, locked
        db.getItemSettingsDao().save(new MenuEntry("2", 7, false, true, 2));  // category 2: position 7, locked
        splash = AppDriver.launch();
        activate("demo", "demo123");
        AppDriver.idleUntil("home", () -> homeStarts() > 0);
        settle();
        // idleUntil stops at the first start; after settle a count of zero shows the home screen
        // was not opened a second time.
        assertEquals(0, homeStarts());
        assertTrue(splash.isFinishing());

        SharedPreferences prefs = AppDriver.app().getSharedPreferences("user_info", Context.MODE_PRIVATE);
        assertEquals("demo", prefs.getString("username", null));
        assertEquals("demo123", prefs.getString("password", null));
        assertEquals("Welcome to the stand-in server.", prefs.getString("message", null));
        assertEquals("1924992000", prefs.getString("exp_date_long", null));
        assertEquals("no", prefs.getString("is_trial", null));

        // Eight channels in the served live list; only the one whose getStreamIcon is 101 takes
        // both flags from the saved entry, and every other channel has neither.
        assertEquals(8, db.getLiveDao().getVideosByCategory("ALL").blockingGet().size());
        for (VideoItem channel : db.getLiveDao().getVideosByCategory("ALL").blockingGet()) {
            boolean saved = channel.getStreamIcon() == 101;
            assertEquals(saved, channel.isFav());
            assertEquals(saved, channel.isActive());
        }
        // the live categories with "ALL" and "Favorite" first, saved state merged in
        StringBuilder cats = new StringBuilder();
        for (VideoCategory c : db.getLiveCatDao().getAll().blockingGet())
            cats.append(c.getCategoryName()).append(c.isLocked() ? "L" : "").append(c.getFlags()).append(' ');
        // Each entry is the name, then "L" if locked, then the flags; so "2L7" is category 2,
        // locked, at position 7, matching the saved MenuEntry.
        assertEquals("ALL0 -10 10 30 40 2L7 ", cats.toString());
        // Movie, movie category, series and series category counts as served.
        assertEquals(7, db.getMovieDao().loadTop10().blockingGet().size());
        assertEquals(3, db.getCategoryDao().getAll().blockingGet().size());
        assertEquals(4, db.getSeriesDao().getAll().blockingGet().size());
        assertEquals(3, db.getSeriesCatDao().getAll().blockingGet().size());
    }

    @Test
    public void refusedAccountsShowTheirMessageAndGiveTheFormBack() throws Exception {
        splash = AppDriver.launch();
        String prompt = message();
        // Each field is left empty in turn, and the form refuses both before sending anything.
        activate("", "demo123");
        activate("demo", "");
        assertEquals(View.GONE, splash.findViewById(R.id.loading).getVisibility()); // nothing was sent
        assertEquals(prompt, message());
        // Each row holds a user name, a password and the string resource name of the expected
        // message; the last two rows show that an unknown user and a wrong password get the same
        // message.
        String[][] cases = {{"expired", "expired123", "activate_expired"}, {"disabled", "disabled123", "activate_disabled"},
                {"banned", "banned123", "activate_banned"}, {"nobody", "demo123", "account_notexist"}, {"demo", "wrong", "account_notexist"}};
        for (String[] c : cases) {
            activate(c[0], c[1]);
            // getIdentifier turns the resource name into its id, so the table can hold names
            // rather than ids.
            String expected = splash.getString(splash.getResources().getIdentifier(c[2], "string", splash.getPackageName()));
            // Waits until the message changes to the expected text; idle then lets any trailing
            // work finish before the form is checked.
            AppDriver.idleUntil(c[2], () -> expected.equals(message()));
            AppDriver.idle();
            // After each refusal the form is visible again, and the message is reset to the prompt
            // so the next wait cannot pass on stale text.
            assertEquals(View.VISIBLE, splash.findViewById(R.id.activation_layout).getVisibility());
            ((TextView) splash.findViewById(R.id.activation_message)).setText(prompt);
        }
        // None of the refused accounts reached the home screen.
        assertEquals(0, homeStarts());
    }

    @Test
    public void nextStartChecksForUpdateThenLogsInByItself() throws Exception {
        splash = AppDriver.launch();
        // First run: activation stores the account.
        activate("forever", "forever123");
        AppDriver.idleUntil("home", () -> homeStarts() > 0);
        // Second launch with no typing: the app logs in from the stored account, and the name
        // field shows the saved user name.
        splash = AppDriver.launch();
        AppDriver.idleUntil("home again", () -> homeStarts() > 0);
        settle();
        assertEquals(0, homeStarts());
        assertEquals("forever", ((EditText) splash.findViewById(R.id.username_editText)).getText().toString());
    }

    @Test
    public void newerVersionOffersTheUpdateAndHandsTheApkToTheInstaller() throws Exception {
        // a second stand-in whose update server knows a version 3.10, and an installed 3.9: newer by its parts
        String stubs = System.getProperty("standin.dir", "stubs");
        // A private copy of the served files: the APK is copied as is and every data file gets its
        // latest_version rewritten, so only this server reports the newer version.
        Path dir = Files.createTempDirectory("standin");
        Files.createDirectories(dir.resolve("media"));
        Files.copy(new File(stubs, "media/update-3.0.apk").toPath(), dir.resolve("media/update-3.0.apk"));
        Files.createDirectories(dir.resolve("data"));
        for (File f : new File(stubs, "data").listFiles())
            Files.write(dir.resolve("data/" + f.getName()), new String(Files.readAllBytes(f.toPath()), "UTF-8")
                    .replace("\"latest_version\": \"3.0\"", "\"latest_version\": \"3.10\"").getBytes("UTF-8"));
        // Pointed at the copy only while this server starts, then back to the shared directory.
        System.setProperty("standin.dir", dir.toString());
        // The port is read back with getPort rather than fixed.
        StandInServer newer = StandInServer.start(0);
        System.setProperty("standin.dir", stubs);
        String port = System.getProperty("http.proxyPort");
        // Repointing http.proxyPort sends the app's HTTP requests to this server; the old value is
        // put back in finally.
        System.setProperty("http.proxyPort", String.valueOf(newer.getPort()));
        try {
            // As strings "3.10" sorts before "3.9", so the dialog appearing shows that the
            // versions are compared part by part: 3 equals 3, then 10 is greater than 9.
            shadowOf(AppDriver.app().getPackageManager()).getInternalMutablePackageInfo(AppDriver.app().getPackageName()).versionName = "3.9";
            // Stored credentials make the launch try to log in, which the update dialog must come
            // before.
            savedCredentials();
            splash = AppDriver.launch();
            // at start: the dialog instead of the login; Cancel only closes it
            AlertDialog dialog = updateDialog();
            dialog.findViewById(R.id.cancel_button).performClick();
            settle();
            // Cancel neither logs in nor opens the home screen.
            assertFalse(dialog.isShowing());
            assertEquals(0, homeStarts());
            // the Update button: the dialog again; its Update downloads the APK and starts the installer
            splash.findViewById(R.id.update_btn).performClick();
            dialog = updateDialog();
            dialog.findViewById(R.id.yes_button).performClick();
            // An array so the lambda can hand out the intent it took from the queue.
            final Intent[] install = new Intent[1];
            AppDriver.idleUntil("installer", () -> (install[0] = shadowOf(AppDriver.app()).getNextStartedActivity()) != null);
            assertEquals(Intent.ACTION_VIEW, install[0].getAction());
            assertEquals("application/vnd.android.package-archive", install[0].getType());
            // The authority is the package name plus ".fileprovider", as built in UpdateManager.
            assertEquals("com.belbefen.promax.fileprovider", install[0].getData().getAuthority());
            assertTrue((install[0].getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
            // The downloaded file equals the served APK byte for byte.
            assertArrayEquals(Files.readAllBytes(dir.resolve("media/update-3.0.apk")),
                    Files.readAllBytes(new File(AppDriver.app().getExternalFilesDir(null), "update.apk").toPath()));
        } finally {
            System.setProperty("http.proxyPort", port);
            newer.stop();
        }
    }

    @Test
    public void offlineWaitsForTheNetworkThenGoesOn() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) AppDriver.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, NetworkReceiver.isNetworkAvailable reports false.
        shadowOf(cm).setActiveNetworkInfo(null);
        savedCredentials();
        splash = AppDriver.launch();
        assertEquals("Trying to connect...", message());
        // Advances the main looper's clock by 30 seconds without real waiting, enough for the
        // connecting text to give way to not_online.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(splash.getString(R.string.not_online), message());
        assertEquals(0, homeStarts());
        // A connected Wi-Fi network, followed by the connectivity broadcast that a registered
        // NetworkReceiver turns into onNetworkChanged(true).
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        AppDriver.app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The app carries on by itself and opens the home screen.
        AppDriver.idleUntil("home", () -> homeStarts() > 0);
    }

    /**
     * Types both fields and clicks activate; the caller waits for any reply itself.
     */
    private void activate(String username, String password) {
        ((EditText) splash.findViewById(R.id.username_editText)).setText(username);
        ((EditText) splash.findViewById(R.id.password_editText)).setText(password);
        splash.findViewById(R.id.activate_btn).performClick();
        AppDriver.idle(); // the button takes the next click after this
    }

    private String message() {
        return ((TextView) splash.findViewById(R.id.activation_message)).getText().toString();
    }

    /** What an earlier activation leaves behind. */
    private static void savedCredentials() {
        // commit writes synchronously, so the values are in place before the next launch reads
        // them.
        AppDriver.app().getSharedPreferences("user_info", Context.MODE_PRIVATE).edit()
                .putString("username", "demo").putString("password", "demo123").commit();
    }

    /** How many times the app started the home screen since the last call (other starts are dropped). */
    private static int homeStarts() {
        int n = 0;
        // getNextStartedActivity removes each intent it returns, so the loop empties the queue; an
        // intent without a component counts as another start.
        for (Intent i; (i = shadowOf(AppDriver.app()).getNextStartedActivity()) != null; )
            if (MainActivity.class.getName().equals(i.getComponent() == null ? null : i.getComponent().getClassName()))
                n++;
        return n;
    }

    private static AlertDialog updateDialog() throws InterruptedException {
        // Waits for a dialog that has been created and is also showing.
        AppDriver.idleUntil("update dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // reset clears the latest-dialog record, so the next call waits for a new dialog instead
        // of returning this one.
        ShadowAlertDialog.reset();
        // The title check makes sure it is the update dialog and not some other dialog.
        assertEquals("Update available", ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
        return dialog;
    }

    /** Lets late replies (a second login, a second list delivery) arrive. */
    private static void settle() throws InterruptedException {
        // Real time, not looper time: replies arrive from other threads, so the main looper is
        // idled every 20 ms for one second.
        long end = System.currentTimeMillis() + 1000;
        while (System.currentTimeMillis() < end) {
            AppDriver.idle();
            Thread.sleep(20);
        }
    }
}
