/*
 * Adapts a stored ImagePicker.TakePhotoCallback to ActivityResultHelper.OnActivityResultCallback:
 * each activity result is passed unchanged, with that callback, to
 * ImagePicker._lambda$ALkKooKcsFpkSBcbcTK08BFr0MI.
 */
package com.mitera.directhires.utils;

import android.content.Intent;

import com.common.ActivityResultHelper;

public final class _$$Lambda$v$ALkKooKcsFpkSBcbcTK08BFr0MI implements ActivityResultHelper.OnActivityResultCallback {
    /**
     * Set once in the constructor and never reassigned.
     */
    private final ImagePicker.TakePhotoCallback f$0;

    public _$$Lambda$v$ALkKooKcsFpkSBcbcTK08BFr0MI(ImagePicker.TakePhotoCallback takePhotoCallback) {
        this.f$0 = takePhotoCallback;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        ImagePicker._lambda$ALkKooKcsFpkSBcbcTK08BFr0MI(this.f$0, requestCode, resultCode, data);
    }
}
