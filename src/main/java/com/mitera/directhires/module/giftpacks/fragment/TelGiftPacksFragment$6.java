/*
 * Confirm-dialog listener that passes a confirm to the fragment's handleDialogConfirm. Cancel does
 * nothing.
 */
package com.mitera.directhires.module.giftpacks.fragment;

import com.mitera.directhires.common.dialog.ConfirmDialog;

class TelGiftPacksFragment$6 implements ConfirmDialog.ConfirmDialogListener {
    final TelGiftPacksFragment fragment;

    TelGiftPacksFragment$6(TelGiftPacksFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        TelGiftPacksFragment.handleDialogConfirm(this.fragment);
    }

    @Override
    public void onCancel() {

    }
}
