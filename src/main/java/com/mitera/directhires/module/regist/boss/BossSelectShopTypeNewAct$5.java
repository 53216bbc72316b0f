package com.mitera.directhires.module.regist.boss;

import com.mitera.directhires.common.dialog.InputDialog;

class BossSelectShopTypeNewAct$5 implements InputDialog.InputListener {
    final BossSelectShopTypeNewAct activity;
    final int position;

    BossSelectShopTypeNewAct$5(BossSelectShopTypeNewAct activity, int i) {
        this.activity = activity;
        this.position = i;
    }

    /**
     * Only the first entered string is submitted, with the position captured at construction. The
     * second string is ignored and cancel does nothing.
     */
    public void onConfirm(String str, String str2) {
        BossSelectShopTypeNewAct.submitShopTypeName(this.activity, str, this.position);
    }

    public void onCancel() {
    }
}
