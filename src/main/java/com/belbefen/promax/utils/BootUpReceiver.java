/*
 * Hands every received broadcast to BootReceiverTask after 3.5 seconds, on a Handler tied to the
 * thread that called onReceive.
 */
package com.belbefen.promax.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

public class BootUpReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, final Intent intent) {
        new Handler().postDelayed(new BootReceiverTask(this, context, intent), 3500);
    }


}
