package com.mitera.directhires.module.my.activity;

import com.mitera.directhires.common.dialog.ConfirmDialog.ConfirmDialogListener;
import com.mitera.directhires.module.main.entity.FindBossGeekV2;

/**
 * Confirming cancels following the given geek at the row position captured when the dialog opened.
 * Cancelling does nothing.
 */
class BossInterestAct$2 implements ConfirmDialogListener {
    final BossInterestAct this$0;
    final FindBossGeekV2 val$geek;
    final int val$position;
    
    BossInterestAct$2(final BossInterestAct this$0, final FindBossGeekV2 val$geek, final int val$position) {
        super();
        this.this$0 = this$0;
        this.val$geek = val$geek;
        this.val$position = val$position;
    }
    
    @Override
    public void onConfirm() {
        BossInterestAct.cancelFollow(this.this$0, this.val$geek, this.val$position);
    }
    
    @Override
    public void onCancel() {
    }
}
