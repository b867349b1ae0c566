/*
 * Streams a URL to a file in the app folder, named after the last path segment of the URL, on a
 * new thread that the constructor starts. Progress goes to the optional listener on that
 * background thread, while the result goes to the handler as a message. Any failure, including a
 * status other than 200, lands in the single catch.
 */
package com.allenia.ih.doctorapp.utils;

import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a URL into FileUtils.getDirectory() on a background thread, telling the listener the
 * progress in percent. The handler gets {@link #DOWNLOADED} with the file's path, or 1001 on a
 * network error.
 */
public class Downloader {
    public static final int DOWNLOADED = 203;

    public interface ProgressListener {
        void onProgress(double progress);
    }

    /** Starts at once; timeoutSeconds bounds connecting and each read. */
    public Downloader(final int timeoutSeconds, final String url, final Handler handler, final ProgressListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    // timeoutSeconds is converted to milliseconds, and with HttpURLConnection a
                    // value of 0 means no timeout.
                    conn.setConnectTimeout(timeoutSeconds * 1000);
                    conn.setReadTimeout(timeoutSeconds * 1000);
                    if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) throw new java.io.IOException("HTTP " + conn.getResponseCode());
                    long total = conn.getContentLengthLong();
                    // Strips the query and fragment first, so for .../img/a.png?x=1 the name
                    // becomes a.png. A URL ending in / gives an empty name, and the file is then
                    // called download.
                    String name = url.replaceAll("[?#].*$", "");
                    name = name.substring(name.lastIndexOf('/') + 1);
                    File dir = new File(FileUtils.getDirectory());
                    dir.mkdirs();
                    File file = new File(dir, name.isEmpty() ? "download" : name);
                    try (InputStream in = conn.getInputStream(); FileOutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        long done = 0;
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            done += n;
                            // Progress is reported only when the server sent a length, as done *
                            // 100.0 / total; for example, 4096 of 16384 bytes gives 25.0.
                            if (total > 0 && listener != null) listener.onProgress(done * 100.0 / total);
                        }
                    }
                    // Sent after the loop even when the length was unknown, so on success the
                    // listener always sees 100.
                    if (listener != null) listener.onProgress(100);
                    handler.sendMessage(Message.obtain(handler, DOWNLOADED, file.getPath()));
                } catch (Exception e) {
                    handler.sendEmptyMessage(1001);
                }
            }
        }).start();
    }
}
