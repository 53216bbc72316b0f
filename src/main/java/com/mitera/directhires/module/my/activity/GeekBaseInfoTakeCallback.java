package com.mitera.directhires.module.my.activity;

import com.mitera.directhires.utils.ImagePicker;

/**
 * ImagePicker take-photo callback that forwards the photo path to
 * GeekBaseInfoAct.onCameraResult.
 */
public final /* synthetic */ class GeekBaseInfoTakeCallback implements ImagePicker.TakePhotoCallback {
    private final /* synthetic */ GeekBaseInfoAct arg$1;

    public GeekBaseInfoTakeCallback(GeekBaseInfoAct geekBaseInfoAct) {
        this.arg$1 = geekBaseInfoAct;
    }

    @Override // com.mitera.directhires.utils.ImagePicker.TakePhotoCallback
    public final void onTakeCallback(String str) {
        this.arg$1.onCameraResult(str);
    }
}
