/*
 * Offers an experience coupon in a confirm dialog and, when the user accepts, claims it and shows
 * what was granted. showCouponPopup reports which button was clicked. Confirming calls
 * receiveExperienceCoupon, whose success posts a CouponsPlaceholder event on the default EventBus
 * and passes the response to handleClaimResult. That method either shows a membership dialog
 * styled by member grade or opens the card coupons screen. The activity held from the constructor
 * is used for every dialog, progress indicator and screen start.
 */
package com.mitera.directhires.module.coupons.model;

import com.mitera.directhires.module.member.entity.MemberGradePriceItem;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.module.cardticket.activity.MyCardCouponsAct;
import com.mitera.directhires.module.common.dialog.GCommonDialog;
import com.mitera.directhires.module.coupons.misc.CouponsPlaceholder;
import com.mitera.directhires.module.main.entity.MemberGradeInfo;
import com.mitera.directhires.module.member.dialog.MemberCommonDialog;
import com.mitera.directhires.module.web.WebViewActivity;
import com.mitera.directhires.utils.ActionReporter;
import com.monch.lbase.widget.T;
import com.techwolf.lib.tlog.Logger;
import com.lordera.http.ApiData;
import com.lordera.http.HttpExecutor;
import com.lordera.http.error.ErrorReason;

import net.api.ExperienceCouponRequest;
import net.api.ExperienceCouponResponse;
import net.callback.ApiCallback;

public class ExperienceCouponsModel {
    private static final String TAG = "ExperienceCouponsModel";

    private BaseActivity activity;

    /**
     * The context must be a BaseActivity, because the progress dialog methods come from it; any
     * other Context fails the cast here.
     */
    public ExperienceCouponsModel(Context activity) {
        this.activity = (BaseActivity) activity;
    }

    /**
     * Both buttons send a dh_popup_clk report with the popup's trackingId: "0" for the negative
     * button and "1" for confirm. Confirm then starts the claim with the popup's couponId, jobId
     * and sourceTag.
     */
    public void showCouponPopup(final CouponPopupInfo popup) {
        GCommonDialog.Builder builder = new GCommonDialog.Builder(activity);
        builder.setTitle(popup.title)
                .setContent(popup.message)
                .setSpannableContent(popup.detailText)
                .setNegativeName("我再想想")
                .setNegativeListener(new GCommonDialog.DialogClickListener() {
                    public void onClick(View v) {
                        ActionReporter.postActionWithTwoParams("dh_popup_clk", popup.trackingId, "0");
                    }
                })
                .setPositiveName(popup.confirmText)
                .setPositiveListener(new GCommonDialog.DialogClickListener() {
                    public void onClick(View v) {
                        ActionReporter.postActionWithTwoParams("dh_popup_clk", popup.trackingId, "1");
                        receiveExperienceCoupon(popup.couponId, popup.jobId, popup.sourceTag);
                    }
                })
                .setGravity(Gravity.START)
                .build()
                .show();
    }

    /**
     * Member grade types returned in the response's member combo; applyDialogStyle picks the
     * dialog look from them.
     */
    private static final int MEMBER_TYPE_GENERAL = 1;
    private static final int MEMBER_TYPE_VIP = 2;
    private static final int MEMBER_TYPE_PREMIUM = 3;

    /**
     * 领取优惠券
     *
     * @param couponId 优惠券Id
     * @param jobId    职位Id
     */
    private void receiveExperienceCoupon(String couponId, long jobId, final String preSourceTag) {
        // Returns quietly when the model was built with a null context.
        if (activity == null) {
            return;
        }

        ExperienceCouponRequest api = new ExperienceCouponRequest(
                new ApiCallback<ExperienceCouponResponse>() {

                    @Override
                    public void onComplete() {
                        activity.dismissProgressDialog();
                    }

                    @Override
                    public void onFailed(ErrorReason reason) {
                        // The reason is shown only when it is non-empty, but it is logged either
                        // way.
                        if (!TextUtils.isEmpty(reason.getErrReason()))
                            T.s(reason.getErrReason(), Toast.LENGTH_SHORT);
                        Logger.d(TAG, reason.getErrReason());
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        activity.showProgressDialog("正在获取...");
                    }

                    @Override
                    public void onSuccess(ApiData<ExperienceCouponResponse> data) {
                        // Skips the event and any dialog once the activity is finishing, and also
                        // when the response carries no body.
                        if (activity.isFinishing())
                            return;
                        if (data == null || data.resp == null)
                            return;
                        // Posted before the result is handled, so EventBus subscribers learn of
                        // the claim whatever its type.
                        org.greenrobot.eventbus.EventBus.getDefault().post(new CouponsPlaceholder());
                        handleClaimResult(data.resp, preSourceTag);
                    }
                });
        api.couponId = couponId;
        api.jobId = jobId;
        HttpExecutor.execute(api);
    }

    /**
     * The message is the name of the combo's first item, which handleClaimResult has already
     * replaced. The secondary text opens the VIP rights page, and closing does nothing extra.
     */
    private void showMemberDialog(ExperienceCouponResponse.MemberInfo bean) {

        MemberCommonDialog.Builder dialogBuilder = new MemberCommonDialog.Builder(activity);
        applyDialogStyle(dialogBuilder, bean.getMemberCombo().getType());
        dialogBuilder.setTitle(bean.getMemberCombo().getName())
                .setMessage(bean.getMemberCombo().getMemberComboItems().get(0).getName())
                .setShowIcon(true)
                .setSubtitle("已生效")
                .setNote("有效期至" + bean.getExpireTime())
                .setSecondaryText("查看我的VIP权益")
                .setSecondaryListener(new MemberCommonDialog.SecondaryClickListener() {
                    @Override
                    public void onClick(View v) {
                        WebViewActivity.start(activity, ApiConfig.VIP_RIGHTS_URL);
                    }
                })
                .setCloseListener(new MemberCommonDialog.CloseClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });

        Dialog finalDialog = dialogBuilder.build();
        finalDialog.show();

    }

    /**
     * Grades 1 to 3 each set their own icon, background and title and message colours, with sizes
     * 18 and 14; grade 3, for example, gets white title and message text. Any other value leaves
     * the builder's defaults.
     */
    private void applyDialogStyle(MemberCommonDialog.Builder builder, int memberGradeType) {
        switch (memberGradeType) {
            case MEMBER_TYPE_GENERAL:
                builder.setIconRes(R.drawable.ic_coupon_dialog_member_level_1)
                        .setBackgroundRes(R.drawable.bg_membercommondialog_level_1)
                        .setTitleTextSize(18)
                        .setTitleTextColor(Color.parseColor("#666666"))
                        .setMessageTextSize(14)
                        .setMessageTextColor(Color.parseColor("#999999"));
                break;
            case MEMBER_TYPE_VIP:
                builder.setIconRes(R.drawable.ic_coupon_dialog_member_level_2)
                        .setBackgroundRes(R.drawable.bg_membercommondialog_level_2)
                        .setTitleTextSize(18)
                        .setTitleTextColor(Color.parseColor("#654A23"))
                        .setMessageTextSize(14)
                        .setMessageTextColor(Color.parseColor("#BE965A"));
                break;
            case MEMBER_TYPE_PREMIUM:
                builder.setIconRes(R.drawable.ic_coupon_dialog_member_level_3)
                        .setBackgroundRes(R.drawable.bg_membercommondialog_level_3)
                        .setTitleTextSize(18)
                        .setTitleTextColor(Color.parseColor("#FFFFFF"))
                        .setMessageTextSize(14)
                        .setMessageTextColor(Color.parseColor("#ffffff"));
                break;
            default:
                break;
        }
    }

    /**
     * 处理领取结果
     */
    private void handleClaimResult(ExperienceCouponResponse response, String receiveSource) {
        // Type 1 is a membership grant: the first combo item is renamed from the source tag, so a
        // tag of "7" gives "7天体验券", which becomes the dialog message.
        if (response.getType() == 1) {
            //会员
            MemberGradePriceItem memberGradePriceItem = response.getMemberInfo().getMemberCombo().getMemberComboItems().get(0);
            memberGradePriceItem.setName(receiveSource + "天体验券");
            showMemberDialog(response.getMemberInfo());
        } else if (response.getType() == 2) {
            // Type 2 opens the card coupons screen for the returned order pack; its id must parse
            // as a long, or parseLong throws NumberFormatException. Other types do nothing beyond
            // the event already posted.
            MyCardCouponsAct.start(activity, Long.parseLong(response.getPackInfo().getOrderPackId()), "");
        }
    }
}
