/*
 * Sets up bitmap handling for a context: the constructor keeps the application context, gets a
 * BitmapCache for it and the given cache name (null when the one-argument constructor is used),
 * and creates a BitmapDecoder.
 */
package com.mitera.directhires.utils;

import android.content.Context;

import com.mitera.directhires.utils.bitmap.BitmapCache;
import com.mitera.directhires.utils.bitmap.BitmapDecoder;

public class BitmapUtils {
    private Context appContext;
    private BitmapCache cache;
    private BitmapDecoder decoder;
    private boolean decodingPaused = false;
    private boolean recycling = false;
    private final Object lock = new Object();

    public BitmapUtils(Context context) {
        this(context, null);
    }

    /**
     * @param context
     * @param cacheName name of the cache
     * @throws IllegalArgumentException if <code>context</code> set to null
     */
    public BitmapUtils(Context context, String cacheName) {
        if (context != null) {
            // Keeping the application context rather than the one passed in keeps an Activity from
            // being held by this object.
            this.appContext = context.getApplicationContext();

            cache = BitmapCache.getInstance(appContext, cacheName);

            decoder = new BitmapDecoder();
        } else {
            throw new IllegalArgumentException("context may not be null");
        }
    }



}
