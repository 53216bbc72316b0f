/*
 * Fetches one picture on a thread of its own, with 15-second connect and read timeouts, and
 * decodes it into a bitmap. The outcome is posted to the main thread, where the listener that is
 * set at that moment hears either the bitmap or a failure.
 */
package com.mitera.directhires.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one picture off the main thread and hands the decoded bitmap (or the failure) to its
 * {@link DownloadListener} on the main thread.
 */
public class BitmapDownloader {

    /** Told how a download ended. */
    public interface DownloadListener {
        void onDownloadFailed();

        void onDownloadComplete(Bitmap bitmap);
    }

    /**
     * Read only when the result reaches the main thread, so a listener set after download starts
     * still hears it.
     */
    private DownloadListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void setDownloadListener(DownloadListener listener) {
        this.listener = listener;
    }

    /** Starts fetching the picture at the address. */
    public void download(final String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                HttpURLConnection conn = null;
                try {
                    conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setConnectTimeout(15000);
                    conn.setReadTimeout(15000);
                    InputStream in = conn.getInputStream();
                    // A response that is not a picture decodes to null and is reported like a
                    // network error.
                    bitmap = BitmapFactory.decodeStream(in);
                    in.close();
                } catch (Exception e) {
                    bitmap = null;
                } finally {
                    if (conn != null) {
                        // Runs on success and failure alike, so each attempt releases its
                        // connection.
                        conn.disconnect();
                    }
                }
                final Bitmap result = bitmap;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // With no listener set, the result is dropped.
                        if (listener == null) {
                            return;
                        }
                        if (result == null) {
                            listener.onDownloadFailed();
                        } else {
                            listener.onDownloadComplete(result);
                        }
                    }
                });
            }
        }, "BitmapDownloader-download").start();
    }
}
