package com.mitera.directhires.module.my.activity;

import com.mitera.directhires.utils.ImagePicker;

/**
 * ImagePicker single-select callback that forwards the chosen string, together with its
 * GeekBaseInfoAct, to that activity's static handler.
 */
public final /* synthetic */ class GeekBaseInfoSelectCallback implements ImagePicker.SingleSelectCallback {
    private final /* synthetic */ GeekBaseInfoAct arg$1;

    public GeekBaseInfoSelectCallback(GeekBaseInfoAct geekBaseInfoAct) {
        this.arg$1 = geekBaseInfoAct;
    }

    @Override // com.mitera.directhires.utils.ImagePicker.SingleSelectCallback
    public final void onSelectCallback(String str) {
        GeekBaseInfoAct._lambda$KmJLZA0QPDcDdEwI_5rI7W7qPn0(this.arg$1, str);
    }
}
