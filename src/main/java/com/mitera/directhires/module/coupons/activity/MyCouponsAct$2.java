/*
 * Handles clicks inside MyCouponsAct's redeem-code dialog. The blank area records a close action
 * and dismisses the dialog. Confirm either asks for a code, or stores the entered code on the
 * activity and starts redemption.
 */
package com.mitera.directhires.module.coupons.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.mitera.directhires.R;
import com.mitera.directhires.module.coupons.dialog.ObtainCouponsDialog;
import com.mitera.directhires.utils.ActionReporter;
import com.monch.lbase.widget.T;

class MyCouponsAct$2 implements ObtainCouponsDialog.ClickCallback {
    final MyCouponsAct activity;

    MyCouponsAct$2(MyCouponsAct act) {
        this.activity = act;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.v_empty:
                ActionReporter.postActionWithParam("coupon_num_popup", "close");
                MyCouponsAct.getObtainDialog(this.activity).dismiss();
                return;
            case R.id.tv_confirm_coupons:
                // An empty or null code shows a short toast and leaves the dialog open, so no
                // request is made.
                if (TextUtils.isEmpty(MyCouponsAct.getObtainDialog(this.activity).getCouponCode())) {
                    T.s("请输入兑换码", Toast.LENGTH_SHORT);
                    return;
                } else {
                    // The code is stored on the activity first, since receiveCoupon takes no code
                    // argument.
                    MyCouponsAct.setCouponCode(this.activity, MyCouponsAct.getObtainDialog(this.activity).getCouponCode());
                    MyCouponsAct.receiveCoupon(this.activity);
                    return;
                }
            default:
        }
    }
}
