/*
 * Starts the StandInServer, optionally activates an account, then launches the app and keeps
 * idling the main looper for host.seconds, following every activity the app starts, before
 * printing and capturing the last screen reached.
 */
package com.belbefen.promax;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): Robolectric hosts the app against the stand-in servers, launches the
 * manifest's launcher activity as a user would, then prints the texts the screen shows and writes
 * target/screen.png. With -Dhost.login=user:password it first activates that account on the
 * activation screen, then starts the app again, which logs in with the saved credentials.
 * Not part of the test run (its name matches no test pattern).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {
    @Test
    public void start() throws Exception {
        AppDriver.standIn();
        String login = System.getProperty("host.login");
        if (login != null) {
            // The value is split at colons and the first two parts are taken, so demo:demo123
            // gives user demo and password demo123.
            AppDriver.activate(login.split(":")[0], login.split(":")[1]);
            // Drops the home start that activation queued, so the relaunch below begins from the
            // launcher alone.
            shadowOf(AppDriver.app()).getNextStartedActivity();
            System.out.println("== activated; starting the app again");
        }
        Activity screen = AppDriver.launch();
        // host.seconds defaults to 5, so the loop runs about five seconds.
        long end = System.currentTimeMillis() + Long.getLong("host.seconds", 5) * 1000;
        while (System.currentTimeMillis() < end) {
            AppDriver.idle();
            Thread.sleep(20);
            Intent next = shadowOf(AppDriver.app()).getNextStartedActivity();
            // Each activity the app asks to start replaces screen, so the one printed is the last
            // started.
            if (next != null)
                screen = AppDriver.start(next);
        }
        System.out.println("== " + screen.getClass().getSimpleName() + " shows:");
        for (String text : AppDriver.texts(screen.getWindow().getDecorView()))
            System.out.println("  " + text);
        AppDriver.screenshot(screen, "target/screen.png");
        System.out.println("== screenshot: target/screen.png");
    }
}
