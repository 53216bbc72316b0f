package com.mitera.directhires.utils.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

import java.util.HashMap;
import java.util.Map;

/** A named in-memory cache of decoded pictures, an eighth of the app's memory at most; one per name. */
public class BitmapCache {

    private static final Map<String, BitmapCache> CACHES = new HashMap<>();
    private final LruCache<String, Bitmap> memory;

    private BitmapCache() {
        int kb = (int) (Runtime.getRuntime().maxMemory() / 1024 / 8);
        memory = new LruCache<String, Bitmap>(kb) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getByteCount() / 1024;
            }
        };
    }

    /** The cache of this name (null is the default one). */
    public static synchronized BitmapCache getInstance(Context context, String name) {
        String key = name != null ? name : "";
        BitmapCache cache = CACHES.get(key);
        if (cache == null) {
            cache = new BitmapCache();
            CACHES.put(key, cache);
        }
        return cache;
    }

    public Bitmap get(String key) {
        return memory.get(key);
    }

    public void put(String key, Bitmap bitmap) {
        if (key != null && bitmap != null) {
            memory.put(key, bitmap);
        }
    }
}
