package com.mitera.directhires.module.pay.activity;

import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.module.pay.coupon.CouponHolder;
import com.mitera.directhires.module.pay.wx.WxPayHelper;

/**
 * Base of the screens that pay an order through WeChat: {@link #startPay} prepares the order's payment with the
 * chosen coupon, or without one, and hands it to WeChat.
 */
public class PayBaseAct extends BaseActivity {
    /** The product type of the order being paid. */
    public int payType;
    /** The coupon used on the order being paid; -1 for none. */
    private long couponId = -1L;

    /** Keeps the coupon of the order being paid, on the screen and on the pay helper. */
    static void setCouponId(PayBaseAct act, long couponId) {
        act.couponId = couponId;
        WxPayHelper.getInstance(act).couponId = couponId;
    }

    /**
     * Pays the submitted order orderId of the product type payType; with a coupon in holder the payment is prepared
     * with it ({@link PayBaseAct$1}), else without ({@link PayBaseAct$2}).
     */
    public void startPay(String orderId, String orderNo, int payType, CouponHolder holder) {
        this.payType = payType;
        WxPayHelper helper = WxPayHelper.getInstance(this);
        if (holder != null && holder.coupon != null) {
            helper.couponId = Long.parseLong(holder.coupon.getCouponId());
            helper.payResultCallback = new PayBaseAct$1(this, holder);
        } else {
            helper.couponId = -1L;
            helper.payResultCallback = new PayBaseAct$2(this);
        }
        helper.startPay(this, orderId, orderNo, payType, "", "");
    }
}
