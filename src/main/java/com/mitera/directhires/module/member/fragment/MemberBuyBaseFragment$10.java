/*
 * Reacts to a submitted order. It reports the submit, stores the order id and type on the
 * fragment, and then starts WeChat payment in one of two ways. If the fragment holds a coupon id,
 * the payment goes through the coupon path; otherwise a plain payment starts. When the fragment's
 * activity lookup returns null, nothing after storing the order happens.
 */
package com.mitera.directhires.module.member.fragment;

import android.text.TextUtils;

import com.mitera.directhires.module.member.activity.MemberBuyAct;
import com.mitera.directhires.module.pay.wx.WxPayHelper;
import com.mitera.directhires.utils.ActionReporter;

class MemberBuyBaseFragment$10 implements WxPayHelper.OrderSubmitListener {
    final MemberBuyBaseFragment fragment;

    MemberBuyBaseFragment$10(MemberBuyBaseFragment memberBuyBaseFragment) {
        this.fragment = memberBuyBaseFragment;
    }

    @Override
    public void onOrderSubmitted(String orderId, String statParam, int orderType) {
        // Reported before the activity check, so the submit is logged even when no payment starts.
        ActionReporter.postActionWithTwoParams("order_submit", "101", statParam);
        // Stored before the null check, so later callbacks, such as the no-coupon pay callback
        // that reads the order type, see this order.
        MemberBuyBaseFragment.setOrderId(this.fragment, orderId);
        MemberBuyBaseFragment.setOrderType(this.fragment, orderType);
        if (MemberBuyBaseFragment.getActivityForSubmitCheck(this.fragment) == null) {
            return;
        }
        // With a coupon id, the order's payment is prepared with the coupon and handed to WeChat in
        // that result callback. Otherwise payment starts at once with the stat param.
        if (!TextUtils.isEmpty(MemberBuyBaseFragment.getCouponId(this.fragment))) {
            // The coupon id checked here is the one stored from the latest price quote. The order
            // id passed is the one just stored, which equals the orderId argument.
            WxPayHelper.getInstance(MemberBuyBaseFragment.getActivityForCouponCheck(this.fragment)).useCoupon(MemberBuyBaseFragment.getOrderId(this.fragment), MemberBuyBaseFragment.getCouponId(this.fragment), 0, new WxPayHelper.PayResultCallback() {
                @Override
                public void onPayResult(String result, String message, String extra) {
                    // The coupon id is read from the fragment again when the result arrives, so
                    // the value at that moment is used. Long.parseLong throws if the id is not a
                    // decimal number.
                    WxPayHelper.getInstance(MemberBuyBaseFragment.getActivityForCouponRecord(MemberBuyBaseFragment$10.this.fragment)).couponId = Long.parseLong(MemberBuyBaseFragment.getCouponId(MemberBuyBaseFragment$10.this.fragment));
                    // The payment is prepared already: it goes to WeChat as it is, not prepared again.
                    WxPayHelper.getInstance(MemberBuyBaseFragment.getActivityForCouponPayment(MemberBuyBaseFragment$10.this.fragment)).payWithCoupon(result, message, extra, MemberBuyBaseFragment.getCouponId(MemberBuyBaseFragment$10.this.fragment));
                }
            });
        } else {
            // The activity is cast to MemberBuyAct to read its from field, so this path needs that
            // activity as host. The "101" code matches the one reported at submit.
            WxPayHelper.getInstance(MemberBuyBaseFragment.getActivityForOrderPay(this.fragment)).startPay(MemberBuyBaseFragment.getActivityForOrder(this.fragment), orderId, statParam, orderType, ((MemberBuyAct) MemberBuyBaseFragment.getActivityForBuyInfo(this.fragment)).from, "101");
        }
    }
}
