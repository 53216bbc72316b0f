package com.webank.facelight.tools;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Blurs a still of the preview, shown while the result is awaited.
 */
public class BitmapBlurUtil {

    private static final int SCALE = 8;

    /**
     * Shrinks the picture eight times and scales it back with filtering; null for no picture.
     */
    public static Bitmap blur(Context context, Bitmap bitmap) {
        if (bitmap == null || bitmap.getWidth() < SCALE || bitmap.getHeight() < SCALE) {
            return bitmap;
        }
        Bitmap small = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / SCALE, bitmap.getHeight() / SCALE, true);
        return Bitmap.createScaledBitmap(small, bitmap.getWidth(), bitmap.getHeight(), true);
    }
}
