package com.mitera.directhires.module.hotjob.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mitera.directhires.R;
import com.mitera.directhires.module.pay.coupon.CouponHolder;
import com.mitera.directhires.module.pay.wx.WxPayHelper;
import com.monch.lbase.net.Params;

/**
 * Confirms buying a job seeker's contact: "确认" submits the order (product 3) and pays it through
 * WeChat, with the chosen coupon when there is one; the agreement closes it.
 */
public class UserContactPayDialog extends Dialog {

    /** Product type of a contact order. */
    static final int ORDER_TYPE_CONTACT = 3;

    public TextView tvTip;
    public TextView mTvContent;
    public TextView mTvConfirm;
    public TextView mTvPayAgreement;

    final Activity activity;
    private final String tip;
    private final String content;
    private final Params orderParams;
    private final CouponHolder couponHolder;
    private String orderNo;
    private int payType;

    /**
     * @param orderParams the order's parameters (the contact's user id…), sent with the order
     * @param couponHolder the coupon chosen for it, or null
     */
    public UserContactPayDialog(Activity activity, String tip, String content, Params orderParams, CouponHolder couponHolder) {
        super(activity, R.style.DialogCustomerStyle);
        this.activity = activity;
        this.tip = tip;
        this.content = content;
        this.orderParams = orderParams;
        this.couponHolder = couponHolder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_user_contact_pay);
        ButterKnife.bind(this);
        tvTip.setText(tip);
        mTvContent.setText(content);
    }

    /**
     * Routes the clicks the view binder registers.
     */
    public void onclick(View view) {
        if (view.getId() == R.id.tv_confirm) {
            WxPayHelper helper = WxPayHelper.getInstance(activity);
            helper.payResultCallback = couponHolder != null && couponHolder.coupon != null
                    ? new UserContactPayDialog$2(this, couponHolder) : new UserContactPayDialog$3(this);
            helper.submitOrder(ORDER_TYPE_CONTACT, orderParams, new UserContactPayDialog$1(this));
        }
        dismiss();
    }

    static void setOrderNo(UserContactPayDialog dialog, String orderNo) {
        dialog.orderNo = orderNo;
    }

    static String getOrderNo(UserContactPayDialog dialog) {
        return dialog.orderNo;
    }

    static void setPayType(UserContactPayDialog dialog, int payType) {
        dialog.payType = payType;
    }
}
