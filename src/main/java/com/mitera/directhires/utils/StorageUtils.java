/*
 * Storage helpers: free-space lookup for a path, and the path of a named cache directory that
 * prefers external storage when it is mounted.
 */
package com.mitera.directhires.utils;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import com.techwolf.lib.tlog.Logger;

import java.io.File;

public class StorageUtils {
    public static final String TAG = "ab";

    private StorageUtils() {
        //no instance
    }

    /**
     * Returns number of bytes available at the given path, or -1 on failure
     */
    public static long getAvailableBytes(File directory) {
        long result = -1;
        try {
            StatFs stat = new StatFs(directory.getPath());
            // The cast to long comes before the multiply so large volumes don't overflow int:
            // 4096-byte blocks times 1,000,000 available blocks is 4,096,000,000, above
            // Integer.MAX_VALUE.
            result = (long) stat.getBlockSize() * stat.getAvailableBlocks();
        } catch (Throwable t) {
            // Any failure, including a null directory, is logged and leaves the result at -1.
            Logger.error(TAG, "" + t.getMessage(), new Object[0]);
        }

        return result;
    }

    @SuppressWarnings("SameParameterValue")
    public static String getCacheDirPath(Context context, String uniqueName) {
        String cachePath = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File externalDir = context.getExternalCacheDir();
            if (externalDir != null) {
                cachePath = externalDir.getPath();
            }
        }

        // Falls back to the internal cache when external storage isn't mounted or
        // getExternalCacheDir returns null; the internal directory is used only if it exists.
        if (cachePath == null) {
            File cacheDir = context.getCacheDir();
            if (cacheDir != null && cacheDir.exists()) {
                cachePath = cacheDir.getPath();
            }
        }

        return cachePath + File.separator + uniqueName;
    }
}
