package com.common;

import android.content.Intent;

/**
 * Hands the result of a screen started for a result to a callback.
 */
public final class ActivityResultHelper {

    /** Receives the result of a screen started for a result. */
    public interface OnActivityResultCallback {
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }

    private ActivityResultHelper() {
    }
}
