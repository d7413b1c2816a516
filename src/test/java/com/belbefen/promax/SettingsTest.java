/*
 * Tests SettingsActivity after activating the demo account: the user-info page, the run-on-startup
 * flag, the parental password rules, resetting the app and the update check. Each test reaches the
 * screen through home's Settings entry, then uses helpers to pick pages from the navigation menu,
 * click views and read the "user_info" preferences the screen writes. started drains the recorded
 * activity starts to find the one a test expects. The update test starts a second server and
 * points the HTTP proxy port at it, restoring the old port afterwards.
 */
package com.belbefen.promax;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.belbefen.promax.activities.MainActivity;
import com.belbefen.promax.activities.MenuFragment;
import com.belbefen.promax.activities.SettingsActivity;
import com.belbefen.promax.activities.SplashScreen;
import com.belbefen.promax.database.AppDatabase;
import com.belbefen.promax.model.MenuEntry;
import com.belbefen.promax.stubs.StandInServer;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.function.Predicate;

/** Settings, opened as a user would: activate demo, then home's Settings entry. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Set by openSettings; every helper reads its views from here.
     */
    private SettingsActivity settings;

    private void openSettings() throws Exception {
        AppDriver.standIn();
        AppDriver.activate("demo", "demo123");
        AppDriver.next(MainActivity.class);
        // binding is static, so the home menu's Settings entry is clicked without looking up the
        // fragment.
        MenuFragment.binding.lilSettings.performClick();
        AppDriver.idle();
        settings = AppDriver.next(SettingsActivity.class);
    }

    private void page(int menuItem) {
        ((NavigationView) settings.findViewById(R.id.settings_navigation)).getMenu().performIdentifierAction(menuItem, 0);
        AppDriver.idle();
    }

    private void openUserSettings() throws Exception {
        openSettings();
        page(R.id.menu_user_settings);
    }

    private void click(int id) {
        settings.findViewById(id).performClick();
        AppDriver.idle();
    }

    private void type(int id, String text) {
        ((EditText) settings.findViewById(id)).setText(text);
    }

    private static SharedPreferences prefs() {
        return AppDriver.app().getSharedPreferences("user_info", 0);
    }

    /** Waits for the app to start an activity that matches, passing over others (home may be started twice on activation). */
    private static Intent started(Predicate<Intent> match) throws InterruptedException {
        // A one-element array, because the lambda can only assign through an effectively final
        // reference.
        Intent[] found = new Intent[1];
        AppDriver.idleUntil("activity start", () -> {
            // Every poll drains all recorded starts; non-matching intents are dropped and the last
            // match wins.
            for (Intent i; (i = shadowOf(AppDriver.app()).getNextStartedActivity()) != null; )
                if (match.test(i))
                    found[0] = i;
            return found[0] != null;
        });
        return found[0];
    }

    private static void dialogClick(int id) {
        // Uses the latest dialog only, so this must follow the action that opened it.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(id).performClick();
        AppDriver.idle();
    }

    @Test
    public void userInfoShowsFirstAndTheMenuSwapsPages() throws Exception {
        openSettings();
        ViewGroup container = settings.findViewById(R.id.fragment_container);
        // Expected dates use the same pattern in the default time zone, formatted from fixed
        // millisecond values.
        SimpleDateFormat day = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH);
        assertEquals(Arrays.asList(settings.getString(R.string.username_label), "demo",
                settings.getString(R.string.expire_date_label), day.format(new Date(1924992000000L)),
                settings.getString(R.string.create_date_label), day.format(new Date(1704067200000L)),
                settings.getString(R.string.is_trial_label), "no",
                settings.getString(R.string.mac_address_label), SplashScreen.getMacAddress(),
                settings.getString(R.string.version_label), "3.0"), AppDriver.texts(container));

        page(R.id.menu_user_settings);
        // Exactly one child after each swap: the old page is replaced, not stacked.
        assertEquals(1, container.getChildCount());
        assertNotNull(container.findViewById(R.id.cb_run_on_startup));
        assertNull(container.findViewById(R.id.tv_userCode));
        page(R.id.menu_user_info);
        assertEquals(1, container.getChildCount());
        assertNotNull(container.findViewById(R.id.tv_userCode));
    }

    @Test
    public void runOnStartupCheckboxStoresTheFlag() throws Exception {
        openUserSettings();
        CheckBox box = settings.findViewById(R.id.cb_run_on_startup);
        assertTrue(box.isChecked()); // activation turned it on
        click(R.id.cb_run_on_startup);
        // Each read uses the opposite default, so a missing key fails the check.
        assertFalse(prefs().getBoolean("runOnStartUp", true));
        click(R.id.cb_run_on_startup);
        assertTrue(prefs().getBoolean("runOnStartUp", false));
    }

    private String save(String current, String password, String confirm) {
        type(R.id.et_old_password, current);
        type(R.id.et_new_password, password);
        type(R.id.et_confirm_password, confirm);
        click(R.id.btn_save_password);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void parentalPasswordFollowsLiveRulesAndAsksForTheCurrentOne() throws Exception {
        openUserSettings();
        // Checks run in order (empty field, length other than five, mismatch), and nothing is
        // stored until all of them pass.
        assertEquals(settings.getString(R.string.pass_not_empty), save("", "", "12345"));
        assertEquals(settings.getString(R.string.pass_only_5_digits), save("", "1234", "1234"));
        assertEquals(settings.getString(R.string.pass_must_be_same), save("", "12345", "54321"));
        assertNull(prefs().getString("user_password", null));
        assertEquals(settings.getString(R.string.password_saved), save("", "12345", "12345"));
        assertEquals("12345", prefs().getString("user_password", null));
        // Once a password exists the current one is required; a wrong one keeps 12345.
        assertEquals("Wrong Password", save("99999", "67890", "67890"));
        assertEquals("12345", prefs().getString("user_password", null));
        assertEquals(settings.getString(R.string.password_saved), save("12345", "67890", "67890"));
        assertEquals("67890", prefs().getString("user_password", null));
    }

    /**
     * Tables that must all hold rows before the reset and none after it.
     */
    private static final String[] TABLES = {"live_table", "liveCat_table", "vod_table", "vodCat_table", "series_table", "seriesCat_table", "item_settings_table"};

    private static int[] rows() {
        // Counts come back in TABLES order, so the arrays compare table by table.
        return Arrays.stream(TABLES).mapToInt(AppDriver::count).toArray();
    }

    @Test
    public void resetAppAsksPasswordAndConfirmationThenLogsOut() throws Exception {
        openUserSettings();
        // Saves a row so item_settings_table is not empty before the reset.
        AppDatabase.getInstance(settings).getItemSettingsDao().save(new MenuEntry("101", 0, true, true, 1));
        int[] rows = rows();
        for (int i = 0; i < TABLES.length; i++)
            assertTrue(TABLES[i], rows[i] > 0);
        // no parental password: the confirmation comes at once; cancel keeps everything
        click(R.id.btn_reset_app);
        dialogClick(R.id.cancel_button);
        assertEquals("demo", prefs().getString("username", null));

        save("", "12345", "12345");
        click(R.id.btn_reset_app);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) ask.findViewById(R.id.password)).setText("54321");
        // A wrong password shows a toast and closes the dialog, and the account stays signed in.
        dialogClick(R.id.enter_password);
        assertEquals("Wrong Password", ShadowToast.getTextOfLatestToast());
        assertFalse(ask.isShowing());
        assertEquals("demo", prefs().getString("username", null));

        click(R.id.btn_reset_app);
        ((EditText) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.password)).setText("12345");
        // The right password only leads to the confirmation; nothing is deleted until yes is
        // pressed.
        dialogClick(R.id.enter_password);
        assertEquals("demo", prefs().getString("username", null));
        assertArrayEquals(rows, rows());
        dialogClick(R.id.yes_button);
        // new int[TABLES.length] is all zeros, so every table must be empty.
        assertArrayEquals(new int[TABLES.length], rows());
        assertNull(prefs().getString("username", null));
        assertNull(prefs().getString("password", null));
        assertNull(prefs().getString("user_password", null));
        // Finally waits for SplashScreen to be started.
        started(i -> i.getComponent() != null && i.getComponent().getClassName().equals(SplashScreen.class.getName()));
    }

    @Test
    public void checkUpdateShowsTheServersMessageWhenCurrent() throws Exception {
        openUserSettings();
        // Clearing toasts first makes the wait below stop only on the reply's toast.
        ShadowToast.reset();
        click(R.id.btn_check_update);
        AppDriver.idleUntil("reply", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Proipc 3.0 is up to date (latest: 3.0).", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void checkUpdateOffersTheUpdateAndInstallsTheDownloadedApk() throws Exception {
        openUserSettings();
        // a second stand-in whose update server has a newer version
        Path dir = Files.createTempDirectory("standin");
        // Copies the stubs' data and media into a temporary directory so update.json can be edited
        // without touching the shared files.
        for (String sub : new String[]{"data", "media"}) {
            Files.createDirectories(dir.resolve(sub));
            for (File f : new File("stubs", sub).listFiles())
                Files.copy(f.toPath(), dir.resolve(sub).resolve(f.getName()));
        }
        Path update = dir.resolve("data/update.json");
        // Raises latest_version from 3.0 to 3.1 so the app's 3.0 counts as out of date.
        Files.write(update, new String(Files.readAllBytes(update), "UTF-8").replace("\"latest_version\": \"3.0\"", "\"latest_version\": \"3.1\"").getBytes("UTF-8"));
        String port = System.getProperty("http.proxyPort");
        // standin.dir is set only around this start, so only the second server reads the copy.
        System.setProperty("standin.dir", dir.toString());
        StandInServer newer = StandInServer.start(0);
        System.clearProperty("standin.dir");
        // Sends the app's HTTP through the new server; the saved port is restored in finally.
        System.setProperty("http.proxyPort", String.valueOf(newer.getPort()));
        try {
            click(R.id.btn_check_update);
            AppDriver.idleUntil("update dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(settings.getString(R.string.update_message_title), ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
            assertEquals(settings.getString(R.string.update), ((TextView) dialog.findViewById(R.id.yes_button)).getText().toString());
            dialogClick(R.id.yes_button);
            // The downloaded APK goes to the installer through a FileProvider content URI.
            Intent installer = started(i -> Intent.ACTION_VIEW.equals(i.getAction()));
            assertEquals("application/vnd.android.package-archive", installer.getType());
            assertEquals("content://com.belbefen.promax.fileprovider/apk/update.apk", installer.getData().toString());
            // The downloaded file must match the stubs' update-3.0.apk byte for byte.
            assertArrayEquals(Files.readAllBytes(new File("stubs/media/update-3.0.apk").toPath()),
                    Files.readAllBytes(new File(settings.getExternalFilesDir(null), "update.apk").toPath()));
        } finally {
            System.setProperty("http.proxyPort", port);
            newer.stop();
        }
    }
}
