package com.megvii.zhimasdk.util2;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * The screen's size in pixels, read by init.
 */
public class Screen {
    public static int width;
    public static int height;

    public static void init(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        width = metrics.widthPixels;
        height = metrics.heightPixels;
    }
}
