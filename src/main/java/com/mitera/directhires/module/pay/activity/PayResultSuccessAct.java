/*
 * Shows the result screen after a successful payment and, on leaving, broadcasts the outcome.
 * start packs the order info, message object, member result and order number into the intent.
 * onCreate binds views through ButterKnife, reads those same extras back and fills the views from
 * the order info. Leaving by the button, the back image or the back key sends the result broadcast
 * and finishes, and in one product case also restarts MainActivity in a cleared task. start,
 * onCreate and sendResultBroadcast share the four data fields and must keep the same extra keys.
 */
package com.mitera.directhires.module.pay.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.core.ActionTracker;
import com.mitera.directhires.module.giftpacks.entity.PackDecrVO;
import com.mitera.directhires.module.login.service2.UserInfoManager;
import com.mitera.directhires.module.main.activity.MainActivity;
import com.mitera.directhires.module.member.entity.MemberPaySuccessBean;
import com.mitera.directhires.module.pay.entity.PayFinishOrderInfo;
import com.mitera.directhires.utils.ActionReporter;
import com.mitera.directhires.utils.image.ImageUrlHelper;
import com.mitera.directhires.views.MTextView;

public class PayResultSuccessAct extends BaseActivity implements OnClickListener {
    @BindView(R.id.back_img)
    ImageView ivBack;
    @BindView(R.id.iv_icon_2)
    SimpleDraweeView ivIcon;
    @BindView(R.id.ll_order_line2)
    LinearLayout llOrderLine2;
    /**
     * Public data fields read from the launching intent and passed on unchanged in the result
     * broadcast; any of them is null when its extra is absent.
     */
    public PackDecrVO messageVo;
    public MemberPaySuccessBean memberPaySuccess;
    public PayFinishOrderInfo orderInfo;
    public String orderNum;
    @BindView(R.id.tv_btn)
    TextView tvBtn;
    @BindView(R.id.tv_discount_price)
    TextView tvDiscountPrice;
    @BindView(R.id.tv_discount_tip)
    TextView tvDiscountTip;
    @BindView(R.id.tv_job_title)
    TextView tvJobTitle;
    @BindView(R.id.tv_order_line1)
    TextView tvOrderLine1;
    @BindView(R.id.tv_order_line3)
    TextView tvOrderLine3;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_order_pay_mode)
    TextView tvOrderPayMode;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_price_final)
    TextView tvPriceFinal;
    @BindView(R.id.tv_result_line1)
    TextView tvResultLine1;
    @BindView(R.id.tv_result_line2)
    TextView tvResultLine2;
    @BindView(R.id.tv_result_line3)
    TextView tvResultLine3;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    public static void start(Context context, PayFinishOrderInfo orderInfo, PackDecrVO messageVo, MemberPaySuccessBean memberPaySuccess, String orderNum) {
        Intent intent = new Intent();
        intent.setClass(context, PayResultSuccessAct.class);
        // FLAG_ACTIVITY_NEW_TASK is needed when starting an activity from a context that is not an
        // Activity.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // These four keys must match the ones onCreate reads back.
        intent.putExtra("payFinishOrderInfo", orderInfo);
        intent.putExtra("messageVo", messageVo);
        intent.putExtra("member_pay_success_bean", memberPaySuccess);
        intent.putExtra("orderNum", orderNum);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_pay_result_success);
        ButterKnife.bind(this);
        // The extras are read after ButterKnife.bind so that fillViews, called next, finds both
        // the views and the data set.
        this.orderInfo = (PayFinishOrderInfo) getIntent().getSerializableExtra("payFinishOrderInfo");
        this.messageVo = (PackDecrVO) getIntent().getSerializableExtra("messageVo");
        this.memberPaySuccess = (MemberPaySuccessBean) getIntent().getSerializableExtra("member_pay_success_bean");
        this.orderNum = getIntent().getStringExtra("orderNum");
        fillViews();
    }

    /**
     * With no orderInfo, the layout stays as inflated.
     */
    private void fillViews() {
        if (this.orderInfo != null) {
            this.ivIcon.setImageURI(ImageUrlHelper.toUri(this.orderInfo.picUrl));
            this.tvResultLine1.setText("您购买的" + this.orderInfo.productName + "已支付成功");
            if (!TextUtils.isEmpty(this.orderInfo.jobNameDesc)) {
                this.tvResultLine2.setVisibility(View.VISIBLE);
                this.tvResultLine2.setText("职位：" + this.orderInfo.jobNameDesc);
                // The colour span starts at 3, the length of the "职位：" prefix, so only the job
                // name is coloured; for a job name of 4 characters the span covers characters 3 to
                // 7 of the 7-character text.
                MTextView.setColorSpan(this.tvResultLine2, 3, this.orderInfo.jobNameDesc.length() + 3, Color.rgb(255, 92, 91));
            } else {
                this.tvResultLine2.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(this.orderInfo.expireDesc)) {
                this.tvResultLine3.setText(this.orderInfo.expireDesc);
                this.tvResultLine3.setVisibility(View.VISIBLE);
            } else {
                this.tvResultLine3.setVisibility(View.GONE);
            }
            this.tvBtn.setText("完成");
            this.tvOrderLine1.setText(this.orderInfo.productName);
            this.tvPrice.setText("¥" + this.orderInfo.totalPrice);
            if (!TextUtils.isEmpty(this.orderInfo.jobNameDesc)) {
                this.llOrderLine2.setVisibility(View.VISIBLE);
                this.tvJobTitle.setText(this.orderInfo.jobNameDesc);
            } else {
                this.llOrderLine2.setVisibility(View.GONE);
            }
            // A discount is shown only when discountPrice is non-empty; then the coupon text, the
            // negated amount and the third order line appear together.
            if (TextUtils.isEmpty(this.orderInfo.discountPrice)) {
                this.tvDiscountTip.setVisibility(View.GONE);
                this.tvDiscountPrice.setVisibility(View.GONE);
                this.tvOrderLine3.setVisibility(View.GONE);
            } else {
                this.tvDiscountTip.setText(this.orderInfo.couponDesc);
                this.tvDiscountPrice.setText("-¥" + this.orderInfo.discountPrice);
                this.tvDiscountTip.setVisibility(View.VISIBLE);
                this.tvDiscountPrice.setVisibility(View.VISIBLE);
                this.tvOrderLine3.setVisibility(View.VISIBLE);
            }
            // The final price is payPrice, shown whether or not a discount row is visible.
            this.tvPriceFinal.setText("¥" + this.orderInfo.payPrice);
            this.tvOrderNo.setText("订单号码：" + this.orderInfo.headerNum);
            this.tvOrderTime.setText("购买时间：" + this.orderInfo.payTime);
            this.tvOrderPayMode.setText("支付方式：" + this.orderInfo.payType);
        }
    }

    @Override
    @OnClick({R.id.back_img, R.id.tv_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            // Both the button and the back image fall through to the same handling.
            case R.id.tv_btn:
            case R.id.back_img:
                // Only when afterCompleteFlag is 2 or 3, order info exists and its productType is
                // 102 does leaving reopen MainActivity on tab "0" in a fresh task; otherwise the
                // screen just finishes. Either way the action is reported and the broadcast is
                // sent before leaving.
                if ((UserInfoManager.afterCompleteFlag == 2 || UserInfoManager.afterCompleteFlag == 3) && this.orderInfo != null && this.orderInfo.productType == 102) {
                    ActionReporter.postAction("order_result_over");
                    sendResultBroadcast();
                    Intent intent = new Intent(this, MainActivity.class);
                    intent.putExtra("tab", "0");
                    // FLAG_ACTIVITY_CLEAR_TASK clears the existing task, this screen included.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                    return;
                }
                ActionReporter.postAction("order_result_over");
                sendResultBroadcast();
                finish();
                return;
            default:
                return;
        }
    }

    /**
     * The back key follows the same two branches as onClick but does not report
     * "order_result_over".
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Keys other than back get the default handling.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        if ((UserInfoManager.afterCompleteFlag == 2 || UserInfoManager.afterCompleteFlag == 3) && this.orderInfo != null && this.orderInfo.productType == 102) {
            sendResultBroadcast();
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("tab", "0");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } else {
            sendResultBroadcast();
            finish();
        }
        // Returning true consumes the back key, so the default back handling does not also run.
        return true;
    }

    /**
     * Announces success with status and payStatus both 0 and forwards the message object, member
     * result and order number this screen received; orderInfo is not included.
     */
    private void sendResultBroadcast() {
        Intent intent = new Intent("action.wx.pay.result.ok.finish");
        intent.putExtra("status", 0);
        intent.putExtra("payStatus", 0);
        intent.putExtra("messageVo", this.messageVo);
        intent.putExtra("member_pay_success_bean", this.memberPaySuccess);
        intent.putExtra("orderNum", this.orderNum);
        ActionTracker.getInstance().sendBroadcast(this, intent);
    }
}
