/*
 * Turns a message code into navigation from MainActivity. Code 0 opens LiveActivity; codes 1 to 3
 * open StreamsActivity with the "id" extra set to "movie", "series" or "onDemand". Code 4 opens
 * SettingsActivity with an empty id, and code 5 shows the exit dialog. Any other code is ignored.
 */
package com.belbefen.promax.activities;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

class MainMenuHandler extends Handler {
    final MainActivity mainActivity;

    /**
     * Handler's no-arg constructor binds to the creating thread's Looper; MainActivity creates
     * this handler in onCreate, so messages run on the main thread.
     */
    MainMenuHandler(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        Intent intent;
        switch (message.what) {
            case 0:
                intent = new Intent(mainActivity, LiveActivity.class);
                break;
            case 1:
                intent = new Intent(mainActivity, StreamsActivity.class);
                intent.putExtra("id", "movie");
                break;
            case 2:
                intent = new Intent(mainActivity, StreamsActivity.class);
                intent.putExtra("id", "series");
                break;
            case 3:
                intent = new Intent(mainActivity, StreamsActivity.class);
                intent.putExtra("id", "onDemand");
                break;
            case 4:
                intent = new Intent(mainActivity, SettingsActivity.class);
                intent.putExtra("id", "");
                break;
            case 5:
                mainActivity.showExitDialog();
                // Returns instead of breaking, because no Intent is built and startActivity must
                // be skipped.
                return;
            default:
                return;
        }
        mainActivity.startActivity(intent);
    }
}
