/*
 * Shows one order's details and lets the user pay, cancel, or buy again, depending on the order
 * status the server returns. start passes headerNum, couponId and optionally the previously seen
 * status through the intent. onCreate reads them after Butter Knife has bound the views, and every
 * onResume re-fetches the order with OrderDetailRequest. The response is cached in orderInfo and
 * handed to bindOrderInfo, which shows one of four result panels and configures the shared price
 * and order rows. onClick reads that cached orderInfo, and a confirmed cancel sends
 * OrderCancelRequest, then re-fetches the details on success.
 */
package com.mitera.directhires.module.pay.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.common.dialog.DialogBtnMax2;
import com.mitera.directhires.common.pub.entity.ROLE;
import com.mitera.directhires.module.contacts.activity.ChatBaseActivity;
import com.mitera.directhires.module.pay.coupon.CouponBase;
import com.mitera.directhires.module.pay.wx.WxPayHelper;
import com.mitera.directhires.module.resumesend.ResumeDelockPayAct;
import com.mitera.directhires.utils.ActionReporter;
import com.mitera.directhires.utils.ShopZpUtil;
import com.mitera.directhires.utils.image.ImageUrlHelper;
import com.monch.lbase.widget.T;
import com.lordera.http.ApiData;
import com.lordera.http.HttpExecutor;
import com.lordera.http.error.ErrorReason;

import net.api.OrderCancelRequest;
import net.api.OrderCancelResponse;
import net.api.OrderDetailRequest;
import net.api.OrderDetailResponse;
import net.callback.ApiCallback;

import org.greenrobot.eventbus.EventBus;

public class OrderDetailAct extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.iv_icon)
    SimpleDraweeView ivIcon;
    // 待支付
    @BindView(R.id.ll_need_pay)
    LinearLayout llNeedPay;
    @BindView(R.id.tv_result_need_pay_line_1)
    TextView tvResultNeedPayLine1;
    @BindView(R.id.tv_result_need_pay_line_2)
    TextView tvResultNeedPayLine2;

    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    //已取消
    @BindView(R.id.ll_cancel)
    LinearLayout llCancel;
    @BindView(R.id.tv_result_cancel_line_1)
    TextView tvResultCancelLine1;
    @BindView(R.id.tv_result_cancel_line_2)
    TextView tvResultCancelLine2;
    @BindView(R.id.tv_repay)
    TextView tvRepay;

    //已完成
    @BindView(R.id.ll_success)
    LinearLayout llSuccess;
    @BindView(R.id.tv_result_success_line_1)
    TextView tvResultSuccessLine1;
    @BindView(R.id.tv_result_success_line_2)
    TextView tvResultSuccessLine2;
    @BindView(R.id.tv_second_pay)
    TextView tvSecondPay;

    //退款成功
    @BindView(R.id.ll_reback)
    LinearLayout llReback;
    @BindView(R.id.tv_result_reback_line_1)
    TextView tvResultRebackLine1;
    @BindView(R.id.tv_result_reback_line_2)
    TextView tvResultRebackLine2;
    @BindView(R.id.tv_result_reback_amount)
    TextView tvResultRebackAmount;

    @BindView(R.id.tv_order_line_1)
    TextView tvOrderLine1;
    @BindView(R.id.ll_order_line_2)
    LinearLayout llOrderLine2;

    @BindView(R.id.tv_price)
    TextView tvPrice;

    @BindView(R.id.tv_job_title)
    TextView tvJobTitle;

    @BindView(R.id.tv_discount_tip)
    TextView tvDiscountTip;
    @BindView(R.id.tv_discount_price)
    TextView tvDiscountPrice;
    @BindView(R.id.tv_price_final)
    TextView tvPriceFinal;

    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_order_payment_mode)
    TextView tvOrderPayMode;

    @BindView(R.id.tv_help)
    TextView tvHelp;

    @BindView(R.id.ll_help)
    LinearLayout llHelp;

    @BindView(R.id.tv_order_line_3)
    TextView tvOrderLine3;
    @BindView(R.id.tv_order_line_4)
    TextView tvOrderLine4;
    @BindView(R.id.line_4)
    View line4;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;


    // 待支付倒计时
    @BindView(R.id.ll_unpay_tip)
    LinearLayout llUnpayTip;
    @BindView(R.id.tv_unpay_tip)
    TextView tvUnpayTip;


    /**
     * Order number from the intent; it keys both the detail and cancel requests and is passed to
     * every payment call.
     */
    private String headerNum;
    /**
     * Coupon id from the intent, -1 when absent. Here it is only forwarded to PayResultFailAct and
     * WxPayHelper.
     */
    private long couponId;
    /**
     * Last order returned by the detail request; null until a successful response arrives, which
     * is why the click handlers check it.
     */
    private OrderDetailResponse.OrderInfo orderInfo;
    /**
     * Status the caller last saw, -1 when unknown. Only the value 0 matters: together with a
     * fetched status of 6 it triggers the 'order just expired' toast in bindOrderInfo.
     */
    private int preStatus = -1;

    /**
     * This overload puts no preStatus extra, so onCreate reads it as -1 and the expiry toast never
     * appears.
     */
    public static void start(Context context, String headerNum, long couponId) {
        Intent intent = new Intent();
        intent.setClass(context, OrderDetailAct.class);
        // A non-Activity context has no task for the new screen to join, so FLAG_ACTIVITY_NEW_TASK
        // is needed there.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("headerNum", headerNum);
        intent.putExtra("couponId", couponId);
        context.startActivity(intent);
    }

    /**
     * Also puts the status the caller last saw as preStatus.
     */
    public static void start(Context context, String headerNum, long couponId, int preStatus) {
        Intent intent = new Intent();
        intent.setClass(context, OrderDetailAct.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("headerNum", headerNum);
        intent.putExtra("couponId", couponId);
        // Read back as preStatus in onCreate; passing 0 makes a cancelled result show the expiry
        // toast.
        intent.putExtra("preStatus", preStatus);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        // Must follow setContentView so the binder's required lookups find every view in the
        // inflated layout.
        ButterKnife.bind(this);
        headerNum = getIntent().getStringExtra("headerNum");
        // Missing extras fall back to -1 for both couponId and preStatus.
        couponId = getIntent().getLongExtra("couponId", -1);
        preStatus = getIntent().getIntExtra("preStatus", -1);
        // setFlags replaces the paint's existing flags rather than adding to them, which is why
        // anti-aliasing is switched back on in the next line.
        tvHelp.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//下划线
        tvHelp.getPaint().setAntiAlias(true);//抗锯齿

        // The help link is wired here rather than through @OnClick, so the binder's unbind leaves
        // this listener in place.
        tvHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActionReporter.postActionWithParam("order_QA", "order");
                ChatBaseActivity.startChat(OrderDetailAct.this, 1000, 0, ROLE.BOSS.get(), "", "");
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Fetching here instead of in onCreate refreshes the status each time the user returns,
        // for example from the payment screens opened by onClick.
        requestOrderDetail();
    }

    /**
     * Shared handler for the five views the binder wires. Apart from iv_back, the cases read the
     * cached orderInfo, which is still null if no detail response has arrived yet.
     */
    @OnClick({R.id.iv_back, R.id.tv_ok, R.id.tv_cancel, R.id.tv_repay, R.id.tv_second_pay})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_ok:// 立即支付
                ActionReporter.postActionWithParam("order_click", "action1");
                // Payment goes by headerNum and couponId, not by orderInfo, so this branch works
                // even before the detail response arrives.
                PayResultFailAct.start(this, headerNum, couponId);
                WxPayHelper.getInstance(this).pay(headerNum, couponId);
                // The extra report fires only when the cached order is known to be awaiting
                // payment (status 0).
                if (orderInfo != null && orderInfo.status == 0) {
                    ActionReporter.postActionWithThreeParamsNoLog("prepay_deteil_clk", "prepay_deteil", "re_gm", orderInfo.headerNum);
                }
                break;
            case R.id.tv_cancel://取消订单
                ActionReporter.postActionWithParam("order_click", "action2");
                ActionReporter.postActionWithParam("order_reject_popup", "show");
                // Reset so that when the user cancels and the refreshed status is 6, bindOrderInfo
                // skips the 'order just expired' toast meant for orders that lapsed on their own.
                preStatus = -1;
                // The dialog's cancel button, labelled 'cancel anyway', performs the cancellation.
                // Its confirm button, 'continue paying', repeats the pay flow of tv_ok.
                DialogBtnMax2 dialogBtnMax2 = new DialogBtnMax2(this, new DialogBtnMax2.DialogButtonListener() {
                    @Override
                    public void onCancel() {
                        ActionReporter.postActionWithParam("order_reject_popup", "qx");
                        cancelOrder();
                    }

                    @Override
                    public void onConfirm() {
                        ActionReporter.postActionWithParam("order_reject_popup", "pay");
                        PayResultFailAct.start(OrderDetailAct.this, headerNum, couponId);
                        WxPayHelper.getInstance(OrderDetailAct.this).pay(headerNum, couponId);
                    }
                }).setTitle("");
                // The product name is spliced into the retention message; with no cached order an
                // empty string takes its place so the sentence still reads.
                dialogBtnMax2.setContent("亲，您发布同类职位的用户中，已有70%购买了该产品，"
                        + (orderInfo != null ? orderInfo.productName : "")
                        + "能帮助您快速找到合适人选哦~")
                        .setConfirmText("继续支付")
                        .setCancelText("狠心取消")
                        .show();
                break;
            // Product type 5 opens ResumeDelockPayAct; any other known order hands its shoppingUrl
            // to ShopZpUtil. While orderInfo is null nothing happens.
            case R.id.tv_repay://付费
                if (orderInfo != null && orderInfo.productType == 5) {
                    startActivity(new Intent(this, ResumeDelockPayAct.class));
                    break;
                }
                if (orderInfo != null) {
                    ShopZpUtil.getInstance().handleShopZpUrl(OrderDetailAct.this, orderInfo.shoppingUrl);
                }
                break;
            // Same routing as tv_repay; the two buttons differ only in which status panel contains
            // them.
            case R.id.tv_second_pay://再次购买
                if (orderInfo != null && orderInfo.productType == 5) {
                    startActivity(new Intent(this, ResumeDelockPayAct.class));
                    break;
                }
                if (orderInfo != null) {
                    ShopZpUtil.getInstance().handleShopZpUrl(OrderDetailAct.this, orderInfo.shoppingUrl);
                }
                break;
        }
    }

    /**
     * Reassigned on each fetch, so it holds only the most recent detail request.
     */
    OrderDetailRequest orderDetailRequest;

    /**
     * Only onSuccess and onFailed act on the result. A response without a body leaves orderInfo
     * and the screen unchanged.
     */
    private void requestOrderDetail() {
        orderDetailRequest = new OrderDetailRequest(new ApiCallback<OrderDetailResponse>() {
            @Override
            public void handleInChildThread(ApiData<OrderDetailResponse> apiData) {

            }

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSuccess(ApiData<OrderDetailResponse> apiData) {
                // The cached orderInfo is replaced even when the inner orderInfo is null;
                // bindOrderInfo then does nothing, but the click handlers see null.
                if (apiData != null && apiData.resp != null) {
                    orderInfo = apiData.resp.orderInfo;
                    bindOrderInfo(orderInfo);
                }
            }

            @Override
            public void onFailed(ErrorReason errorReason) {
                // A failure only shows the server's reason as a toast; the previous orderInfo and
                // views stay as they were.
                T.sl(errorReason.getErrReason());
            }
        });
        // headerNum is set after construction and before execute so the request carries the
        // current order number.
        orderDetailRequest.headerNum = headerNum;
        HttpExecutor.execute(orderDetailRequest);
    }

    /**
     * Chooses the layout by orderInfo.status: 0 awaiting payment, 6 cancelled, 2 paid, 4 refunded,
     * matching each branch's title. Every branch sets all four result panels' visibility, so a
     * refresh that changes status replaces the previous panel. Any other status only updates the
     * icon.
     */
    private void bindOrderInfo(OrderDetailResponse.OrderInfo orderInfo) {
        if (orderInfo != null) {
            ivIcon.setImageURI(ImageUrlHelper.toUri(orderInfo.picUrl));

            // Awaiting payment: shows the pay and cancel actions, hides order number and payment
            // method, and shows the auto-cancel countdown tip.
            if (orderInfo.status == 0) {
                ActionReporter.postAction("cd_order_waitting");
                tvTitle.setText("订单：待支付");
                llNeedPay.setVisibility(View.VISIBLE);
                llCancel.setVisibility(View.GONE);
                llSuccess.setVisibility(View.GONE);
                llReback.setVisibility(View.GONE);

                tvResultNeedPayLine1.setText("亲，您购买的" + orderInfo.productName);
                tvResultNeedPayLine2.setText("能帮助您快速招到合适人选哦");
                tvOrderLine1.setText(orderInfo.productName);

                // No arithmetic is done here: total, discount and final price are shown as
                // received, e.g. "99" becomes "¥99" and a discountPrice of "10" becomes "-¥10".
                tvPrice.setText("¥" + orderInfo.totalPrice);

                // The job row appears only when jobNameDesc is non-empty; the same check recurs in
                // every branch.
                if (!TextUtils.isEmpty(orderInfo.jobNameDesc)) {
                    tvJobTitle.setText(orderInfo.jobNameDesc);
                    llOrderLine2.setVisibility(View.VISIBLE);
                } else {
                    llOrderLine2.setVisibility(View.GONE);
                }

                // Both rows are shown first; tvOrderLine3 is hidden again below when discountPrice
                // is empty, so it follows the discount row's visibility.
                tvOrderLine3.setVisibility(View.VISIBLE);
                tvOrderLine4.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(orderInfo.discountPrice)) {
                    tvDiscountTip.setText(orderInfo.couponDesc);
                    tvDiscountPrice.setText("-¥" + orderInfo.discountPrice);
                    tvDiscountTip.setVisibility(View.VISIBLE);
                    tvDiscountPrice.setVisibility(View.VISIBLE);
                    tvOrderLine3.setVisibility(View.VISIBLE);
                } else {
                    tvDiscountTip.setVisibility(View.GONE);
                    tvDiscountPrice.setVisibility(View.GONE);
                    tvOrderLine3.setVisibility(View.GONE);
                }
                tvPriceFinal.setText("¥" + orderInfo.payPrice);

                // An unpaid order shows only its order time, labelled as the time the order was
                // placed; order number and payment method stay hidden.
                tvOrderNo.setVisibility(View.GONE);
                tvOrderTime.setVisibility(View.VISIBLE);
                tvOrderTime.setText("下单时间：" + orderInfo.payTime);
                line4.setVisibility(View.GONE);
                tvOrderPayMode.setVisibility(View.GONE);
                llHelp.setVisibility(View.VISIBLE);

                llUnpayTip.setVisibility(View.VISIBLE);
                // remainTime is inserted as a number of minutes, e.g. 15 gives '15分钟内未支付，订单将自动取消'.
                tvUnpayTip.setText(orderInfo.remainTime + "分钟内未支付，订单将自动取消");
            } else if (orderInfo.status == 6) {
                // Shown only when the caller saw this order unpaid and it is now cancelled;
                // onClick resets preStatus before a user-initiated cancel so that case stays
                // silent.
                if (preStatus == 0) {
                    String fail = "抱歉，该订单刚刚失效，请重新购买";
                    T.ss(fail);
                }
                ActionReporter.postActionWithParam("order_status_page", "order_cancel");
                tvTitle.setText("订单：已取消");
                llNeedPay.setVisibility(View.GONE);
                llCancel.setVisibility(View.VISIBLE);
                llSuccess.setVisibility(View.GONE);
                llReback.setVisibility(View.GONE);

                tvResultCancelLine1.setText("亲，您购买的" + orderInfo.productName);
                tvResultCancelLine2.setText("能帮助您快速招到合适人选哦");
                tvOrderLine1.setText(orderInfo.productName);

                tvPrice.setText("¥" + orderInfo.totalPrice);

                if (!TextUtils.isEmpty(orderInfo.jobNameDesc)) {
                    tvJobTitle.setText(orderInfo.jobNameDesc);
                    llOrderLine2.setVisibility(View.VISIBLE);
                } else {
                    llOrderLine2.setVisibility(View.GONE);
                }

                tvOrderLine3.setVisibility(View.GONE);
                tvDiscountTip.setVisibility(View.GONE);
                tvDiscountPrice.setVisibility(View.GONE);
                tvOrderLine4.setVisibility(View.GONE);
                tvPriceFinal.setVisibility(View.GONE);

                tvOrderNo.setVisibility(View.GONE);
                line4.setVisibility(View.GONE);
                tvOrderPayMode.setVisibility(View.GONE);
                llHelp.setVisibility(View.VISIBLE);
                if (orderInfo.productType == 102 || orderInfo.productType == 5) {
                    tvRepay.setVisibility(View.GONE);
                }
                // buttonShow alone decides the final visibility of the repay button: 1 shows it,
                // any other value hides it.
                if (orderInfo.buttonShow == 1) {
                    tvRepay.setVisibility(View.VISIBLE);
                } else {
                    tvRepay.setVisibility(View.GONE);
                }

                llUnpayTip.setVisibility(View.GONE);
            } else if (orderInfo.status == 2) {
                ActionReporter.postActionWithParam("order_status_page", "order_success");
                tvTitle.setText("订单：支付成功");
                llNeedPay.setVisibility(View.GONE);
                llCancel.setVisibility(View.GONE);
                llSuccess.setVisibility(View.VISIBLE);
                llReback.setVisibility(View.GONE);

                tvResultSuccessLine1.setText("亲，您购买的" + orderInfo.productName);
                tvResultSuccessLine2.setText("能帮助您快速招到合适人选哦");

                tvOrderLine1.setText(orderInfo.productName);

                tvPrice.setText("¥" + orderInfo.totalPrice);

                if (!TextUtils.isEmpty(orderInfo.jobNameDesc)) {
                    tvJobTitle.setText(orderInfo.jobNameDesc);
                    llOrderLine2.setVisibility(View.VISIBLE);
                } else {
                    llOrderLine2.setVisibility(View.GONE);
                }

                tvOrderLine3.setVisibility(View.VISIBLE);

                tvDiscountTip.setText(orderInfo.couponDesc);
                tvOrderLine4.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(orderInfo.discountPrice)) {
                    tvDiscountTip.setText(orderInfo.couponDesc);
                    tvDiscountPrice.setText("-¥" + orderInfo.discountPrice);
                    tvDiscountTip.setVisibility(View.VISIBLE);
                    tvDiscountPrice.setVisibility(View.VISIBLE);
                    tvOrderLine3.setVisibility(View.VISIBLE);
                } else {
                    tvDiscountTip.setVisibility(View.GONE);
                    tvDiscountPrice.setVisibility(View.GONE);
                    tvOrderLine3.setVisibility(View.GONE);
                }

                tvOrderNo.setVisibility(View.VISIBLE);
                tvOrderTime.setVisibility(View.VISIBLE);
                line4.setVisibility(View.VISIBLE);
                tvOrderPayMode.setVisibility(View.VISIBLE);

                tvOrderNo.setText("订单号码：" + orderInfo.headerNum);
                tvOrderPayMode.setText("支付方式：" + orderInfo.payType);
                tvOrderTime.setText("购买时间：" + orderInfo.payTime);//支付时间

                llHelp.setVisibility(View.VISIBLE);

                tvPriceFinal.setText("¥" + orderInfo.payPrice);
                if (orderInfo.productType == 102 || orderInfo.productType == 5) {
                    tvSecondPay.setVisibility(View.GONE);
                }
                // As in the cancelled branch, buttonShow alone decides the final visibility of the
                // buy-again button.
                if (orderInfo.buttonShow == 1) {
                    tvSecondPay.setVisibility(View.VISIBLE);
                } else {
                    tvSecondPay.setVisibility(View.GONE);
                }

                llUnpayTip.setVisibility(View.GONE);

            } else if (orderInfo.status == 4) {

                // Refunded: the refund panel shows payPrice as the refunded amount and payType as
                // the refund account, and the payment-method row is relabelled as the refund
                // method.
                ActionReporter.postActionWithParam("order_status_page", "order_return_money");
                tvTitle.setText("订单：退款成功");
                llNeedPay.setVisibility(View.GONE);
                llCancel.setVisibility(View.GONE);
                llSuccess.setVisibility(View.GONE);
                llReback.setVisibility(View.VISIBLE);

                tvResultRebackAmount.setText(orderInfo.payPrice);
                tvResultRebackLine2.setText("退款账户：" + orderInfo.payType + "账户");

                tvOrderLine1.setText(orderInfo.productName);
                tvPrice.setText("¥" + orderInfo.totalPrice);

                if (!TextUtils.isEmpty(orderInfo.jobNameDesc)) {
                    tvJobTitle.setText(orderInfo.jobNameDesc);
                    llOrderLine2.setVisibility(View.VISIBLE);
                } else {
                    llOrderLine2.setVisibility(View.GONE);
                }

                tvOrderLine3.setVisibility(View.VISIBLE);

                if (!TextUtils.isEmpty(orderInfo.discountPrice)) {
                    tvDiscountTip.setText(orderInfo.couponDesc);
                    tvDiscountPrice.setText("-¥" + orderInfo.discountPrice);
                    tvDiscountTip.setVisibility(View.VISIBLE);
                    tvDiscountPrice.setVisibility(View.VISIBLE);
                    tvOrderLine3.setVisibility(View.VISIBLE);
                } else {
                    tvDiscountTip.setVisibility(View.GONE);
                    tvDiscountPrice.setVisibility(View.GONE);
                    tvOrderLine3.setVisibility(View.GONE);
                }
                tvOrderLine4.setVisibility(View.VISIBLE);

                tvPriceFinal.setText("¥" + orderInfo.payPrice);

                tvOrderNo.setVisibility(View.VISIBLE);

                tvOrderNo.setText("订单号码：" + orderInfo.headerNum);
                tvOrderPayMode.setVisibility(View.VISIBLE);
                tvOrderPayMode.setText("退款方式：" + orderInfo.payType);
                tvOrderTime.setVisibility(View.VISIBLE);
                tvOrderTime.setText("下单时间：" + orderInfo.payTime);

                line4.setVisibility(View.VISIBLE);
                llHelp.setVisibility(View.VISIBLE);

                llUnpayTip.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Reassigned on each cancel attempt, so it holds only the most recent cancel request.
     */
    OrderCancelRequest cancelOrderRequest;

    /**
     * Cancels the order identified by headerNum, with a progress dialog shown from onStart until
     * onComplete.
     */
    private void cancelOrder() {
        cancelOrderRequest = new OrderCancelRequest(new ApiCallback<OrderCancelResponse>() {
            @Override
            public void handleInChildThread(ApiData<OrderCancelResponse> apiData) {

            }

            @Override
            public void onStart() {
                super.onStart();
                showProgressDialog("请稍后...");
            }

            @Override
            public void onComplete() {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(ApiData<OrderCancelResponse> apiData) {
                if (apiData != null && apiData.resp != null) {
                    // result 1 means the cancel went through: the detail is fetched again so the
                    // screen reflects the new status, and a CouponBase event is posted on the
                    // default EventBus. result 0 shows a failure toast; other values are ignored.
                    if (apiData.resp.result == 1) {
                        requestOrderDetail();
                        EventBus.getDefault().post(new CouponBase());
                    } else if (apiData.resp.result == 0) {
                        T.sl("取消订单失败");
                    }
                }
            }

            @Override
            public void onFailed(ErrorReason errorReason) {
                T.sl(errorReason.getErrReason());
            }
        });
        cancelOrderRequest.headerNum = headerNum;
        HttpExecutor.execute(cancelOrderRequest);
    }


}
