package com.mitera.directhires.module.hotjob.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mitera.directhires.R;
import com.mitera.directhires.module.pay.coupon.CouponHolder;
import com.mitera.directhires.module.pay.wx.WxPayHelper;
import com.monch.lbase.net.Params;

/**
 * Dialog that confirms buying one product: shows its text, submits the order with its parameters
 * and pays it through WeChat, with the chosen coupon when there is one. Each subclass gives its
 * layout, product type and callbacks.
 */
abstract class OrderPayDialog extends Dialog {

    public TextView mTvContent;
    public TextView mTvConfirm;
    public TextView mTvPayAgreement;

    final Activity activity;
    final CouponHolder couponHolder;
    private final int layoutId;
    private final String content;
    private final Params orderParams;
    private String orderNo;
    private int payType;

    /**
     * @param layoutId     the dialog's layout
     * @param orderParams  the order's parameters, sent with the order
     * @param couponHolder the coupon chosen for it, or null
     */
    OrderPayDialog(Activity activity, int layoutId, String content, Params orderParams, CouponHolder couponHolder) {
        super(activity, R.style.DialogCustomerStyle);
        this.activity = activity;
        this.layoutId = layoutId;
        this.content = content;
        this.orderParams = orderParams;
        this.couponHolder = couponHolder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId);
        ButterKnife.bind(this);
        mTvContent.setText(content);
    }

    /** Whether a coupon was chosen for the order. */
    boolean hasCoupon() {
        return couponHolder != null && couponHolder.coupon != null;
    }

    /**
     * Submits the order of the given product type; the listener starts the payment and the
     * callback pays once WeChat answers.
     */
    void submitOrder(int orderType, WxPayHelper.PayResultCallback payResultCallback,
                     WxPayHelper.OrderSubmitListener listener) {
        WxPayHelper helper = WxPayHelper.getInstance(activity);
        helper.payResultCallback = payResultCallback;
        helper.submitOrder(orderType, orderParams, listener);
    }

    static void setOrderNo(OrderPayDialog dialog, String orderNo) {
        dialog.orderNo = orderNo;
    }

    static String getOrderNo(OrderPayDialog dialog) {
        return dialog.orderNo;
    }

    static void setPayType(OrderPayDialog dialog, int payType) {
        dialog.payType = payType;
    }
}
