package com.mitera.directhires.module.my.activity;

import com.mitera.directhires.utils.ImagePicker;

/**
 * ImagePicker take-photo callback that forwards the photo path to
 * GeekEditInfoAct.onCameraResult.
 */
public final /* synthetic */ class GeekEditInfoTakeCallback implements ImagePicker.TakePhotoCallback {
    private final /* synthetic */ GeekEditInfoAct arg$1;

    public GeekEditInfoTakeCallback(GeekEditInfoAct geekEditInfoAct) {
        this.arg$1 = geekEditInfoAct;
    }

    @Override // com.mitera.directhires.utils.ImagePicker.TakePhotoCallback
    public final void onTakeCallback(String str) {
        this.arg$1.onCameraResult(str);
    }
}
