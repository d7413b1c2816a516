/*
 * Activates accounts against the StandInServer and checks the home screen: its rows, message,
 * expiry, sliding menu pane, menu entries, poster clicks, exit dialog and periodic refresh. Before
 * each test saved credentials and pending starts are cleared, Glide is reset and RxJava's periodic
 * timers are routed to a TestScheduler, so the 30-minute refresh fires only when a test advances
 * clock. Tests needing other account data start a second server on an edited copy of stubs/data
 * and point the proxy at it; tearDown points back and stops it.
 */
package com.belbefen.promax;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.slidingpanelayout.widget.SlidingPaneLayout;

import com.belbefen.promax.activities.LiveActivity;
import com.belbefen.promax.activities.MainActivity;
import com.belbefen.promax.activities.MovieDetailsActivity;
import com.belbefen.promax.activities.SeriesDetailsActivity;
import com.belbefen.promax.activities.SettingsActivity;
import com.belbefen.promax.activities.SplashScreen;
import com.belbefen.promax.activities.StreamsActivity;
import com.belbefen.promax.api.RetrofitClient;
import com.belbefen.promax.database.AppDatabase;
import com.belbefen.promax.stubs.StandInServer;
import com.belbefen.promax.utils.PublicConst;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Home (MainActivity and its menu) after activation against the stand-in, as a user reaches it. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Virtual time for RxJava's periodic timers: nothing scheduled on it runs until advanceTimeBy.
     */
    private final TestScheduler clock = new TestScheduler();
    /**
     * A second server a test switched to; non-null tells tearDown to switch back and stop it.
     */
    private StandInServer other;

    @Before
    public void setUp() throws Exception {
        // Runs before standIn so the new process begins with no saved account.
        freshInstall();
        Glide.tearDown(); // so each test's posters are fetched again
        // timers (Observable.interval) run on the test's clock, all other computation work as usual
        RxJavaPlugins.setComputationSchedulerHandler(real -> new Scheduler() {
            @Override
            public Worker createWorker() {
                return real.createWorker();
            }

            @Override
            public Disposable schedulePeriodicallyDirect(Runnable run, long delay, long period, TimeUnit unit) {
                return clock.schedulePeriodicallyDirect(run, delay, period, unit);
            }
        });
        AppDriver.standIn();
    }

    @After
    public void tearDown() throws Exception {
        // Restores the default schedulers so later tests get real timers.
        RxJavaPlugins.reset();
        if (other != null) {
            // The proxy is moved back before other stops, so the app's next request reaches the
            // shared server.
            useProxy(AppDriver.standIn());
            other.stop();
        }
    }

    @Test
    public void homeShowsNewestRowsBackdropMessageAndExpiry() throws Exception {
        MainActivity main = activate("demo", "demo123");
        List<String> texts = AppDriver.texts(main.getWindow().getDecorView());
        // Only the texts from the Latest movies heading on are compared, leaving the menu above
        // out; titles appear in row order.
        assertEquals(Arrays.asList("Latest movies", "Small Machines", "Rivers of Ice", "Wrong Wedding", "My Neighbour's Goat",
                "Sky Pursuit", "Harbour Heist", "The Last Relay", "Latest series", "Wild Coasts", "Office Hours",
                "The Inheritance", "Station Nine"), texts.subList(texts.indexOf("Latest movies"), texts.size()));
        awaitServed("/images/olive.png"); // newest movie's poster
        awaitServed("/images/green.png"); // newest series' cover
        // Moves the main looper's clock on a second, running tasks delayed by up to that long; the
        // details request for movie 207 is awaited only after.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        awaitServed("action=get_vod_info&vod_id=207&");
        TextView message = main.findViewById(R.id.messages_txt_view);
        assertEquals("Welcome to the stand-in server.", message.getText().toString());
        // A TextView scrolls a marquee only while selected, so this shows the message is set to
        // scroll.
        assertTrue(message.isSelected());
        assertEquals("Expire in:\n 2031/01/01", text(main, R.id.account_valid));
    }

    @Test
    public void expiryShowsUnlimitedOrDaysLeft() throws Exception {
        assertEquals("Expire in:\nUnlimited", text(activate("forever", "forever123"), R.id.account_valid));
        // Seconds since the epoch plus three days and an hour: 259200 + 3600 = 262800 s ahead. The
        // extra hour keeps the gap above three whole days while the test runs, so 3 days is
        // expected.
        long soon = System.currentTimeMillis() / 1000 + 3 * 86400 + 3600;
        useProxy(other = standInWith("demo", "exp_date", String.valueOf(soon)));
        // Clears the saved account so the second activation is served by the other server.
        freshInstall();
        assertEquals("Expire in:\n 3 days", text(activate("demo", "demo123"), R.id.account_valid));
    }

    @Test
    public void menuFocusOpensThePaneAndLeavingClosesIt() throws Exception {
        MainActivity main = activate("demo", "demo123");
        SlidingPaneLayout pane = main.findViewById(R.id.sliding_pane);
        // Focus on a menu entry opens the pane; frames lets the slide finish before the checks.
        main.findViewById(R.id.lil_live).requestFocus();
        frames(main);
        assertTrue(pane.isOpen());
        assertPane(main, 0.6f, View.VISIBLE);
        main.findViewById(R.id.lil_movies).requestFocus();
        frames(main);
        assertTrue(pane.isOpen());
        ((RecyclerView) main.findViewById(R.id.rv_latest_movies)).getChildAt(0).requestFocus();
        frames(main);
        assertFalse(pane.isOpen());
        assertPane(main, 0.2f, View.GONE);
    }

    @Test
    public void menuEntriesOpenTheirScreens() throws Exception {
        MainActivity main = activate("demo", "demo123");
        int[] entries = {R.id.lil_live, R.id.lil_movies, R.id.lil_series, R.id.lil_ondemand, R.id.lil_settings};
        Class<?>[] screens = {LiveActivity.class, StreamsActivity.class, StreamsActivity.class, StreamsActivity.class, SettingsActivity.class};
        // Expected id extras in entry order: live sends none, so getStringExtra gives null, while
        // settings sends an empty string.
        String[] ids = {null, "movie", "series", "onDemand", ""};
        for (int i = 0; i < entries.length; i++) {
            main.findViewById(entries[i]).performClick();
            AppDriver.idle();
            // getNextStartedActivity removes the intent, so each pass sees only its own entry's
            // start.
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            assertEquals(ids[i], intent.getStringExtra("id"));
        }
        main.findViewById(R.id.lil_exit).performClick();
        AppDriver.idle();
        assertTrue(exitDialog().isShowing());
    }

    @Test
    public void postersOpenTheirDetails() throws Exception {
        MainActivity main = activate("demo", "demo123");
        ((RecyclerView) main.findViewById(R.id.rv_latest_movies)).getChildAt(0).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(MovieDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("207", intent.getStringExtra("id"));
        ((RecyclerView) main.findViewById(R.id.rv_latest_series)).getChildAt(0).performClick();
        intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SeriesDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("304", intent.getStringExtra("id"));
    }

    @Test
    public void backOpensTheExitDialogWhereCancelStaysAndCloseLeaves() throws Exception {
        MainActivity main = activate("demo", "demo123");
        pressBack(main);
        AlertDialog dialog = exitDialog();
        dialog.findViewById(R.id.cancel_button).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());
        pressBack(main);
        dialog = exitDialog();
        // The confirm button carries the close string, and pressing it finishes home.
        assertEquals(main.getString(R.string.close), ((TextView) dialog.findViewById(R.id.yes_button)).getText().toString());
        dialog.findViewById(R.id.yes_button).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(main.isFinishing());
    }

    @Test
    public void refreshReloadsTheSixListsIntoTheDatabase() throws Exception {
        MainActivity main = activate("demo", "demo123");
        String[] tables = {"live_table", "vod_table", "vodCat_table", "series_table", "seriesCat_table"};
        int[] before = new int[tables.length];
        for (int i = 0; i < tables.length; i++)
            assertTrue(tables[i], (before[i] = AppDriver.count(tables[i])) > 0);
        // Emptying every table makes any row found later come from the refresh.
        AppDatabase.getInstance(main).clearAllTables();
        // Thirty minutes on the test clock fires the app's periodic refresh timer.
        clock.advanceTimeBy(30, TimeUnit.MINUTES);
        awaitServed("action=get_series_categories&");
        AppDriver.idleUntil("lists saved", () -> AppDriver.count("seriesCat_table") > 0);
        // A second of main looper time lets the remaining saves run; live channels and their
        // categories are awaited separately.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        AppDriver.idleUntil("channels saved", () -> AppDriver.count("live_table") > 0 && AppDriver.count("liveCat_table") > 0);
        for (int i = 0; i < tables.length; i++)
            assertEquals(tables[i], before[i], AppDriver.count(tables[i]));
        assertTrue(AppDatabase.getInstance(main).isOpen()); // attached, so its change tracking runs
        assertFalse(main.isFinishing());
    }

    @Test
    public void refreshSendsARefusedAccountBackToActivation() throws Exception {
        MainActivity main = activate("demo", "demo123");
        // The other server reports this account as Disabled, so the refresh's account check
        // refuses it.
        useProxy(other = standInWith("demo", "status", "Disabled"));
        clock.advanceTimeBy(30, TimeUnit.MINUTES);
        // Home finishing is the sign of the refusal; the started intent is then checked to be
        // SplashScreen.
        AppDriver.idleUntil("activation screen", main::isFinishing);
        assertEquals(SplashScreen.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** No saved account and no pending screen, as on a new device (app statics outlive an earlier test's application). */
    private static void freshInstall() {
        // Empties the started-activity queue so no earlier start is taken for this test's.
        while (shadowOf(AppDriver.app()).getNextStartedActivity() != null)
            ;
        // commit writes synchronously, so the cleared user_info file is in place before anything
        // reads it.
        AppDriver.app().getSharedPreferences("user_info", 0).edit().clear().commit();
        // The cached preferences objects are dropped so the app opens them again.
        PublicConst.sharedPreferences = null;
        PublicConst.editor = null;
    }

    /** Activates through the splash screen and opens home once its rows are filled. */
    private static MainActivity activate(String user, String password) throws Exception {
        AppDriver.activate(user, password);
        MainActivity main = AppDriver.next(MainActivity.class);
        RecyclerView movies = main.findViewById(R.id.rv_latest_movies), series = main.findViewById(R.id.rv_latest_series);
        // Waits until both rows have at least one child, since tests then click and read them.
        AppDriver.idleUntil("rows", () -> movies.getChildCount() > 0 && series.getChildCount() > 0);
        return main;
    }

    /** A second stand-in on a copy of stubs/data where one account field differs. */
    private static StandInServer standInWith(String user, String field, String value) throws Exception {
        File dir = Files.createTempDirectory("standin").toFile(), data = new File(dir, "data");
        data.mkdir();
        // Each entry of stubs/data is copied into the temp data directory, leaving the original
        // untouched.
        for (File f : new File("stubs/data").listFiles())
            Files.copy(f.toPath(), new File(data, f.getName()).toPath());
        File file = new File(data, "accounts.json");
        JsonObject accounts = JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        // Every account whose username equals user gets the field set, added or replaced; the
        // others stay as they are.
        for (JsonElement a : accounts.getAsJsonArray("accounts"))
            if (a.getAsJsonObject().get("username").getAsString().equals(user))
                a.getAsJsonObject().addProperty(field, value);
        Files.write(file.toPath(), new Gson().toJson(accounts).getBytes(StandardCharsets.UTF_8));
        // standin.dir is set only around start and cleared in finally, so only this server is
        // given the copy.
        System.setProperty("standin.dir", dir.getPath());
        try {
            return StandInServer.start(0);
        } finally {
            System.clearProperty("standin.dir");
        }
    }

    /** Points the app's traffic at the given stand-in, dropping kept-alive connections to the old one. */
    private static void useProxy(StandInServer server) {
        // Only the port changes; the proxy host stays the one standIn set.
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
        ((OkHttpClient) RetrofitClient.getRetrofit().callFactory()).connectionPool().evictAll();
    }

    private static void awaitServed(String part) throws InterruptedException {
        // A request counts only once a single log line shows both the part and a 200 status, e.g.
        // /images/olive.png with " 200".
        AppDriver.idleUntil(part, () -> AppDriver.served(part, " 200"));
    }

    /** Lets the display draw frames for a second, so the pane's slide runs to its end. */
    private static void frames(Activity activity) {
        View root = activity.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        // Sixty passes of 16 ms, about 960 ms, each followed by a draw so the slide advances frame
        // by frame.
        for (int i = 0; i < 60; i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            root.draw(canvas);
        }
    }

    private static void assertPane(MainActivity main, float guide, int visibility) {
        // Delta 0: the guideline percent must match exactly.
        assertEquals(guide, ((ConstraintLayout.LayoutParams) main.findViewById(R.id.guideline).getLayoutParams()).guidePercent, 0f);
        assertEquals(visibility, main.findViewById(R.id.icon_exit).getVisibility());
        assertEquals(visibility, main.findViewById(R.id.account_valid).getVisibility());
    }

    private static void pressBack(Activity activity) {
        // Sends down then up, as a hardware key would, then idles so the dialog appears.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        AppDriver.idle();
    }

    private static AlertDialog exitDialog() {
        // The dialog Robolectric recorded last, which must be showing with the close-app title.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(dialog.getContext().getString(R.string.close_app_title), ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
        return dialog;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
