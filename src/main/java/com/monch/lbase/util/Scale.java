/*
 * Multiplies dip by screen density, adding 0.5 to round: 7 dip at density 1.5 is 10.5, giving 11.
 */
package com.monch.lbase.util;

import android.content.Context;

/**
 * Converts density-independent pixels to screen pixels.
 */
public final class Scale {

    private Scale() {
    }

    public static int dip2px(Context context, float dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
