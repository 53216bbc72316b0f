/*
 * Forwards text confirmed in an InputDialog to submitShopTypeName, together with the position
 * fixed at creation. The code argument is ignored, and cancelling does nothing.
 */
package com.mitera.directhires.module.regist.boss;

import com.mitera.directhires.common.dialog.InputDialog;

class BossSelectShopTypeNewAct$5 implements InputDialog.InputListener {
    final BossSelectShopTypeNewAct activity;
    final int position;

    BossSelectShopTypeNewAct$5(BossSelectShopTypeNewAct activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    public void onConfirm(String text, String code) {
        BossSelectShopTypeNewAct.submitShopTypeName(this.activity, text, this.position);
    }

    public void onCancel() {
    }
}
