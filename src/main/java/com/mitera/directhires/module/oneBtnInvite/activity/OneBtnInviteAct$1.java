/*
 * Forwards a header item click, along with its position, to the activity's onHeaderItemClick.
 */
package com.mitera.directhires.module.oneBtnInvite.activity;

import com.mitera.directhires.module.oneBtnInvite.view.OneBtnInviteHeader;

class OneBtnInviteAct$1 implements OneBtnInviteHeader.OnItemClickListener {

    final OneBtnInviteAct act;

    OneBtnInviteAct$1(OneBtnInviteAct act) {
        this.act = act;
    }

    @Override
    public void onClick(int position) {
        this.act.onHeaderItemClick(position);
    }
}
