package com.mitera.directhires.module.hotjob.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mitera.directhires.R;
import com.mitera.directhires.module.pay.coupon.CouponHolder;
import com.monch.lbase.net.Params;

/**
 * Confirms buying hot-job time for a job: "确认" submits the order (product 102) and pays it
 * through WeChat, with the chosen coupon when there is one; "免费" and the agreement close it.
 */
public class HotJobPayDialog extends OrderPayDialog {

    /** Product type of a hot-job order. */
    static final int ORDER_TYPE_HOT_JOB = 102;

    public TextView mTvFree;
    public ImageView mIvSuccess;

    /**
     * @param orderParams the order's parameters (job id, days…), sent with the order
     * @param couponHolder the coupon chosen for it, or null
     */
    public HotJobPayDialog(Activity activity, String content, Params orderParams, CouponHolder couponHolder) {
        super(activity, R.layout.dialog_hot_job_pay, content, orderParams, couponHolder);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mIvSuccess.setVisibility(View.GONE);
    }

    /**
     * Routes the clicks the view binder registers.
     */
    public void onclick(View view) {
        if (view.getId() == R.id.tv_confirm) {
            submitOrder(ORDER_TYPE_HOT_JOB,
                    hasCoupon() ? new HotJobPayDialog$2(this, couponHolder) : new HotJobPayDialog$3(this),
                    new HotJobPayDialog$1(this));
        }
        dismiss();
    }
}
