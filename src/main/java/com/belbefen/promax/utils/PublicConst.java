/*
 * Static holder for the shared preferences, their editor and the login details, plus a dp-to-pixel
 * helper.
 */
package com.belbefen.promax.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values shared across screens. The fields start null and are set at run time: the "user_info"
 * preferences and their editor by whichever screen opens them first, the credentials and the MAC
 * address by SplashScreen.
 */
public final class PublicConst {
    public static SharedPreferences sharedPreferences;
    public static SharedPreferences.Editor editor;
    public static String USER_NAME;
    public static String PASSWORD;
    public static String MAC_ADDRESS;

    public static int dpToPx(Context context, float dp) {
        // Example: 16 dp at density 1.5 gives 24.0, which rounds to 24 px; Math.round on a float
        // returns an int.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
