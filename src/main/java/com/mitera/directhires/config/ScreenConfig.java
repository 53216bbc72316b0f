package com.mitera.directhires.config;

import android.util.DisplayMetrics;

import com.mitera.directhires.base.App;

/**
 * The screen's size in pixels, read when this class is first used (after the app started).
 */
public final class ScreenConfig {

    /** The screen's width in pixels. */
    public static int screenWidth;
    /** The screen's height in pixels. */
    public static int screenHeight;

    static {
        if (App.get() != null) {
            DisplayMetrics metrics = App.get().getResources().getDisplayMetrics();
            screenWidth = metrics.widthPixels;
            screenHeight = metrics.heightPixels;
        }
    }

    private ScreenConfig() {
    }
}
