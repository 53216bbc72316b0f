package com.mitera.directhires.module.my.activity;

import com.mitera.directhires.utils.ImagePicker;

/**
 * ImagePicker take-photo callback that forwards the returned string, together with its
 * GeekBaseInfoAct, to that activity's static handler.
 */
public final /* synthetic */ class GeekBaseInfoTakeCallback implements ImagePicker.TakePhotoCallback {
    private final /* synthetic */ GeekBaseInfoAct arg$1;

    public GeekBaseInfoTakeCallback(GeekBaseInfoAct geekBaseInfoAct) {
        this.arg$1 = geekBaseInfoAct;
    }

    @Override // com.mitera.directhires.utils.ImagePicker.TakePhotoCallback
    public final void onTakeCallback(String str) {
        GeekBaseInfoAct._lambda$vwv4U7W8tb_uHh5oYjabWzZTkXE(this.arg$1, str);
    }
}
