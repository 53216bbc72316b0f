/*
 * When the member dialog's close control is clicked, finishes the activity the fragment returns
 * for that purpose.
 */
package com.mitera.directhires.module.member.fragment;

import android.view.View;

import com.mitera.directhires.module.member.dialog.MemberCommonDialog;

class MemberBuyBaseFragment$8 implements MemberCommonDialog.CloseClickListener {
    final MemberBuyBaseFragment fragment;

    MemberBuyBaseFragment$8(MemberBuyBaseFragment memberBuyBaseFragment) {
        this.fragment = memberBuyBaseFragment;
    }

    @Override
    public void onClick(View view) {
        MemberBuyBaseFragment.getActivityForCloseDialog(this.fragment).finish();
    }
}
