/*
 * When the dialog it is attached to is dismissed, resets the fragment's renew item to null, so a
 * price chosen in that dialog does not outlive it.
 */
package com.mitera.directhires.module.member.fragment;

import android.content.DialogInterface;

import com.mitera.directhires.module.member.entity.MemberGradePriceItem;

class MemberBuyBaseFragment$12 implements DialogInterface.OnDismissListener {
    final MemberBuyBaseFragment fragment;

    MemberBuyBaseFragment$12(MemberBuyBaseFragment memberBuyBaseFragment) {
        this.fragment = memberBuyBaseFragment;
    }

    public void onDismiss(DialogInterface dialogInterface) {
        MemberBuyBaseFragment.setRenewItem(this.fragment, (MemberGradePriceItem) null);
    }
}
