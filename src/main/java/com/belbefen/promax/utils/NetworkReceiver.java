/*
 * BroadcastReceiver that turns connectivity broadcasts into a true or false callback to the single
 * NetworkStateListener given at construction. isNetworkAvailable is static, so screens can run the
 * same test directly.
 */
package com.belbefen.promax.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Reports connectivity changes to its listener. The sticky broadcast delivered on registration is
 * skipped, because the registering screen checks the current state itself.
 */
public class NetworkReceiver extends BroadcastReceiver {

    public interface NetworkStateListener {
        void onNetworkChanged(boolean status);
    }

    private final NetworkStateListener listener;

    public NetworkReceiver(NetworkStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (isInitialStickyBroadcast())
            return;
        listener.onNetworkChanged(isNetworkAvailable(context));
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no active network, and the null check
        // below turns that into false.
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // A network that exists but is still connecting also counts as unavailable.
        return networkInfo != null && networkInfo.isConnected();
    }
}
