/*
 * Checks under Robolectric that the launcher activity is SplashScreen and that it opens on the
 * activation form: the activation layout is visible, and the activation type label is among the
 * window's texts once AppDriver.standIn() has run.
 */
package com.belbefen.promax;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.belbefen.promax.activities.SplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherShowsTheActivationForm() throws Exception {
        AppDriver.standIn();
        Activity splash = AppDriver.launch();
        assertTrue(splash instanceof SplashScreen);
        assertEquals(View.VISIBLE, splash.findViewById(R.id.activation_layout).getVisibility());
        assertTrue(AppDriver.texts(splash.getWindow().getDecorView()).contains(splash.getString(R.string.activation_type)));
    }
}
