/*
 * Checks VodActivity's player controls in the app run under Robolectric. One test reaches the
 * player through home, the movie list and the details page, then drives the controller by key and
 * button, including after a stop and restart. The other starts VodActivity directly with a link
 * the server answers with 404 and waits for the error text. The controller reacts only as the main
 * looper's clock is moved by advance and AppDriver's idling.
 */
package com.belbefen.promax;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.belbefen.promax.activities.MovieDetailsActivity;
import com.belbefen.promax.activities.VodActivity;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowUiAutomation;

import java.time.Duration;

/** VodActivity's controls: keys, fast-forward and rewind, playback errors. */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    /**
     * Runs main-looper tasks due within ms of virtual time; the controller's auto-hide and the
     * error wait depend on it.
     */
    static void advance(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static void click(VodActivity player, int button) {
        player.findViewById(button).performClick();
        // Idling after the click lets the posted seek and UI updates run before the position is
        // read.
        AppDriver.idle();
    }

    @Test
    public void anyKeyShowsControlsAndTheButtonsStepTenSeconds() throws Exception {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false); // a TV box, driven by its remote
        RecyclerView movies = StreamsTest.open(StreamsTest.home(), R.id.lil_movies).findViewById(R.id.rv_movies);
        StreamsTest.shows(movies, "Sky Pursuit", "Harbour Heist", "The Last Relay");
        StreamsTest.click(movies, 0);
        MovieDetailsActivity details = AppDriver.next(MovieDetailsActivity.class);
        AppDriver.idleUntil("details", () -> details.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        details.findViewById(R.id.md_play_btn).performClick();
        VodActivity player = AppDriver.next(VodActivity.class);
        // STATE_READY is needed before position and the controller behave as in real playback.
        AppDriver.idleUntil("playing", () -> player.simpleExoPlayer.getPlaybackState() == Player.STATE_READY);
        // freeze the playback thread: the stand-in's 2 s clip then plays on like a full movie
        ShadowLooper playback = shadowOf(player.simpleExoPlayer.getPlaybackLooper());
        playback.pause();
        try {
            PlayerView view = player.findViewById(R.id.player_view);
            // Six seconds without input lets the controller hide, so the key below is what brings
            // it back.
            advance(6000);
            assertFalse(view.isControllerVisible());
            // Any key shows the controller, with focus on the pause button for the remote.
            ShadowUiAutomation.injectInputEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
            assertTrue(view.isControllerVisible());
            assertTrue(player.findViewById(R.id.exo_pause).isFocused());

            long position = player.simpleExoPlayer.getCurrentPosition();
            click(player, R.id.exo_rew); // within the first 10 s: nothing to rewind
            assertEquals(position, player.simpleExoPlayer.getCurrentPosition());
            // Each fast-forward adds 10 000 ms: two give +20 000, and one rewind then leaves +10
            // 000.
            click(player, R.id.exo_ffwd);
            click(player, R.id.exo_ffwd);
            assertEquals(position + 20000, player.simpleExoPlayer.getCurrentPosition());
            click(player, R.id.exo_rew);
            assertEquals(position + 10000, player.simpleExoPlayer.getCurrentPosition());
        } finally {
            // Unpausing in finally keeps the playback looper from staying frozen when an assertion
            // fails.
            playback.unPause();
        }

        // Home, then back to the app: the player is built again, and its buttons work
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(player);
        instrumentation.callActivityOnStop(player);
        // Stopping releases the player; resuming builds a new one, and the last rewind click is
        // made against that new player.
        assertNull(player.simpleExoPlayer);
        instrumentation.callActivityOnRestart(player);
        instrumentation.callActivityOnStart(player);
        instrumentation.callActivityOnResume(player);
        AppDriver.idleUntil("playing again", () -> player.simpleExoPlayer != null && player.simpleExoPlayer.getPlaybackState() == Player.STATE_READY);
        click(player, R.id.exo_rew);
    }

    @Test
    public void aPlaybackErrorShowsTheControlsWithTheErrorText() throws Exception {
        StreamsTest.home();
        // a movie the provider no longer has: the stand-in answers 404
        VodActivity player = (VodActivity) AppDriver.start(new Intent(AppDriver.app(), VodActivity.class)
                .putExtra("movie", "movie").putExtra("name", "Gone").putExtra("image", "").putExtra("link", "299.mp4"));
        PlayerView view = player.findViewById(R.id.player_view);
        // Advances 5 s, then polls with 100 ms more per round until the screen text includes
        // error_generic.
        advance(5000);
        String error = player.getString(R.string.error_generic);
        AppDriver.idleUntil("error", () -> {
            advance(100);
            return StreamsTest.screen(player).contains(error);
        });
        assertTrue(view.isControllerVisible());
    }
}
