/*
 * Drives the live TV screen as a user would under Robolectric: each test activates the demo
 * account, clicks home's Live TV entry and builds LiveActivity from the intent that click
 * recorded. It then sends keys, list clicks and long presses, and checks the lists, the player's
 * URL, the banner and the requests logged by AppDriver. enterLive sets the fields home,
 * controller, live, categories and channels, and every helper reads them, so it must run before
 * any helper. leaveLive finishes the screen so that enterLive can build a fresh one within the
 * same test. Virtual time moves only when the main looper is idled, and that is how the tests step
 * through the banner and number-entry timeouts.
 */
package com.belbefen.promax;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.belbefen.promax.activities.LiveActivity;
import com.belbefen.promax.activities.MainActivity;
import com.belbefen.promax.utils.UrlBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** Live TV, reached as a user would: activation, then home's Live TV entry. */
@RunWith(RobolectricTestRunner.class)
public class LiveTest {
    /**
     * Set by openLive, and clicked again by every later enterLive to reach live TV.
     */
    private MainActivity home;
    /**
     * Replaced by every enterLive; tests call pause, stop, restart and destroy on it directly to
     * run the lifecycle steps themselves.
     */
    private ActivityController<LiveActivity> controller;
    private LiveActivity live;
    /**
     * Rows of categories are 0 ALL, 1 Favorite, then the server's categories in their stored
     * order, as the first test's listing shows.
     */
    private ListView categories, channels;

    @Before
    public void freshInstall() throws Exception {
        // Runs before each test; each test then opens live TV itself through openLive.
        AppDriver.standIn();
    }

    private void openLive() throws Exception {
        // Signs in as demo, picks up the MainActivity that activation started, then opens live TV
        // from it.
        AppDriver.activate("demo", "demo123");
        home = AppDriver.next(MainActivity.class);
        enterLive();
    }

    private void enterLive() throws Exception {
        // The click only records a start request, so the intent is fetched and the activity is
        // built by hand below.
        home.findViewById(R.id.lil_live).performClick();
        AppDriver.idle();
        Intent intent = shadowOf(AppDriver.app()).getNextStartedActivity();
        // Checks that the click targets LiveActivity, so a wrong route fails here instead of later
        // on a missing view.
        assertEquals(LiveActivity.class.getName(), intent.getComponent().getClassName());
        // setup() runs create, start, resume and makes the window visible, so loading begins
        // before this returns.
        controller = Robolectric.buildActivity(LiveActivity.class, intent).setup();
        live = controller.get();
        categories = live.findViewById(R.id.rv_packages);
        channels = live.findViewById(R.id.rv_channels);
        // Six rows means ALL, Favorite and the four server categories; isInitialized turning false
        // marks the end of the first load.
        AppDriver.idleUntil("categories and the first list", () -> categories.getCount() == 6 && !live.isInitialized);
        // An extra 100 ms lets work posted after the first load run before the test acts.
        later(100);
    }

    /** BACK (twice if the menu is open), then the lifecycle the system runs after finish(). */
    private void leaveLive() {
        // The first BACK closes the channel menu if it is open; a second is sent only when that
        // did not finish the activity.
        key(KeyEvent.KEYCODE_BACK);
        if (!live.isFinishing())
            key(KeyEvent.KEYCODE_BACK);
        assertTrue(live.isFinishing());
        // Runs the remaining callbacks, so the old activity's pause, stop and destroy code has run
        // before enterLive builds the next one.
        controller.pause().stop().destroy();
    }

    private static void later(long millis) {
        // Moves the main looper's clock forward and runs every task that falls due, including
        // delayed posts such as the banner's hide timer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private void key(int code) {
        // Clears the request log so that checks after the key see only the requests it caused.
        AppDriver.requests.setLength(0);
        // Both DOWN and UP are sent so a handler reacts whichever one it listens to; the 100 ms
        // advance then runs what they posted.
        live.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        live.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        later(100);
    }

    private static void click(ListView list, int position) {
        AppDriver.requests.setLength(0);
        // position serves as both adapter position and child index, so the row must be on screen
        // with no rows scrolled off above it.
        list.performItemClick(list.getChildAt(position), position, 0);
        later(20);
    }

    /** Opens the category and waits for its channels. */
    private void open(int category, String... rows) throws InterruptedException {
        click(categories, category);
        // With no rows given, this waits for an empty list, which is how a removed favourite is
        // checked.
        assertTexts(channels, rows);
    }

    private void openAll() throws InterruptedException {
        click(categories, 0);
        // ALL holds eight channels, streams 101 to 108 as the zapping test shows.
        AppDriver.idleUntil("all channels", () -> channels.getCount() == 8);
    }

    private static void longPress(ListView list, int position) {
        // Calls the long-click listener directly rather than simulating a press.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(position), position, 0);
        later(100);
    }

    private static List<String> texts(View view) {
        // Advancing 20 ms on every read makes each poll of assertTexts move the clock on.
        later(20);
        return AppDriver.texts(view);
    }

    /** Waits for the view's texts (the lists load from the database in the background), then compares them. */
    private static void assertTexts(View view, String... expected) throws InterruptedException {
        try {
            AppDriver.idleUntil("texts", () -> texts(view).equals(Arrays.asList(expected)));
        } catch (AssertionError timeout) {
            // On timeout the comparison is repeated, so the failure shows the expected and actual
            // lists instead of only the timeout.
            assertEquals(Arrays.asList(expected), texts(view));
        }
    }

    /** Waits for the player's request of the channel's live stream, and checks the player was given that URL. */
    private void assertPlays(int streamId) throws InterruptedException {
        String url = UrlBuilder.buildLiveUrl("live", streamId + ".ts");
        // Checks the builder against the literal URL first, so a change in URL building fails here
        // rather than as a mismatch with the player; for 104 this is .../demo123/104.ts.
        assertEquals("http://media-server.example:8000/live/demo/demo123/" + streamId + ".ts", url);
        assertEquals(url, live.simpleExoPlayer.getCurrentMediaItem().playbackProperties.uri.toString());
        // The leading space and the trailing " 200" tie the match to this exact path with status
        // 200 in the log.
        AppDriver.idleUntil("stream " + streamId, () -> AppDriver.served(" /live/demo/demo123/" + streamId + ".ts 200"));
    }

    private String playing() {
        // Null when no player exists, as after a wrong password or while typed digits wait;
        // otherwise the file name, such as "102.ts".
        return live.simpleExoPlayer == null ? null : live.simpleExoPlayer.getCurrentMediaItem().playbackProperties.uri.getLastPathSegment();
    }

    private TextView digits() {
        return live.findViewById(R.id.input_key);
    }

    private List<String> banner() {
        return AppDriver.texts(live.findViewById(R.id.channel_details_layout));
    }

    private View popup(PopupWindow window, int id) {
        // Fails clearly when the popup is closed instead of returning a view the user couldn't
        // reach.
        assertTrue(window.isShowing());
        return window.getContentView().findViewById(id);
    }

    /** Fills the open password dialog's fields (the new-password dialog has two) and presses its button. */
    private static Dialog answer(int button, String... passwords) {
        // Takes the most recent dialog, so this must follow directly after the action that opened
        // it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.password)).setText(passwords[0]);
        if (passwords.length > 1)
            ((EditText) dialog.findViewById(R.id.confirm_password)).setText(passwords[1]);
        dialog.findViewById(button).performClick();
        later(100);
        return dialog;
    }

    private static JsonObject nowPlaying(int streamId) throws Exception {
        // Queries the same server the app uses, so the banner is compared with the first listing
        // the app was given.
        URL url = new URL(UrlBuilder.MAIN_DOMAIN + "player_api.php?username=demo&password=demo123&action=get_short_epg&stream_id=" + streamId);
        try (Reader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject().getAsJsonArray("epg_listings").get(0).getAsJsonObject();
        }
    }

    private static String decoded(JsonObject listing, String key) {
        // The EPG sends title and description Base64-encoded; decoding them as UTF-8 gives the
        // text the banner shows.
        return new String(Base64.getDecoder().decode(listing.get(key).getAsString()), StandardCharsets.UTF_8);
    }

    private static String hhmm(JsonObject listing, String key) {
        // Timestamps are in seconds, hence the ×1000; the default time zone is used, so the app
        // must format in that zone too.
        return new SimpleDateFormat("HH:mm", Locale.ENGLISH).format(new Date(listing.get(key).getAsLong() * 1000));
    }

    @Test
    public void listsCategoriesAndPlaysTheChosenChannelWithItsBanner() throws Exception {
        openLive();
        assertTexts(categories, "ALL", "01", "Favorite", "02", "News", "03", "Sports", "04", "Kids", "05", "Music");
        // Index 3 is Sports (0 ALL, 1 Favorite, 2 News), whose rows are numbered 001 and 002
        // within the category.
        open(3, "001", "Sport Arena", "002", "Goal TV");
        // Taken before the click, so the banner's lifetime is measured from this moment.
        long shown = SystemClock.uptimeMillis();
        click(channels, 1);
        // Row 1 of Sports, "Goal TV", is stream 104.
        assertPlays(104);
        assertEquals(View.GONE, live.findViewById(R.id.menu_layout).getVisibility());
        TextView title = live.findViewById(R.id.egp_title);
        // Waits for both the EPG request for 104 and a filled title, because the title is set only
        // after the reply.
        AppDriver.idleUntil("epg", () -> AppDriver.served("action=get_short_epg", "stream_id=104") && title.length() > 0);
        ImageView logo = live.findViewById(R.id.channel_details_layout).findViewById(R.id.iv_channel_image);
        // The logo first shows app_logo; the loop waits until the channel's own bitmap replaces
        // it.
        AppDriver.idleUntil("logo", () -> { later(20); return !shadowOf(((BitmapDrawable) logo.getDrawable()).getBitmap()).getDescription().contains("app_logo"); });
        JsonObject now = nowPlaying(104);
        // Banner order is number, name, category, start, stop, title, description.
        assertEquals(Arrays.asList("002", "Goal TV", "Sports", hhmm(now, "start_timestamp"), hhmm(now, "stop_timestamp"),
                decoded(now, "title"), decoded(now, "description")), banner());
        // Jumps to 7.9 s after the click; the banner still shows then and is gone 200 ms later, so
        // it hides between 7.9 and 8.1 s.
        later(shown + 7900 - SystemClock.uptimeMillis());
        assertEquals(View.VISIBLE, live.findViewById(R.id.channel_details_layout).getVisibility());
        later(200);
        assertEquals(View.GONE, live.findViewById(R.id.channel_details_layout).getVisibility());
    }

    @Test
    public void upAndDownZapThroughTheListWrappingAtTheEnds() throws Exception {
        openLive();
        openAll();
        click(channels, 0);
        assertPlays(101);
        // DOWN on the first channel, 101, wraps to the last, 108.
        key(KeyEvent.KEYCODE_DPAD_DOWN);
        assertPlays(108);
        // The category reads ALL because zapping stays in the list the channel was chosen from.
        assertEquals(Arrays.asList("008", "Classic Sounds", "ALL"), banner().subList(0, 3));
        // UP from the last channel wraps to the first, and the next UP goes to 102, so UP steps
        // forward through the list.
        key(KeyEvent.KEYCODE_DPAD_UP);
        assertPlays(101);
        key(KeyEvent.KEYCODE_DPAD_UP);
        assertPlays(102);
        key(KeyEvent.KEYCODE_VOLUME_UP); // other keys keep their own meaning
        assertEquals("102.ts", playing());
    }

    @Test
    public void digitsPlayChannelNAfterThePause() throws Exception {
        openLive();
        openAll();
        // BACK first closes the menu that openAll left open, so the digit is typed over the
        // full-screen player.
        key(KeyEvent.KEYCODE_BACK);
        key(KeyEvent.KEYCODE_3);
        assertEquals("3", digits().getText().toString());
        // Nothing plays at 3.5 s and stream 103 plays by 4.1 s, so the digit wait ends between the
        // two; 3 selects the third row of ALL.
        later(3500);
        assertNull(live.simpleExoPlayer);
        later(600);
        assertPlays(103);
        assertEquals(View.GONE, digits().getVisibility());
        assertEquals(Arrays.asList("003", "Sport Arena"), banner().subList(0, 2));
    }

    @Test
    public void mistypedOrInterruptedNumbersLeaveNoTrace() throws Exception {
        openLive();
        open(4, "001", "Cartoon Corner", "002", "Little Learners");
        click(channels, 0);
        assertPlays(105);
        // Kids has two channels, so 9 matches nothing and shows the message instead of playing.
        key(KeyEvent.KEYCODE_9);
        assertEquals("No exist data", digits().getText().toString());
        later(4100);
        assertEquals(View.GONE, digits().getVisibility());
        // 2 selects Kids' second row, stream 106, so digits count within the current category, not
        // within ALL.
        key(KeyEvent.KEYCODE_2);
        later(4100);
        assertPlays(106);
        // UP before the wait ends drops the typed 1: UP from 106 wraps to 105 and the digit box is
        // hidden.
        key(KeyEvent.KEYCODE_1);
        key(KeyEvent.KEYCODE_DPAD_UP);
        assertPlays(105);
        assertEquals(View.GONE, digits().getVisibility());
        // 0 matches no row and, like 9, leaves 105 playing once the box hides.
        key(KeyEvent.KEYCODE_0);
        later(4100);
        assertEquals(View.GONE, digits().getVisibility());
        assertEquals("105.ts", playing());
        // A 1 typed just before leaving must not play anything after the screen is gone.
        key(KeyEvent.KEYCODE_1);
        leaveLive();
        later(4100);
        // A real sleep gives player threads outside the looper time to send any late request
        // before the log is checked.
        Thread.sleep(500);
        assertFalse(AppDriver.requests.toString(), AppDriver.served("/live/"));
        // On return the last channel, 105, plays again.
        enterLive();
        assertPlays(105);
    }

    @Test
    public void okOpensTheMenuAndBackClosesItThenLeaves() throws Exception {
        openLive();
        open(2, "001", "Stand-in News 24", "002", "Morning Report");
        click(channels, 0);
        assertPlays(101);
        View menu = live.findViewById(R.id.menu_layout);
        assertEquals(View.GONE, menu.getVisibility());
        // OK (DPAD_CENTER) opens the menu and puts focus on the channel list.
        key(KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals(View.VISIBLE, menu.getVisibility());
        assertTrue(channels.hasFocus());
        key(KeyEvent.KEYCODE_BACK);
        assertEquals(View.GONE, menu.getVisibility());
        assertFalse(live.isFinishing());
        key(KeyEvent.KEYCODE_2); // a number typed just before leaving
        key(KeyEvent.KEYCODE_BACK);
        assertTrue(live.isFinishing());
        // Finishing drops the player at once; the pending 2 is then given its full wait between
        // stop and destroy without building a new one.
        assertNull(live.simpleExoPlayer);
        controller.pause().stop();
        later(4100); // its wait ends before the system gets to destroy the screen
        controller.destroy();
        assertNull(live.simpleExoPlayer);
    }

    @Test
    public void longPressAddsAndRemovesAFavourite() throws Exception {
        openLive();
        open(4, "001", "Cartoon Corner", "002", "Little Learners");
        // Row 1 is "Little Learners"; its popup offers add_fav.
        longPress(channels, 1);
        TextView favorite = (TextView) popup(live.channelSettingsPopup, R.id.btn_favorite);
        assertEquals(live.getString(R.string.add_fav), favorite.getText().toString());
        favorite.performClick();
        assertFalse(live.channelSettingsPopup.isShowing());
        // Favorite (index 1) now lists only that channel.
        open(1, "001", "Little Learners");
        longPress(channels, 0);
        // The popup reuses the same button view, so its text is read again after the new long
        // press.
        assertEquals(live.getString(R.string.remove_fav), favorite.getText().toString());
        favorite.performClick();
        // After removal the Favorite list is empty.
        open(1);
    }

    @Test
    public void lockingAChannelAsksForANewPasswordThenForItOnOpening() throws Exception {
        openLive();
        open(4, "001", "Cartoon Corner", "002", "Little Learners");
        longPress(channels, 0);
        popup(live.channelSettingsPopup, R.id.btn_lock).performClick();
        // Four characters are refused with a toast and the dialog stays open; five matching
        // characters are saved under user_password.
        Dialog create = answer(R.id.save_password, "abcd", "abcd");
        assertEquals(live.getString(R.string.pass_only_5_digits), ShadowToast.getTextOfLatestToast());
        assertTrue(create.isShowing());
        answer(R.id.save_password, "abcde", "abcde");
        assertFalse(create.isShowing());
        assertEquals("abcde", live.getSharedPreferences("user_info", 0).getString("user_password", null));
        longPress(channels, 0);
        // With a password already set, locking needs no dialog and closes the popup.
        popup(live.channelSettingsPopup, R.id.btn_lock).performClick();
        assertFalse(live.channelSettingsPopup.isShowing());
        click(channels, 0);
        // Opening a locked channel asks for the password; a wrong one shows a toast and plays
        // nothing.
        answer(R.id.enter_password, "wrong");
        assertEquals("Wrong Password", ShadowToast.getTextOfLatestToast());
        assertNull(live.simpleExoPlayer);
        click(channels, 0);
        answer(R.id.enter_password, "abcde");
        assertPlays(105);
        // ENTER brings the channel menu back so the list can be long-pressed again.
        key(KeyEvent.KEYCODE_ENTER);
        longPress(channels, 0);
        TextView lock = (TextView) popup(live.channelSettingsPopup, R.id.btn_lock);
        assertEquals(live.getString(R.string.remove_lock), lock.getText().toString());
        lock.performClick();
        // Removing the lock also asks for the password.
        answer(R.id.enter_password, "abcde");
        click(channels, 1);
        assertPlays(106);
        // DOWN from 106 reaches 105 without a prompt, which shows the lock is gone.
        key(KeyEvent.KEYCODE_DPAD_DOWN);
        assertPlays(105);
    }

    @Test
    public void categoriesMoveUpAndDownButAllAndFavoriteStayOnTop() throws Exception {
        openLive();
        // Category 3 is Sports; up swaps it with News.
        longPress(categories, 3);
        popup(live.categorySettingsPopup, R.id.button_up).performClick();
        assertTexts(categories, "ALL", "01", "Favorite", "02", "Sports", "03", "News", "04", "Kids", "05", "Music");
        popup(live.categorySettingsPopup, R.id.button_down).performClick();
        // Two downs move Sports below Kids.
        popup(live.categorySettingsPopup, R.id.button_down).performClick();
        assertTexts(categories, "ALL", "01", "Favorite", "02", "News", "03", "Kids", "04", "Sports", "05", "Music");
        live.categorySettingsPopup.dismiss();
        longPress(categories, 0);
        // ALL (0) and Favorite (1) ignore up and down, so the order stays the same.
        popup(live.categorySettingsPopup, R.id.button_down).performClick();
        assertTexts(categories, "ALL", "01", "Favorite", "02", "News", "03", "Kids", "04", "Sports", "05", "Music");
        live.categorySettingsPopup.dismiss();
        longPress(categories, 1);
        popup(live.categorySettingsPopup, R.id.button_up).performClick();
        assertTexts(categories, "ALL", "01", "Favorite", "02", "News", "03", "Kids", "04", "Sports", "05", "Music");
        live.categorySettingsPopup.dismiss();
        leaveLive();
        // The order survives leaving and re-entering live TV.
        enterLive();
        assertTexts(categories, "ALL", "01", "Favorite", "02", "News", "03", "Kids", "04", "Sports", "05", "Music");
    }

    @Test
    public void aLockedCategoryAsksForThePasswordUntilUnlocked() throws Exception {
        openLive();
        longPress(categories, 3);
        // Sports moves up to index 2; the first lock press creates the password and the second
        // locks the category.
        popup(live.categorySettingsPopup, R.id.button_up).performClick();
        View lock = popup(live.categorySettingsPopup, R.id.btn_lock);
        lock.performClick();
        answer(R.id.save_password, "abcde", "abcde");
        lock.performClick();
        assertFalse(live.categorySettingsPopup.isShowing());
        // Index 3 is now News.
        open(3, "001", "Stand-in News 24", "002", "Morning Report");
        click(categories, 2);
        // A wrong password for locked Sports leaves News' channels showing.
        answer(R.id.enter_password, "wrong");
        assertEquals("Wrong Password", ShadowToast.getTextOfLatestToast());
        assertTexts(channels, "001", "Stand-in News 24", "002", "Morning Report");
        click(categories, 2);
        answer(R.id.enter_password, "abcde");
        assertTexts(channels, "001", "Sport Arena", "002", "Goal TV");
        longPress(categories, 2);
        assertEquals(live.getString(R.string.remove_lock), ((TextView) lock).getText().toString());
        lock.performClick();
        answer(R.id.enter_password, "abcde");
        assertFalse(live.categorySettingsPopup.isShowing());
        open(3, "001", "Stand-in News 24", "002", "Morning Report");
        open(2, "001", "Sport Arena", "002", "Goal TV");
    }

    @Test
    public void searchShowsMatchesFromAllCategoriesAndPlaysTheChosenOne() throws Exception {
        openLive();
        live.findViewById(R.id.btn_search).performClick();
        SearchView search = (SearchView) popup(live.searchPopup, R.id.channel_search_view);
        // "ar" matches across categories; result 1, "Cartoon Corner", is stream 105 in Kids.
        search.setQuery("ar", false);
        ListView results = live.searchPopup.getContentView().findViewById(R.id.search_rv_channels);
        assertTexts(results, "001", "Sport Arena", "002", "Cartoon Corner", "003", "Little Learners");
        click(results, 1);
        assertPlays(105);
        assertFalse(live.searchPopup.isShowing());
        // ENTER opens the menu at the played channel's category, Kids.
        key(KeyEvent.KEYCODE_ENTER);
        assertTexts(channels, "001", "Cartoon Corner", "002", "Little Learners");
    }

    @Test
    public void remembersTheCategoryAndChannelForTheNextVisit() throws Exception {
        openLive();
        open(5, "001", "Hits Channel", "002", "Classic Sounds");
        click(channels, 1);
        assertPlays(108);
        controller.pause().stop(); // Home, then back to live TV
        AppDriver.requests.setLength(0);
        // The log was cleared, so assertPlays must see a new request made after the restart.
        controller.restart().resume();
        assertPlays(108);
        leaveLive();
        enterLive();
        assertPlays(108);
        // The banner shows Music, not ALL, so the category is remembered along with the channel.
        assertEquals(Arrays.asList("002", "Classic Sounds", "Music"), banner().subList(0, 3));
        key(KeyEvent.KEYCODE_ENTER);
        assertTexts(channels, "001", "Hits Channel", "002", "Classic Sounds");
    }
}
