package com.mitera.directhires.module.my.activity;

import com.mitera.directhires.utils.ImagePicker;

/**
 * ImagePicker single-select callback that forwards the chosen picture path to
 * GeekEditInfoAct.onAlbumResult.
 */
public final /* synthetic */ class GeekEditInfoSelectCallback implements ImagePicker.SingleSelectCallback {
    private final /* synthetic */ GeekEditInfoAct arg$1;

    public GeekEditInfoSelectCallback(GeekEditInfoAct geekEditInfoAct) {
        this.arg$1 = geekEditInfoAct;
    }

    @Override // com.mitera.directhires.utils.ImagePicker.SingleSelectCallback
    public final void onSelectCallback(String str) {
        this.arg$1.onAlbumResult(str);
    }
}
