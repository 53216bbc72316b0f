/*
 * Order-confirmation screen for a gift pack. It shows the pack from the TelPackOrderDetaiResponse
 * passed in the start intent, counts down the order's remaining time, and lets the user pay,
 * cancel or open help. Payment is handed to WxPayHelper, and the result comes back as a broadcast
 * that payResultReceiver handles; success opens GiftPaySuccess and closes this screen. A finished
 * countdown opens GiftPayFailed with true and a successful cancel opens it with false. onDestroy
 * stops the timer and any pending cancel request.
 */
package com.mitera.directhires.module.giftpacks;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.core.ActionTracker;
import com.mitera.directhires.module.login.service2.UserInfoManager;
import com.mitera.directhires.module.pay.wx.WxPayHelper;
import com.mitera.directhires.module.web.WebViewActivity;
import com.mitera.directhires.utils.image.ImageUrlHelper;
import com.mitera.directhires.views.MTextView;
import com.monch.lbase.widget.T;
import com.lordera.http.ApiData;
import com.lordera.http.HttpExecutor;
import com.lordera.http.error.ErrorReason;

import net.api.CancelPackOrderRequest;
import net.api.CancelPackOrderResponse;
import net.api.TelPackOrderDetaiResponse;
import net.callback.ApiCallback;

public class GiftOrderAct extends BaseActivity {

    /**
     * Puts the order under the data key that onCreate reads back. A non-Activity context needs
     * FLAG_ACTIVITY_NEW_TASK, because Android requires a new task to start an activity from
     * outside an activity.
     */
    public static void start(Context context, TelPackOrderDetaiResponse order) {
        Intent intent = new Intent();
        intent.setClass(context, GiftOrderAct.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("data", order);
        context.startActivity(intent);
    }

    @BindView(R.id.ic_back)
    ImageView mIcBack;
    @BindView(R.id.tv_title)
    MTextView mTvTitle;
    @BindView(R.id.ic_title_right_iv)
    TextView mIcShare;
    @BindView(R.id.fl_parent)
    RelativeLayout mFlParent;
    @BindView(R.id.tv_countdown1)
    TextView mTvCountdown1;
    @BindView(R.id.tv_countdown2)
    TextView mTvCountdown2;
    @BindView(R.id.tv_countdown3)
    TextView mTvCountdown3;
    @BindView(R.id.tv_countdown4)
    TextView mTvCountdown4;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.tv_name_tip)
    TextView mTvNameTip;
    @BindView(R.id.tv_2pay)
    TextView mTv2Pay;
    @BindView(R.id.iv_tip)
    SimpleDraweeView mIvTip;
    /**
     * showOrderInfo dereferences this field, so the order passed to start must not be null.
     */
    TelPackOrderDetaiResponse order;
    /**
     * Non-null while a countdown runs; startCountdown uses it as a guard, and onDestroy cancels
     * it.
     */
    CountDownTimer countDownTimer;
    BroadcastReceiver payResultReceiver =
            new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    String act = intent.getAction();
                    if ("action.wx.pay.result.ok.finish".equals(act)) {
                        // An intent without payStatus yields -1; only status 0 counts as paid, and
                        // any other value leaves the screen open.
                        int payStatus = intent.getIntExtra("payStatus", -1);
                        if (payStatus == 0) {
                            // Refreshes user info, then opens the success screen with the same
                            // order and closes this one.
                            new UserInfoManager(null).refreshUserInfo();
                            GiftPaySuccess.start(context, order);
                            finish();
                        }
                    }
                }
            };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_order);
        // Binding must come before the setText calls, because the fields stay null until
        // ButterKnife fills them.
        ButterKnife.bind(this);
        mIcShare.setText(R.string.ic_title_cancel);
        mTvTitle.setText(R.string.str_order_ing);
        order = (TelPackOrderDetaiResponse) getIntent().getSerializableExtra("data");
        showOrderInfo();
    }

    /**
     * countdown is in milliseconds, as CountDownTimer expects, and the timer ticks every second; a
     * call while a timer already exists is ignored, so only one timer drives the digits.
     */
    private void startCountdown(int countdown) {
        if (countDownTimer != null) {
            return;
        }
        countDownTimer =
                new CountDownTimer(countdown, 1000) {
                    @Override
                    public void onFinish() {
                        // Zeroes the four digits, opens the failed screen with true, closes this
                        // screen and clears the field.
                        mTvCountdown1.setText("0");
                        mTvCountdown2.setText("0");
                        mTvCountdown3.setText("0");
                        mTvCountdown4.setText("0");
                        GiftPayFailed.start(GiftOrderAct.this, order, true);
                        finish();
                        countDownTimer = null;
                    }

                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Splits the remaining time into minutes and seconds, each padded to two
                        // digits: 125000 ms gives 125 s, so minute 2 and second 5, the string
                        // 0205, and the digits 0, 2, 0 and 5 across the four views.
                        long totalSeconds = millisUntilFinished / 1000;
                        int minute = (int) (totalSeconds / 60L);
                        int second = (int) (totalSeconds % 60L);
                        StringBuilder sb = new StringBuilder("");
                        if (minute < 10) {
                            sb.append("0").append(minute);
                        } else {
                            sb.append(minute);
                        }
                        if (second < 10) {
                            sb.append("0").append(second);
                        } else {
                            sb.append(second);
                        }
                        String countdown1 = sb.substring(0, 1);
                        String countdown2 = sb.substring(1, 2);
                        String countdown3 = sb.substring(2, 3);
                        String countdown4 = sb.substring(3, 4);
                        mTvCountdown1.setText(countdown1);
                        mTvCountdown2.setText(countdown2);
                        mTvCountdown3.setText(countdown3);
                        mTvCountdown4.setText(countdown4);
                    }
                };
        countDownTimer.start();
    }

    private void showOrderInfo() {
        TelPackOrderDetaiResponse.PackBean pack = order.pack;
        // With no pack nothing is shown and startCountdown is never called, so the labels stay
        // empty and the screen never times out.
        if (pack == null) {
            return;
        }

        mTvNameTip.setText(pack.typeStr + "-");
        mTvName.setText(pack.name);
        mTvCount.setText(pack.amount + "个");
        // Html.fromHtml turns the yen entity into the currency sign in front of the price.
        mTv2Pay.setText(Html.fromHtml("确认支付&yen;" + pack.currentPrice));
        mIvTip.setImageURI(ImageUrlHelper.toUri(pack.pic));
        startCountdown(order.remainTime);
    }

    CancelPackOrderRequest orderRequest;

    private void cancelOrder() {
        orderRequest = new CancelPackOrderRequest(new ApiCallback<CancelPackOrderResponse>() {
            @Override
            public void handleInChildThread(ApiData<CancelPackOrderResponse> data) {

            }

            @Override
            public void onSuccess(ApiData<CancelPackOrderResponse> data) {
                // An empty result string counts as success; a non-empty one leaves the screen open
                // with no message.
                if (TextUtils.isEmpty(data.resp.result)) {
                    T.ss("订单已取消");
                    GiftPayFailed.start(GiftOrderAct.this, order, false);
                    GiftOrderAct.this.finish();
                }
            }

            @Override
            public void onFailed(ErrorReason reason) {
                T.ss(reason.getErrReason());
            }

            @Override
            public void onStart() {
                super.onStart();
                GiftOrderAct.this.showProgressDialog("取消订单");
            }

            @Override
            public void onComplete() {
                GiftOrderAct.this.dismissProgressDialog();
            }
        });
        // detailId names the order to cancel and is set before execute sends the request.
        orderRequest.detailId = order.detailId;
        HttpExecutor.execute(orderRequest);
    }

    @OnClick({R.id.ic_back, R.id.ic_title_right_iv, R.id.tv_2pay, R.id.tv_help})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ic_back:
                onBackPressed();
                break;
            case R.id.ic_title_right_iv:
                cancelOrder();
                break;
            case R.id.tv_2pay:
                // Pays for this order's detailId with the helper's current couponId; the outcome
                // arrives through payResultReceiver.
                WxPayHelper.getInstance(GiftOrderAct.this).pay(order.detailId, WxPayHelper.getInstance(GiftOrderAct.this).couponId);
                break;
            case R.id.tv_help:
                WebViewActivity.start(this, "https://m.hiring-app.example/pay/wap/help");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering and cancelling here keep a late broadcast or onFinish from opening another
        // screen after this one is gone.
        super.onDestroy();
        ActionTracker.getInstance().unregisterReceiver(this, payResultReceiver);
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (orderRequest != null) {
            orderRequest.cancelRequest();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registration happens on every resume and removal only in onDestroy, so the receiver
        // keeps listening while the screen is paused.
        ActionTracker.getInstance()
                .registerReceiver(this, payResultReceiver, "action.wx.pay.result.ok.finish");
    }
}
