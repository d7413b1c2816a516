/*
 * Checks the boot receiver: after an activation it starts the activation screen exactly 3500 ms of
 * looper time after BOOT_COMPLETED, and without one it starts nothing in ten seconds.
 */
package com.belbefen.promax;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.belbefen.promax.activities.SplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Start on boot: the system's BOOT_COMPLETED broadcast reaches the manifest's receiver. */
@RunWith(RobolectricTestRunner.class)
public class BootTest {
    /** Runs the main looper's clock on by millis, then returns the activation screen start among the activities started, if any. */
    private static Intent splashStartedAfter(long millis) {
        // idleFor moves the paused main looper's clock on and runs everything due by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        Intent splash = null;
        // Drains every started intent, keeping the last one that names SplashScreen, so no earlier
        // start lingers into the next call.
        for (Intent i; (i = shadowOf(AppDriver.app()).getNextStartedActivity()) != null; )
            if (i.getComponent().getClassName().equals(SplashScreen.class.getName()))
                splash = i;
        return splash;
    }

    @Test
    public void afterActivationBootOpensTheActivationScreen3500msLater() throws Exception {
        AppDriver.standIn();
        AppDriver.activate("demo", "demo123"); // sets runOnStartUp
        splashStartedAfter(0); // drops home's start

        AppDriver.app().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // Nothing by 3499 ms; one more millisecond reaches 3500 and the start appears.
        assertNull(splashStartedAfter(3499));
        Intent started = splashStartedAfter(1);
        assertNotNull(started);
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void withoutRunOnStartupBootOpensNothing() {
        AppDriver.app().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertNull(splashStartedAfter(10000));
    }
}
