package com.belbefen.promax.utils;

import android.content.Context;
import android.content.Intent;

import com.belbefen.promax.activities.SplashScreen;

class BootReceiverTask implements Runnable{

	final BootUpReceiver receiver;
	final Context context;
	final Intent intent;
	BootReceiverTask(BootUpReceiver r, Context c, Intent i) {
		receiver = r;
		context = c;
		intent = i;
	}
	
	@Override
	public void run() {
		boolean isActive = context.getSharedPreferences("user_info", 0).getBoolean("runOnStartUp", false);

		if (isActive) {
			if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
				Intent startActivity = new Intent(context, SplashScreen.class);
				startActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(startActivity);
			}
		}

	}
	
}
