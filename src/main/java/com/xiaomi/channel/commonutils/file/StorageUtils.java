/*
 * Reports on the external storage: whether it is mounted or removed, and how many bytes are free.
 * Each check that fails with an error answers in the direction of "unavailable" or zero bytes.
 */
package com.xiaomi.channel.commonutils.file;

import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import com.xiaomi.channel.commonutils.logger.Logger;

import java.io.File;

public class StorageUtils {
    public static boolean isExternalStorageNotMounted() {
        try {
            return !Environment.getExternalStorageState().equals("mounted");
        } catch (Exception e) {
            Logger.logException(e);
            return true;
        }
    }

    public static boolean isStorageLow() {
        // The threshold is 102400 bytes (100 × 1024). Any failure inside getAvailableExternalSize
        // returns 0, which counts as low.
        return getAvailableExternalSize() <= 102400L;
    }

    public static boolean isExternalStorageRemoved() {
        try {
            return Environment.getExternalStorageState().equals("removed");
        } catch (Exception e) {
            Logger.logException(e);
            return true;
        }
    }

    public static boolean isStorageUnavailable() {
        return isExternalStorageNotMounted() || isStorageLow() || isExternalStorageRemoved();
    }

    public static long getAvailableExternalSize() {
        if (isExternalStorageNotMounted()) {
            return 0;
        }
        File externalStorageDirectory = Environment.getExternalStorageDirectory();
        if (externalStorageDirectory != null) {
            if (TextUtils.isEmpty(externalStorageDirectory.getPath())) {
                return 0;
            }
            try {
                StatFs statFs = new StatFs(externalStorageDirectory.getPath());
                long blockSize = (long) statFs.getBlockSize();
                // Four blocks are held back. For example, a block size of 4096 with 10 available
                // blocks gives 4096 × 6 = 24576. Fewer than four free blocks gives a negative
                // result.
                return blockSize * (statFs.getAvailableBlocks() - 4L);
            } catch (Throwable e) {
                return 0;
            }
        }
        return 0;
    }
}
