package com.mitera.directhires.module.pay.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.module.giftpacks.entity.PackDecrVO;
import com.mitera.directhires.module.member.entity.MemberPaySuccessBean;
import com.mitera.directhires.module.pay.entity.PayFinishOrderInfo;
import com.mitera.directhires.module.pay.wx.WxPayHelper;
import com.monch.lbase.net.Params;

/**
 * The pay result screen that an order shows while WeChat pays it. On each resume it asks the server for the order's
 * trade state: "SUCCESS" opens {@link PayResultSuccessAct}, anything else shows the payment as not done, with a button
 * to pay again and one to ask again after paying.
 */
public class PayResultFailAct extends BaseActivity implements View.OnClickListener {
    ImageView ivBack;
    TextView tvTitle;
    ImageView ivIcon;
    TextView tvTip;
    TextView tvRepay;
    TextView tvSecondPay;
    TextView tvHelp;

    /** Filled from the server's answer by {@link PayResultFailAct$2}. */
    public PayFinishOrderInfo orderInfo;
    public PackDecrVO messageVo;
    public MemberPaySuccessBean memberPaySuccess;
    public String orderNum;

    private String headerNum;
    private long couponId;

    /** Opens the result screen of the order headerNum, paid with the coupon couponId (-1 for none). */
    public static void start(Context context, String headerNum, long couponId) {
        Intent intent = new Intent(context, PayResultFailAct.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("headerNum", headerNum);
        intent.putExtra("couponId", couponId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.mitera.directhires.R.layout.act_pay_result_fail);
        ButterKnife.bind(this);
        headerNum = getIntent().getStringExtra("headerNum");
        couponId = getIntent().getLongExtra("couponId", -1L);
        tvTitle.setText("支付结果");
        tvHelp.setOnClickListener(new PayResultFailAct$1(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        queryPayResult();
    }

    /** Asks the server for the order's trade state; {@link PayResultFailAct$2} handles the answer. */
    private void queryPayResult() {
        showProgressDialog("正在查询支付结果");
        Params params = new Params();
        params.put("headerNum", headerNum);
        getHttpClient().get(ApiConfig.api("pay/result"), com.mitera.directhires.base.Request.buildParams(ApiConfig.api("pay/result"), params), new PayResultFailAct$2(this));
    }

    /** Shows the payment as done or not done. */
    static void updatePayStatus(PayResultFailAct act, boolean paid) {
        if (paid) {
            act.tvTip.setText("支付成功");
            return;
        }
        act.tvTip.setText("支付未完成，如已支付请点击“我已支付”");
        act.tvRepay.setText("重新支付");
        act.tvSecondPay.setText("我已支付");
        act.tvRepay.setVisibility(View.VISIBLE);
        act.tvSecondPay.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == com.mitera.directhires.R.id.tv_repay) {
            WxPayHelper.getInstance(this).pay(headerNum, couponId);
        } else if (id == com.mitera.directhires.R.id.tv_second_pay) {
            queryPayResult();
        } else {
            finish();
        }
    }
}
