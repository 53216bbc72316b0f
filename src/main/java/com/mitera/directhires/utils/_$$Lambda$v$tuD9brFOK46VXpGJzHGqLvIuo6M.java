/*
 * Adapts a stored ImagePicker.SingleSelectCallback to
 * ActivityResultHelper.OnActivityResultCallback: each activity result is passed unchanged, with
 * that callback, to ImagePicker._lambda$tuD9brFOK46VXpGJzHGqLvIuo6M.
 */
package com.mitera.directhires.utils;

import android.content.Intent;

import com.common.ActivityResultHelper;

public final class _$$Lambda$v$tuD9brFOK46VXpGJzHGqLvIuo6M implements ActivityResultHelper.OnActivityResultCallback {
    /**
     * Set once in the constructor and never reassigned.
     */
    private final ImagePicker.SingleSelectCallback f$0;

    public _$$Lambda$v$tuD9brFOK46VXpGJzHGqLvIuo6M(ImagePicker.SingleSelectCallback singleSelectCallback) {
        this.f$0 = singleSelectCallback;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        ImagePicker._lambda$tuD9brFOK46VXpGJzHGqLvIuo6M(this.f$0, requestCode, resultCode, data);
    }
}
