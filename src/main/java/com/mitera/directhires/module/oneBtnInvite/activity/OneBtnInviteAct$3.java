/*
 * Opens the user's own invite list for the current job and hides the header's bottom-right text,
 * which the tips request makes visible.
 */
package com.mitera.directhires.module.oneBtnInvite.activity;

import android.view.View;

class OneBtnInviteAct$3 implements View.OnClickListener {
    final OneBtnInviteAct act;

    OneBtnInviteAct$3(OneBtnInviteAct oneBtnInviteAct) {
        this.act = oneBtnInviteAct;
    }

    @Override
    public void onClick(View v) {
        MyOneBtnInviteAct.start(this.act, OneBtnInviteAct.getJobId(this.act));
        OneBtnInviteAct.getHeader(this.act).bottomRightText.setVisibility(View.GONE);
    }
}
