package com.mitera.directhires.module.cityselect.view;

import android.content.Context;

/** Converts between dp and pixels with the screen's density. */
public class DensityUtil {

    private static float density(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    /** dp to pixels, rounded. */
    public static int dip2px(Context context, float dp) {
        return (int) (dp * density(context) + 0.5f);
    }

    public static int dp2px(Context context, float dp) {
        return dip2px(context, dp);
    }

    public static int dipToPx(Context context, float dp) {
        return dip2px(context, dp);
    }

    /** Pixels to dp, rounded. */
    public static int px2dip(Context context, float px) {
        return (int) (px / density(context) + 0.5f);
    }

    /** Pixels to dp, unrounded. */
    public static float pxToDp(Context context, float px) {
        return px / density(context);
    }
}
