/*
 * Runs after boot and opens SplashScreen only when the broadcast was ACTION_BOOT_COMPLETED and the
 * user_info preference runOnStartUp is true; that preference counts as false if it was never set.
 */
package com.belbefen.promax.utils;

import android.content.Context;
import android.content.Intent;

import com.belbefen.promax.activities.SplashScreen;

class BootReceiverTask implements Runnable{

	final BootUpReceiver receiver;
	final Context context;
	final Intent intent;
	BootReceiverTask(BootUpReceiver receiver, Context context, Intent intent) {
		this.receiver = receiver;
		this.context = context;
		this.intent = intent;
	}
	
	@Override
	public void run() {
		boolean runOnStartUp = context.getSharedPreferences("user_info", Context.MODE_PRIVATE).getBoolean("runOnStartUp", false);

		if (runOnStartUp) {
			if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
				Intent splashIntent = new Intent(context, SplashScreen.class);
				// Needed because the activity is started from a receiver's context rather than
				// from an activity.
				splashIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(splashIntent);
			}
		}

	}
	
}
