/*
 * Fills the pay button text and the coupon hint from a member price result. It also stores the
 * result's coupon id on the activity, where the order listener later reads it to choose the coupon
 * path. A null result changes nothing.
 */
package com.mitera.directhires.module.secondemploy;

import android.text.TextUtils;
import android.view.View;

import com.mitera.directhires.common.RequestCallback;
import com.lordera.http.error.ErrorReason;

import net.api.MemberPriceInfo;

class SecondEmployPayAct$5 implements RequestCallback<MemberPriceInfo, ErrorReason> {
    final SecondEmployPayAct activity;

    SecondEmployPayAct$5(SecondEmployPayAct act) {
        activity = act;
    }

    @Override
    public void onFailed(ErrorReason errorReason) {

    }

    @Override
    public void onSuccess(MemberPriceInfo result) {
        if (result == null) {
            return;
        }
        if (!TextUtils.isEmpty(result.savePrice)) {
            activity.tvPay.setText(result.savePrice);
        }
        // A non-empty savePriceDesc shows the hint with that text; an empty one hides it, so an
        // earlier hint does not stay on screen.
        if (!TextUtils.isEmpty(result.savePriceDesc)) {
            activity.mTvBottomHintCoupon.setVisibility(View.VISIBLE);
            activity.mTvBottomHintCoupon.setText(result.savePriceDesc);
        } else {
            activity.mTvBottomHintCoupon.setVisibility(View.GONE);
        }
        // Stored even when savePrice was empty, as text made by String.valueOf.
        activity.couponId = String.valueOf(result.couponId);
    }

    @Override
    public void onComplete() {
        activity.dismissProgressDialog();
    }

}
