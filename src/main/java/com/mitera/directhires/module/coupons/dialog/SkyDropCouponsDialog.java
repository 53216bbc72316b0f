/*
 * Shows a popup of up to three coupons parsed from JSON and lets the user claim them all in one
 * request. onCreate, which Dialog runs during the first show, inflates and binds the layout,
 * parses the stored JSON into couponInfo and fills the slots. show then sizes the window and
 * reports a popup event from the coupons' activity id and batch codes, which are kept in fields
 * and reused by the close and claim events. Claiming shows a spinner and sends every batch code in
 * one request. On success it opens the my-coupons screen and dismisses.
 */
package com.mitera.directhires.module.coupons.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.JsonObject;
import com.mitera.directhires.R;
import com.mitera.directhires.config.ScreenConfig;
import com.mitera.directhires.module.coupons.activity.MyCouponsAct;
import com.mitera.directhires.module.main.entity.CouponsBean;
import com.mitera.directhires.utils.ActionReporter;
import com.mitera.directhires.utils.GsonHolder;
import com.monch.lbase.util.Scale;
import com.monch.lbase.widget.T;
import com.techwolf.lib.tlog.Logger;
import com.tencent.bugly.crashreport.CrashReport;
import com.lordera.http.ApiData;
import com.lordera.http.HttpExecutor;
import com.lordera.http.error.ErrorReason;

import net.callback.ActionResponse;
import net.callback.ApiCallback;
import net.api.CouponListResponse;
import net.api.ReceiveCouponRequest;

public class SkyDropCouponsDialog extends Dialog implements View.OnClickListener {
    /**
     * The Activity given to the constructor, used to open the coupons screen and to create the
     * loading dialog.
     */
    Context context;
    /**
     * Null until onCreate parses couponData, and it stays null if parsing throws; show,
     * bindCoupons and onClick all check for that.
     */
    private CouponListResponse couponInfo;
    private JsonObject couponData;
    public static final String TAG = "SkyDropCouponsDialog";
    /**
     * Batch codes joined with underscores by show, sent as the second parameter of the popup,
     * close and claim events.
     */
    private StringBuilder batchCodeBuilder = new StringBuilder();
    /**
     * Activity id of the last coupon in the list, as text; it stays empty when there are no
     * coupons.
     */
    private String activityIdText = "";

    @BindView(R.id.tv_obtain_coupons)
    TextView mTvObtainCoupons;//立即领取

    @BindView(R.id.ll_coupons_one)
    LinearLayout mLlCouponsOne;//优惠券1容器
    @BindView(R.id.tv_coupons_money_one)
    TextView mTvCouponsMoneyOne;//优惠券1金额
    @BindView(R.id.tv_coupons_name_one)
    TextView mTvCouponsNameOne;//优惠券1名称
    @BindView(R.id.tv_coupons_content_one)
    TextView mTvCouponsContentOne;//优惠券1场景描述

    @BindView(R.id.ll_coupons_two)
    LinearLayout mLlCouponsTwo;//优惠券2容器
    @BindView(R.id.tv_coupons_money_two)
    TextView mTvCouponsMoneyTwo;//优惠券2金额
    @BindView(R.id.tv_coupons_name_two)
    TextView mTvCouponsNameTwo;//优惠券2名称
    @BindView(R.id.tv_coupons_content_two)
    TextView mTvCouponsContentTwo;//优惠券2场景描述

    @BindView(R.id.ll_coupons_three)
    LinearLayout mLlCouponsThree;//优惠券3容器
    @BindView(R.id.tv_coupons_money_three)
    TextView mTvCouponsMoneyThree;//优惠券3金额
    @BindView(R.id.tv_coupons_name_three)
    TextView mTvCouponsNameThree;//优惠券3名称
    @BindView(R.id.tv_coupons_content_three)
    TextView mTvCouponsContentThree;//优惠券3场景描述

    @BindView(R.id.iv_coupons_money_one)
    SimpleDraweeView mIvCouponsMoneyOne;//优惠券1金额图片

    @BindView(R.id.iv_coupons_money_two)
    SimpleDraweeView mIvCouponsMoneyTwo;//优惠券2金额图片

    @BindView(R.id.iv_coupons_money_three)
    SimpleDraweeView mIvCouponsMoneyThree;//优惠券3金额图片


    @BindView(R.id.ll_obtain_coupons)
    LinearLayout mLlObtainCoupons;//立即领取父布局



    /**
     * Sizes the characters from start to end at sizePx and bolds the rest. When start is 0, the
     * tail after end is bold; otherwise the head before start is bold. For "¥50" with 0 and 1, the
     * sign is sized and "50" is bold; for "8.5折" with 3 and 4, the last character is sized and
     * "8.5" is bold.
     */
    private SpannableString buildStyledText(String text, int start, int end, int sizePx) {
        SpannableString s = new SpannableString(text);
        s.setSpan(new AbsoluteSizeSpan(sizePx), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        if (start == 0) {
            s.setSpan(new StyleSpan(Typeface.BOLD), end, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            s.setSpan(new StyleSpan(Typeface.BOLD), 0, start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return s;
    }





    /**
     * Only stores the data; parsing and view setup wait for onCreate, so the bound views are not
     * usable yet.
     */
    public SkyDropCouponsDialog(@NonNull Activity context, JsonObject couponData) {
        super(context, R.style.Dialog_No_Border);
        this.couponData = couponData;
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sky_drop_coupons);
        // Fills the @BindView fields and wires the clicks, so it must follow setContentView and
        // come before bindCoupons.
        ButterKnife.bind(this);

        Logger.log(TAG, couponData.toString());
        // A parse or binding failure is reported as a caught exception with the raw JSON attached,
        // and the dialog stays up with whatever the slots already held.
        try {
            couponInfo = GsonHolder.getGson().fromJson(couponData, CouponListResponse.class);
            bindCoupons();
        } catch (Exception e) {
            CrashReport.postCatchedException(new RuntimeException("天降红包 异常" + e.getMessage() + couponData.toString()));
        }
    }

    @Override
    public void show() {
        // super.show comes first because on the first call it runs onCreate, which sets
        // couponInfo, so the reporting below sees the parsed list.
        super.show();
        Window      dialogWindow = getWindow();
        LayoutParams layoutParams = dialogWindow.getAttributes();
        // Width is 80 percent of the screen using integer division: 1080 gives 864, and so does
        // 1081. When the width is unknown, the dialog matches the parent.
        if (ScreenConfig.screenWidth > 0) {
            layoutParams.width = ScreenConfig.screenWidth * 8 / 10;
        } else {
            layoutParams.width = LayoutParams.MATCH_PARENT;
        }
        layoutParams.height = LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(layoutParams);

        if (couponInfo == null || couponInfo.getCouponList() == null) {
            return;
        }
        // Each coupon overwrites activityIdText, so the last one wins, and appends its batch code
        // plus an underscore; codes A and B give "A_B_".
        for (CouponsBean item : couponInfo.getCouponList()) {

            activityIdText = item.getActivityId() + "";
            batchCodeBuilder.append(item.getBatchCode()).append("_");

        }
        // Drops the trailing underscore, turning "A_B_" into "A_B". An empty list leaves the
        // builder empty and skips this step.
        if (batchCodeBuilder.length() > 0) {
            batchCodeBuilder.delete(batchCodeBuilder.length() - 1, batchCodeBuilder.length());
        }
        ActionReporter.postActionWithTwoParams("coupon_popup", activityIdText, batchCodeBuilder.toString());

    }

    /**
     * Sends one claim request for the given activity id and comma-joined batch codes; the callback
     * handles the result and closes the spinner in onComplete.
     */
    private void receiveCoupon(long activityId, String batchCode) {

        ReceiveCouponRequest payRequest = new ReceiveCouponRequest(new ApiCallback<ActionResponse>() {

            @Override
            public void onStart() {
                super.onStart();

            }

            @Override
            public void onSuccess(ApiData<ActionResponse> data) {
                // On success the user is taken to the my-coupons screen and shown a toast, and the
                // popup is dismissed.
                MyCouponsAct.start(context, "");
                T.s("领取成功", Toast.LENGTH_SHORT);
                dismiss();
            }

            @Override
            public void onComplete() {

                dismissLoading();
            }

            @Override
            public void onFailed(ErrorReason errorReason) {
                // On failure the popup stays open and the server's reason is shown as a toast.
                T.s(errorReason.getErrReason(), Toast.LENGTH_SHORT);
            }

        });
        payRequest.activityId = activityId;
        payRequest.batchCode = batchCode;
        HttpExecutor.execute(payRequest);
    }

    /**
     * Fills one slot per coupon based on list size. One coupon hides slots two and three and gives
     * the claim row a 155dp top margin. Two coupons hide slot three and use 225dp. Three fill
     * every slot and keep the layout's margin. A size of 0 or more than 3 reaches the empty
     * default and leaves the layout untouched.
     */
    private void bindCoupons() {
        if (couponInfo == null || couponInfo.getCouponList() == null) {
            return;
        }
        // The cast holds only while the claim row's parent in the layout is a RelativeLayout.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mLlObtainCoupons.getLayoutParams();
        switch (couponInfo.getCouponList().size()) {
            case 1:
                bindCouponSlot(mTvCouponsMoneyOne, mIvCouponsMoneyOne, couponInfo.getCouponList().get(0));
                mTvCouponsNameOne.setText(couponInfo.getCouponList().get(0).getCouponName());
                mTvCouponsContentOne.setText(couponInfo.getCouponList().get(0).getCouponShowDesc());
                mLlCouponsTwo.setVisibility(View.GONE);
                mLlCouponsThree.setVisibility(View.GONE);
                lp.setMargins(0, Scale.dip2px(mTvCouponsMoneyOne.getContext(), 155), 0, 0);
                mLlObtainCoupons.setLayoutParams(lp);
                break;
            case 2:
                bindCouponSlot(mTvCouponsMoneyOne, mIvCouponsMoneyOne, couponInfo.getCouponList().get(0));
                mTvCouponsNameOne.setText(couponInfo.getCouponList().get(0).getCouponName());
                mTvCouponsContentOne.setText(couponInfo.getCouponList().get(0).getCouponShowDesc());
                bindCouponSlot(mTvCouponsMoneyTwo, mIvCouponsMoneyTwo, couponInfo.getCouponList().get(1));
                mTvCouponsNameTwo.setText(couponInfo.getCouponList().get(1).getCouponName());
                mTvCouponsContentTwo.setText(couponInfo.getCouponList().get(1).getCouponShowDesc());
                mLlCouponsThree.setVisibility(View.GONE);
                lp.setMargins(0, Scale.dip2px(mTvCouponsMoneyOne.getContext(), 225), 0, 0);
                mLlObtainCoupons.setLayoutParams(lp);
                break;
            case 3:
                bindCouponSlot(mTvCouponsMoneyOne, mIvCouponsMoneyOne, couponInfo.getCouponList().get(0));
                mTvCouponsNameOne.setText(couponInfo.getCouponList().get(0).getCouponName());
                mTvCouponsContentOne.setText(couponInfo.getCouponList().get(0).getCouponShowDesc());
                bindCouponSlot(mTvCouponsMoneyTwo, mIvCouponsMoneyTwo, couponInfo.getCouponList().get(1));
                mTvCouponsNameTwo.setText(couponInfo.getCouponList().get(1).getCouponName());
                mTvCouponsContentTwo.setText(couponInfo.getCouponList().get(1).getCouponShowDesc());
                bindCouponSlot(mTvCouponsMoneyThree, mIvCouponsMoneyThree, couponInfo.getCouponList().get(2));
                mTvCouponsNameThree.setText(couponInfo.getCouponList().get(2).getCouponName());
                mTvCouponsContentThree.setText(couponInfo.getCouponList().get(2).getCouponShowDesc());
                break;
            default:
        }
    }



    /**
     * A non-empty image URL takes priority: the image is shown, and the text is hidden but keeps
     * its space. Otherwise the text shows the value by type: type 1 as "¥" plus the value, type 2
     * as the value plus "折", each with its marker at 12dp. Any other type leaves the text as the
     * layout set it.
     */
    private void bindCouponSlot(TextView valueTv, SimpleDraweeView imageView, CouponsBean couponBean) {
        if (!TextUtils.isEmpty(couponBean.getBatchImgUrl())) {
            imageView.setVisibility(View.VISIBLE);
            valueTv.setVisibility(View.INVISIBLE);
            imageView.setImageURI(Uri.parse(couponBean.getBatchImgUrl()));
            return;
        }

        imageView.setVisibility(View.INVISIBLE);
        valueTv.setVisibility(View.VISIBLE);
        switch (couponBean.getCouponType()) {
            case 1:
                String money = "¥" + couponBean.getPageValueDesc();
                valueTv.setText(buildStyledText(money, 0, 1, Scale.dip2px(valueTv.getContext(), 12)));
                break;
            case 2:
                String discount = couponBean.getPageValueDesc() + "折";
                valueTv.setText(buildStyledText(discount, discount.length() - 1, discount.length(), Scale.dip2px(valueTv.getContext(), 12)));
                break;
            default:
        }
    }


    /**
     * Created lazily by showLoading and dropped by dismissLoading, so each claim after a dismiss
     * gets a new spinner.
     */
    private SweetAlertDialog loadingDialog;

    public void dismissLoading() {
        if (this.loadingDialog != null) {
            this.loadingDialog.dismiss();
        }
        this.loadingDialog = null;
    }

    public void showLoading(String message) {
        if (this.loadingDialog == null) {
            this.loadingDialog = new SweetAlertDialog(context, 5);
        }
        this.loadingDialog.setCancelable(true);
        this.loadingDialog.setTitleText(message);
        this.loadingDialog.show();
    }

    @OnClick({R.id.tv_obtain_coupons, R.id.iv_close})
    @Override
    public void onClick(View view) {
        // Both buttons arrive here from the binding's debounced listeners and are told apart by
        // view id.
        switch (view.getId()) {
            case R.id.iv_close:
                ActionReporter.postActionWithTwoParams("coupon_close", activityIdText, batchCodeBuilder.toString());
                dismiss();
                break;
            case R.id.tv_obtain_coupons://立即领取
                // Missing or empty coupons make the tap do nothing. The check also keeps the later
                // delete from running on an empty builder, where an index of -1 would throw.
                if (couponInfo == null || couponInfo.getCouponList() == null || couponInfo.getCouponList().isEmpty()) {
                    return;
                }
                showLoading("正在领取...");
                long activityId = 0;
                // This local builder shadows the field and joins the codes with commas for the
                // request, while the event below reads the underscore-joined field through this.
                StringBuilder batchCodeBuilder = new StringBuilder();
                for (CouponsBean item : couponInfo.getCouponList()) {
                    activityId = item.getActivityId();
                    batchCodeBuilder.append(item.getBatchCode()).append(",");
                }

                ActionReporter.postActionWithTwoParams("coupon_get", activityIdText, this.batchCodeBuilder.toString());
                // Sends the last coupon's activity id and drops the trailing comma, so codes A and
                // B go out as "A,B".
                receiveCoupon(activityId, batchCodeBuilder.delete(batchCodeBuilder.length() - 1, batchCodeBuilder.length()).toString());

                break;

            default:
        }
    }
}
