package com.mitera.directhires.module.hotjob.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.mitera.directhires.R;
import com.mitera.directhires.module.pay.coupon.CouponHolder;
import com.monch.lbase.net.Params;

/**
 * Confirms buying a job seeker's contact: "确认" submits the order (product 3) and pays it through
 * WeChat, with the chosen coupon when there is one; the agreement closes it.
 */
public class UserContactPayDialog extends OrderPayDialog {

    /** Product type of a contact order. */
    static final int ORDER_TYPE_CONTACT = 3;

    public TextView tvTip;

    private final String tip;

    /**
     * @param orderParams the order's parameters (the contact's user id…), sent with the order
     * @param couponHolder the coupon chosen for it, or null
     */
    public UserContactPayDialog(Activity activity, String tip, String content, Params orderParams, CouponHolder couponHolder) {
        super(activity, R.layout.dialog_user_contact_pay, content, orderParams, couponHolder);
        this.tip = tip;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTip.setText(tip);
    }

    /**
     * Routes the clicks the view binder registers.
     */
    public void onclick(View view) {
        if (view.getId() == R.id.tv_confirm) {
            submitOrder(ORDER_TYPE_CONTACT,
                    hasCoupon() ? new UserContactPayDialog$2(this, couponHolder) : new UserContactPayDialog$3(this),
                    new UserContactPayDialog$1(this));
        }
        dismiss();
    }
}
