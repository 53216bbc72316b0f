package com.mitera.directhires.module.my.activity;

import com.mitera.directhires.utils.ImagePicker;

/**
 * ImagePicker single-select callback that forwards the chosen string, together with its
 * GeekEditInfoAct, to that activity's static handler.
 */
public final /* synthetic */ class GeekEditInfoSelectCallback implements ImagePicker.SingleSelectCallback {
    private final /* synthetic */ GeekEditInfoAct arg$1;

    public GeekEditInfoSelectCallback(GeekEditInfoAct geekEditInfoAct) {
        this.arg$1 = geekEditInfoAct;
    }

    @Override // com.mitera.directhires.utils.ImagePicker.SingleSelectCallback
    public final void onSelectCallback(String str) {
        GeekEditInfoAct._lambda$N_6nJ8gM8voEDX8UCn1TMh5T050(this.arg$1, str);
    }
}
