/*
 * Reacts to a submitted order. It reports an order_submit action with the order id, then stores
 * the order index and pay kind on the activity. It then pays either by applying the activity's
 * coupon to that index first, or by calling startPay directly, depending on whether a coupon id is
 * held.
 */
package com.mitera.directhires.module.secondemploy;

import android.text.TextUtils;

import com.mitera.directhires.module.pay.wx.WxPayHelper;
import com.mitera.directhires.utils.ActionReporter;

/**
 * 下单后发起支付，有优惠券时先按优惠券下单
 */
class SecondEmployPayAct$1 implements WxPayHelper.OrderSubmitListener {
    final SecondEmployPayAct activity;

    SecondEmployPayAct$1(SecondEmployPayAct act) {
        activity = act;
    }

    @Override
    public void onOrderSubmitted(String index, String id, int payKind) {
        // The same "6" is also passed to startPay below.
        ActionReporter.postActionWithTwoParams("order_submit", "6", id);

        activity.payIndex = index;
        activity.payKind = payKind;
        // A null or empty couponId picks startPay. Otherwise couponId must parse as a long, since
        // the callback below calls Long.parseLong on it.
        if (!TextUtils.isEmpty(activity.couponId)) {
            WxPayHelper.getInstance(activity).useCoupon(activity.payIndex, activity.couponId, 0, new WxPayHelper.PayResultCallback() {
                @Override
                public void onPayResult(String prepayId, String nonceStr, String sign) {
                    WxPayHelper.getInstance(activity).couponId = Long.parseLong(activity.couponId);
                    // The payment is prepared already: it goes to WeChat as it is, not prepared again.
                    WxPayHelper.getInstance(activity).payWithCoupon(prepayId, nonceStr, sign, activity.couponId);
                }
            });
        } else {
            WxPayHelper.getInstance(activity).startPay(activity, index, id, payKind, activity.paySource, "6");
        }
    }

}
