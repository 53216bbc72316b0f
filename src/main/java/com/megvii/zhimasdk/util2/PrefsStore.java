package com.megvii.zhimasdk.util2;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * String settings of the liveness SDK, kept in its own preferences file.
 */
public class PrefsStore {
    private final SharedPreferences prefs;

    public PrefsStore(Context context) {
        prefs = context.getSharedPreferences("megvii_zm", Context.MODE_PRIVATE);
    }

    /**
     * Returns the stored value, or null when none is stored.
     */
    public String getString(String key) {
        return prefs.getString(key, null);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
