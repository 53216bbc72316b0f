/*
 * Adapts a stored ImagePicker.MultiSelectCallback to
 * ActivityResultHelper.OnActivityResultCallback: each activity result is passed unchanged, with
 * that callback, to ImagePicker._lambda$ErRoovigvG8eEWVJCbL8m4k2344.
 */
package com.mitera.directhires.utils;

import android.content.Intent;

import com.common.ActivityResultHelper;

public final class _$$Lambda$v$ErRoovigvG8eEWVJCbL8m4k2344 implements ActivityResultHelper.OnActivityResultCallback {
    /**
     * Set once in the constructor and never reassigned.
     */
    private final ImagePicker.MultiSelectCallback f$0;

    public _$$Lambda$v$ErRoovigvG8eEWVJCbL8m4k2344(ImagePicker.MultiSelectCallback multiSelectCallback) {
        this.f$0 = multiSelectCallback;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        ImagePicker._lambda$ErRoovigvG8eEWVJCbL8m4k2344(this.f$0, requestCode, resultCode, data);
    }
}
