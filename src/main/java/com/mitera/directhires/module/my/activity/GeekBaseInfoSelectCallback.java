package com.mitera.directhires.module.my.activity;

import com.mitera.directhires.utils.ImagePicker;

/**
 * ImagePicker single-select callback that forwards the chosen picture path to
 * GeekBaseInfoAct.onAlbumResult.
 */
public final /* synthetic */ class GeekBaseInfoSelectCallback implements ImagePicker.SingleSelectCallback {
    private final /* synthetic */ GeekBaseInfoAct arg$1;

    public GeekBaseInfoSelectCallback(GeekBaseInfoAct geekBaseInfoAct) {
        this.arg$1 = geekBaseInfoAct;
    }

    @Override // com.mitera.directhires.utils.ImagePicker.SingleSelectCallback
    public final void onSelectCallback(String str) {
        this.arg$1.onAlbumResult(str);
    }
}
