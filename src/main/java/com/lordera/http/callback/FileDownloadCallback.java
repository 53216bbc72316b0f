package com.lordera.http.callback;

import com.lordera.http.error.ErrorReason;

import java.io.File;

/**
 * Callback of {@link com.lordera.http.HttpExecutor#download}: all three calls come on the main thread.
 */
public abstract class FileDownloadCallback {

    /** Called before the download starts. */
    public void start(String url) {
    }

    /** Called with the saved file when the download finished. */
    public abstract void success(String url, File file);

    /** Called when the download failed. */
    public abstract void onFial(String url, ErrorReason reason);
}
