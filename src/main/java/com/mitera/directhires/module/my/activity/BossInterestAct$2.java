/*
 * Confirm-dialog listener that holds the geek and row position picked in BossInterestAct. On
 * confirm it passes them to cancelFollow, and on cancel it does nothing.
 */
package com.mitera.directhires.module.my.activity;

import com.mitera.directhires.common.dialog.ConfirmDialog.ConfirmDialogListener;
import com.mitera.directhires.module.main.entity.FindBossGeekV2;

class BossInterestAct$2 implements ConfirmDialogListener {
    final BossInterestAct activity;
    final FindBossGeekV2 geek;
    /**
     * Index into the activity's items when the dialog was built; it is later used to remove that
     * row.
     */
    final int position;
    
    BossInterestAct$2(final BossInterestAct activity, final FindBossGeekV2 geek, final int position) {
        super();
        this.activity = activity;
        this.geek = geek;
        this.position = position;
    }
    
    @Override
    public void onConfirm() {
        BossInterestAct.cancelFollow(this.activity, this.geek, this.position);
    }
    
    @Override
    public void onCancel() {
    }
}
