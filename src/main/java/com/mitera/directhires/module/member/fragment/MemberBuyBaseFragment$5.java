/*
 * Applies a price quote to the bottom bar. A non-empty saving replaces the pay amount text. The
 * coupon hint shows the description when there is one and is hidden otherwise. The quote's coupon
 * id is stored on the fragment. A failure changes nothing, and completion dismisses the progress
 * dialog.
 */
package com.mitera.directhires.module.member.fragment;

import android.text.TextUtils;
import android.view.View;

import com.mitera.directhires.common.RequestCallback;
import com.lordera.http.error.ErrorReason;

import net.api.MemberPriceInfo;

class MemberBuyBaseFragment$5 implements RequestCallback<MemberPriceInfo, ErrorReason> {
    final MemberBuyBaseFragment fragment;

    MemberBuyBaseFragment$5(MemberBuyBaseFragment memberBuyBaseFragment) {
        this.fragment = memberBuyBaseFragment;
    }

    @Override
    public void onSuccess(MemberPriceInfo memberPriceInfo) {
        if (memberPriceInfo != null) {
            if (!TextUtils.isEmpty(memberPriceInfo.savePrice)) {
                // An empty saving keeps the amount that was shown before.
                this.fragment.mTvMemberToPayMoney.setText(memberPriceInfo.savePrice);
            }
            if (!TextUtils.isEmpty(memberPriceInfo.savePriceDesc)) {
                // An empty description hides the coupon hint.
                this.fragment.mTvBottomHintCoupon.setVisibility(View.VISIBLE);
                this.fragment.mTvBottomHintCoupon.setText(memberPriceInfo.savePriceDesc);
            } else {
                this.fragment.mTvBottomHintCoupon.setVisibility(View.GONE);
            }
            // Stored even when null or empty. The order-submit listener reads this value: an empty
            // id sends the order to the plain startPay path.
            MemberBuyBaseFragment.setCouponId(this.fragment, memberPriceInfo.couponId);
        }
    }

    @Override
    public void onFailed(ErrorReason errorReason) {
    }

    @Override
    public void onComplete() {
        this.fragment.dismissProgressDialog();
    }
}
