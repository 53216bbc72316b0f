/*
 * Measures and deletes cache directories on disk. computeDirSize walks a directory tree and sums
 * file lengths, and formatSize turns a byte count into a K or M string with two decimals. The two
 * clear methods pass the app's internal or external cache directory to one shared recursive
 * delete, which removes children before their parent.
 */
package com.mitera.directhires.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

public class CacheManager {
    /**
     * Recursion descends into each subdirectory. A null dir throws NullPointerException inside the
     * try, which is caught, so 0 comes back.
     */
    public static long computeDirSize( final File dir ) throws Exception {
        long size = 0;
        try {
            final File[] files = dir.listFiles();
            // listFiles returns null when dir is not a directory or cannot be read, so a plain
            // file passed in counts as 0.
            if (files == null) {
                return 0;
            } else {
                for (int i = 0; i < files.length; i++) {
                    if (files[i].isDirectory()) {
                        size = size + computeDirSize(files[i]);
                    } else {
                        size = size + files[i].length();
                    }
                }
                return size;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return size;
        }
    }

    /**
     * The input is a byte count. For example, 1536 gives kiloByte 1.5 and megaByte about 0.0015,
     * so the result is "1.50K"; 3145728 gives "3.00M".
     */
    public static String formatSize( double size ) {
        double kiloByte = size / 1024;
        // Anything under 1024 bytes, including 0, is reported as "0M".
        if (kiloByte < 1) {
            return "0M";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Double.toString gives the shortest decimal text for the double, so HALF_UP rounds
            // that text rather than the binary expansion.
            BigDecimal result = new BigDecimal(Double.toString(kiloByte));
            return result.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "K";
        }

        BigDecimal result = new BigDecimal(Double.toString(megaByte));
        return result.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "M";

    }

    /**
     * 删除内部缓存数据
     */
    public static void clearInternalCache( Context context ) {
        deleteRecursively(context.getCacheDir());
    }

    /**
     * 删除外部缓存数据
     */
    public static void clearExternalCache( Context context ) {
        // getExternalCacheDir can still return null, and deleteRecursively returns at once on
        // null.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteRecursively(context.getExternalCacheDir());
        }
    }

    /**
     * Delete results are ignored. A child that cannot be removed leaves its parent non-empty, so
     * the parent's delete also does nothing.
     */
    private static void deleteRecursively( File file ) {
        if (file == null) {
            return;
        }
        if (file.isFile()) {
            file.delete();
        } else if (file.isDirectory()) {
            File[] children = file.listFiles();
            // A null listing from an unreadable directory falls through to a direct delete
            // attempt.
            if (children == null || children.length == 0) {
                file.delete();
                return;
            }
            // Children go first because File.delete only removes an empty directory.
            for (File child : children) {
                deleteRecursively(child);
            }
            file.delete();
        }
    }
}
