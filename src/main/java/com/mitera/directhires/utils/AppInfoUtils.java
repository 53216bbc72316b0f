/*
 * Holds the Context given to its constructor in a private field; nothing more.
 */
package com.mitera.directhires.utils;

import android.content.Context;

public class AppInfoUtils {
    public static final String TAG = "AppInfoUtils";

    private Context appContext;

    public AppInfoUtils(Context context) {
        appContext = context;
    }

}
