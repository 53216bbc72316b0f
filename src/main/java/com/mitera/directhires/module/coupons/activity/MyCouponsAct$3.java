/*
 * Handles the dialog shown after a coupon is redeemed. The blank area just closes it. Confirm
 * moves the pager to its first page, calls setStatus(0) on the fragment from
 * getUsableCouponsFragment, then closes the dialog.
 */
package com.mitera.directhires.module.coupons.activity;

import android.view.View;

import com.mitera.directhires.R;
import com.mitera.directhires.module.coupons.dialog.ObtainCouponsSuccessDialog;

class MyCouponsAct$3 implements ObtainCouponsSuccessDialog.SuccessClickCallback {
    final MyCouponsAct activity;

    MyCouponsAct$3(MyCouponsAct act) {
        this.activity = act;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.v_empty:
                MyCouponsAct.getSuccessDialog(this.activity).dismiss();
                return;
            case R.id.tv_confirm_coupons:
                this.activity.mViewPager.setCurrentItem(0);
                MyCouponsAct.getUsableCouponsFragment(this.activity).setStatus(0);
                MyCouponsAct.getSuccessDialog(this.activity).dismiss();
                return;
            default:
        }
    }
}
