package net.download;

import com.lordera.http.callback.FileDownloadCallback;

/**
 * A file to download with {@link com.lordera.http.HttpExecutor#download}: its URL, the folder and the file name to save
 * it under, and the callback.
 */
public class DownloadRequest {

    private final String url;
    private final String dir;
    private final String fileName;
    private final FileDownloadCallback callback;

    public DownloadRequest(String url, String dir, String fileName, FileDownloadCallback callback) {
        this.url = url;
        this.dir = dir;
        this.fileName = fileName;
        this.callback = callback;
    }

    public String getUrl() {
        return url;
    }

    public String getDir() {
        return dir;
    }

    public String getFileName() {
        return fileName;
    }

    public FileDownloadCallback getCallback() {
        return callback;
    }
}
