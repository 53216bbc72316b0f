package com.mitera.directhires.module.hotjob.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mitera.directhires.R;
import com.mitera.directhires.module.pay.coupon.CouponHolder;
import com.mitera.directhires.module.pay.wx.WxPayHelper;
import com.monch.lbase.net.Params;

/**
 * Confirms buying hot-job time for a job: "确认" submits the order (product 102) and pays it
 * through WeChat, with the chosen coupon when there is one; "免费" and the agreement close it.
 */
public class HotJobPayDialog extends Dialog {

    /** Product type of a hot-job order. */
    static final int ORDER_TYPE_HOT_JOB = 102;

    public TextView mTvContent;
    public TextView mTvConfirm;
    public TextView mTvFree;
    public TextView mTvPayAgreement;
    public ImageView mIvSuccess;

    final Activity activity;
    private final String content;
    private final Params orderParams;
    private final CouponHolder couponHolder;
    private String orderNo;
    private int payType;

    /**
     * @param orderParams the order's parameters (job id, days…), sent with the order
     * @param couponHolder the coupon chosen for it, or null
     */
    public HotJobPayDialog(Activity activity, String content, Params orderParams, CouponHolder couponHolder) {
        super(activity, R.style.DialogCustomerStyle);
        this.activity = activity;
        this.content = content;
        this.orderParams = orderParams;
        this.couponHolder = couponHolder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_hot_job_pay);
        ButterKnife.bind(this);
        mTvContent.setText(content);
        mIvSuccess.setVisibility(View.GONE);
    }

    /**
     * Routes the clicks the view binder registers.
     */
    public void onclick(View view) {
        if (view.getId() == R.id.tv_confirm) {
            WxPayHelper helper = WxPayHelper.getInstance(activity);
            helper.payResultCallback = couponHolder != null && couponHolder.coupon != null
                    ? new HotJobPayDialog$2(this, couponHolder) : new HotJobPayDialog$3(this);
            helper.submitOrder(ORDER_TYPE_HOT_JOB, orderParams, new HotJobPayDialog$1(this));
        }
        dismiss();
    }

    static void setOrderNo(HotJobPayDialog dialog, String orderNo) {
        dialog.orderNo = orderNo;
    }

    static String getOrderNo(HotJobPayDialog dialog) {
        return dialog.orderNo;
    }

    static void setPayType(HotJobPayDialog dialog, int payType) {
        dialog.payType = payType;
    }
}
