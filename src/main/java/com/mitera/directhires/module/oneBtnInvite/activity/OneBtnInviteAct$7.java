/*
 * Passes the geek whose invite control was clicked in a list row to the activity's onGeekClick,
 * which handles that geek.
 */
package com.mitera.directhires.module.oneBtnInvite.activity;

import com.mitera.directhires.module.main.entity.FindBossGeekV2;
import com.mitera.directhires.module.oneBtnInvite.adapter.OneBtnInviteViewHolderData;

class OneBtnInviteAct$7 implements OneBtnInviteViewHolderData.OnInviteClickListener {
    final OneBtnInviteAct act;

    OneBtnInviteAct$7(OneBtnInviteAct oneBtnInviteAct) {
        this.act = oneBtnInviteAct;
    }

    @Override
    public void onClick(FindBossGeekV2 geek) {
        OneBtnInviteAct.onGeekClick(this.act, geek);
    }
}
