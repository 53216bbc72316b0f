/*
 * Listens to the renew-fee dialog. Choosing a price reports the choice and stores the chosen item
 * as the fragment's renew item. The confirm click reports the button and then confirms the
 * renewal.
 */
package com.mitera.directhires.module.member.fragment;

import android.view.View;

import com.mitera.directhires.module.member.dialog.MemberRenewFeeDialog;
import com.mitera.directhires.module.member.entity.MemberGradePriceItem;
import com.mitera.directhires.utils.ActionReporter;

class MemberBuyBaseFragment$11 implements MemberRenewFeeDialog.RenewFeeListener {
    final MemberBuyBaseFragment fragment;

    MemberBuyBaseFragment$11(MemberBuyBaseFragment memberBuyBaseFragment) {
        this.fragment = memberBuyBaseFragment;
    }

    @Override
    public void onPriceSelected(MemberGradePriceItem memberGradePriceItem) {
        // Both handlers report the grade type minus one and the selected position minus one,
        // keeping -1 as -1. Example: type 2 and position 3 report "1" and "2"; position -1 reports
        // "-1". The name comes from the fragment's selected item, not from the argument, so a
        // selected item must exist.
        int type = this.fragment.gradeInfo.getType();
        String name = this.fragment.selectedPriceItem.getName();
        int i = -1;
        if (this.fragment.selectedPosition != -1) {
            i = this.fragment.selectedPosition - 1;
        }
        ActionReporter.postActionWithThreeParamsNoLog("fuceng_choice", String.valueOf(type - 1), name, String.valueOf(i));
        // Stored after the report. The dismiss listener resets it to null.
        MemberBuyBaseFragment.setRenewItem(this.fragment, memberGradePriceItem);
    }

    @Override
    public void onClick(View view) {
        int type = this.fragment.gradeInfo.getType();
        // The button text comes from the fragment's selected price item, which must not be null
        // here.
        String buttonText = this.fragment.selectedPriceItem.getButtonText();
        int i = -1;
        if (this.fragment.selectedPosition != -1) {
            i = this.fragment.selectedPosition - 1;
        }
        ActionReporter.postActionWithThreeParamsNoLog("v_up_ext_ext", String.valueOf(type - 1), buttonText, String.valueOf(i));
        MemberBuyBaseFragment.confirmRenew(this.fragment);
    }
}
