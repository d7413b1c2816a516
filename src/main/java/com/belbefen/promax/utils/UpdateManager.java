/*
 * Fetches an APK over HTTP and opens the system installer on it. startDownload copies the response
 * body to a file on a new thread, then posts install to the main looper. install wraps the file in
 * a FileProvider content URI so the installer can read it.
 */
package com.belbefen.promax.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads an update APK and hands it to the package installer.
 */
public class UpdateManager {
    private final Context context;

    public UpdateManager(Context context) {
        this.context = context;
    }

    /**
     * Downloads url on a background thread into the app's external files directory as update.apk,
     * then starts the installer with it on the main thread. A failed download is only logged.
     */
    public void startDownload(String url) {
        new Thread(() -> {
            try {
                // Fixed file name, so each download overwrites the previous update.apk.
                File apk = new File(context.getExternalFilesDir(null), "update.apk");
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                // try-with-resources closes both streams before the finally block runs disconnect.
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(apk)) {
                    byte[] buffer = new byte[8192];
                    int count;
                    // read returns -1 only at the end of the stream; count may be below 8192, so
                    // only that many bytes are written.
                    while ((count = in.read(buffer)) != -1)
                        out.write(buffer, 0, count);
                } finally {
                    // Runs even when reading fails, after which the exception goes on to the outer
                    // catch.
                    connection.disconnect();
                }
                // Reached only after the whole file is written; the post moves install onto the UI
                // thread.
                new Handler(Looper.getMainLooper()).post(() -> install(apk));
            } catch (Exception e) {
                // Any failure ends here, including a bad URL or an HTTP error status that makes
                // getInputStream throw, and no installer starts.
                e.printStackTrace();
            }
        }).start();
    }

    private void install(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // getUriForFile throws IllegalArgumentException unless a FileProvider is declared with
        // this authority and covers the external files directory.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK is needed because context may not be an Activity; the read grant lets the
        // installer open the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
