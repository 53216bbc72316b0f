package com.monch.lbase.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.mitera.directhires.base.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Bitmap helpers for photos picked by the user: scaled loading, saving as JPEG and a fresh cache file.
 */
public final class LBitmap {

    private LBitmap() {
    }

    /** Loads the image file scaled down so that its longer side is at most about maxSize pixels. */
    public static Bitmap getSmallBitmap(String path, int maxSize) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        int longer = Math.max(opts.outWidth, opts.outHeight);
        int sample = 1;
        while (maxSize > 0 && longer / (sample * 2) >= maxSize) {
            sample *= 2;
        }
        opts.inJustDecodeBounds = false;
        opts.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, opts);
    }

    /** Saves the bitmap as a JPEG file; true when it was written. */
    public static boolean saveBitmap(Bitmap bitmap, File file) {
        if (bitmap == null || file == null) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return false;
        }
    }

    /** Frees the bitmap's pixels when it is not already freed. */
    public static void recycle(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    /** A new file in the app's cache folder, named after the current time. */
    public static File getCacheFile() {
        return new File(App.get().getAppCacheDir(), System.currentTimeMillis() + ".jpg");
    }
}
