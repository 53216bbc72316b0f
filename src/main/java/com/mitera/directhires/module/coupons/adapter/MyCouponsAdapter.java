/*
 * List adapter for the user's coupons; MyCouponsViewHolder fills one row from a CouponsBean and
 * handles taps on its limit icon and use button. bindData renders the name, description, validity,
 * a collapsible limit text, usable or unusable styling and either an image or a styled cash or
 * discount value. It stores the full limit text and the bean as view tags, which onclick reads
 * back. The use button reports the click when a batch code exists, then shows an update dialog,
 * else an experience-coupon popup, else opens the coupon's use URL. These branches depend on the
 * context given to the constructor.
 */
package com.mitera.directhires.module.coupons.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.support.constraint.ConstraintLayout;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseListAdapter;
import com.mitera.directhires.base.BaseViewHolder;
import com.mitera.directhires.module.coupons.dialog.VersionNonsupportCouponsDialog;
import com.mitera.directhires.module.coupons.model.ExperienceCouponsModel;
import com.mitera.directhires.module.coupons.model.CouponPopupInfo;
import com.mitera.directhires.module.main.entity.CouponsBean;
import com.mitera.directhires.module.main.service.DownloadApkService;
import com.mitera.directhires.utils.ActionReporter;
import com.mitera.directhires.utils.ShopZpUtil;
import com.monch.lbase.util.Scale;

public class MyCouponsAdapter extends BaseListAdapter<CouponsBean, MyCouponsAdapter.MyCouponsViewHolder> {


    /**
     * Leaves context null, so the use button's URL branch, which checks for null, does nothing.
     */
    public MyCouponsAdapter() {
    }

    /**
     * Used to open use URLs and build dialogs; showVersionDialog casts it to Activity, so callers
     * that reach that path must pass an Activity.
     */
    private Context context;

    public MyCouponsAdapter(Context context) {
        this.context = context;
    }

    @Override
    protected MyCouponsViewHolder createViewHolder(View view) {
        return new MyCouponsViewHolder(view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_coupons;
    }

    class MyCouponsViewHolder extends BaseViewHolder<CouponsBean> {
        @BindView(R.id.tv_coupons_limit_des)
        TextView mTvCouponsLimitDes;
        @BindView(R.id.iv_coupons_limit)
        ImageView mIvCouponsLimit;
        @BindView(R.id.tv_new_ic)
        TextView mTvNewIc;
        @BindView(R.id.tv_coupons_already_use)
        TextView mTvCouponsAlreadyUse;
        @BindView(R.id.tv_coupons_name)
        TextView mTvCouponsName;
        @BindView(R.id.tv_coupons_des)
        TextView mTvCouponsDes;
        @BindView(R.id.tv_coupons_validity)
        TextView mTvCouponsValidity;
        @BindView(R.id.cl_coupons_top)
        ConstraintLayout mClCouponsTop;
        @BindView(R.id.iv_coupons_discount)
        SimpleDraweeView mIvCouponsDiscount;
        @BindView(R.id.tv_coupons_discount)
        TextView mTvCouponsDiscount;
        @BindView(R.id.iv_coupons_selected)
        ImageView mIvCouponsSelected;
        @BindView(R.id.tv_coupons_user)
        TextView mTvCouponsUser;
        /**
         * Created on first need and reused for later taps on the same row view.
         */
        private VersionNonsupportCouponsDialog versionDialog;
        /**
         * The dialog listener is built once, so it reads the URL from this field; a URL captured
         * when the listener was created would be stale after the row is rebound to another coupon.
         */
        private String versionUrl;

        /**
         * Gives the range [startIndex, endIndex) the absolute pixel size and bolds the rest of the
         * text, which is assumed to lie on one side of that range. For "¥ 20" with 0 and 1, "¥"
         * gets the size and " 20" is bold. For "8.5 折" with 4 and 5, the last character gets the
         * size and "8.5 " is bold.
         */
        private SpannableString buildDiscountSpan(String text, int startIndex, int endIndex, int defaultSize) {
            SpannableString span = new SpannableString(text);
            span.setSpan(new AbsoluteSizeSpan(defaultSize), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (startIndex == 0) {
                span.setSpan(new StyleSpan(Typeface.BOLD), endIndex, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                span.setSpan(new StyleSpan(Typeface.BOLD), 0, startIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return span;
        }

        MyCouponsViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }

        /**
         * Returns early for a finishing activity, so no dialog is attached to it.
         */
        private void showVersionDialog(String url) {
            final Activity activity = (Activity) context;
            if (activity.isFinishing()) return;
            versionUrl = url;
            if (versionDialog == null) {
                versionDialog = new VersionNonsupportCouponsDialog(activity);
                versionDialog.setListener(new VersionNonsupportCouponsDialog.OnClickCallback() {
                    @Override
                    public void onClick(View view) {
                        switch (view.getId()) {
                            case R.id.iv_nonsupport_close:
                                versionDialog.dismiss();
                                break;
                            case R.id.tv_confirm:
                                versionDialog.dismiss();
                                // Confirming starts DownloadApkService with the latest stored URL
                                // under the "url" extra.
                                Intent intentService = new Intent(activity, DownloadApkService.class);
                                intentService.putExtra("url", versionUrl);
                                activity.startService(intentService);
                                break;
                        }
                    }
                });
                versionDialog.show();
            } else {
                if (!versionDialog.isShowing()) {
                    versionDialog.show();
                }
            }
        }

        @Override
        public void bindData(CouponsBean data, int position) {
            // Resets to one line, because a recycled row may still be expanded from an earlier
            // item.
            mTvCouponsLimitDes.setMaxLines(1);
            mTvCouponsName.setText(data.getCouponName());
            if (TextUtils.isEmpty(data.getDescription())) {
                mTvCouponsDes.setVisibility(View.GONE);
            } else {
                mTvCouponsDes.setVisibility(View.VISIBLE);
                mTvCouponsDes.setText(data.getDescription());
            }
            mTvCouponsValidity.setText(String.format("有效期%s-%s", data.getExpiryDateStart(), data.getExpiryDateEnd()));
            // Joins the limit description and remark with a newline; for example, "A" and "B" give
            // "A\nB". The tag keeps that full text for expanding, while the row shows only "A".
            String limitMessage = data.getLimitDesc();
            if (!TextUtils.isEmpty(data.getLimitRemark())) {
                limitMessage = limitMessage + "\n" + data.getLimitRemark();
            }
            mIvCouponsLimit.setTag(limitMessage);
            if (limitMessage != null && limitMessage.contains("\n")) {
                mTvCouponsLimitDes.setText(limitMessage.split("\n")[0]);
            } else {
                mTvCouponsLimitDes.setText(limitMessage);
            }
            if (!TextUtils.isEmpty(data.getNewShow())) {
                mTvNewIc.setVisibility(View.VISIBLE);
                mTvNewIc.setText(data.getNewShow());
            } else {
                mTvNewIc.setVisibility(View.GONE);
            }
            // A getCanUsed of 1 marks a usable coupon, with the accent value color, a visible use
            // button and the usable background. Any other value uses the grey color, hides the
            // button and sets the unusable background.
            if (data.getCanUsed() == 1) {
                mTvCouponsDiscount.setTextColor(Color.parseColor("#FF5C5B"));
                mTvCouponsUser.setVisibility(View.VISIBLE);
                mClCouponsTop.setBackgroundResource(R.mipmap.bg_coupons_top_usable);
            } else {
                mTvCouponsDiscount.setTextColor(Color.parseColor("#666666"));
                mTvCouponsUser.setVisibility(View.GONE);
                mClCouponsTop.setBackgroundResource(R.mipmap.bg_coupons_top_unusable);
            }
            if (TextUtils.isEmpty(data.getCanUsedDesc())) {
                mTvCouponsAlreadyUse.setVisibility(View.GONE);
            } else {
                mTvCouponsAlreadyUse.setVisibility(View.VISIBLE);
                mTvCouponsAlreadyUse.setText(data.getCanUsedDesc());
            }
            // bindData hides the selection mark on every row.
            mIvCouponsSelected.setVisibility(View.GONE);




            // An image URL takes precedence. The image is shown, and the text value is made
            // INVISIBLE rather than GONE, so it keeps its layout space.
            if (!TextUtils.isEmpty(data.getImgUrl())) {
                mIvCouponsDiscount.setVisibility(View.VISIBLE);
                mTvCouponsDiscount.setVisibility(View.INVISIBLE);
                Uri uri = Uri.parse(data.getImgUrl());
                mIvCouponsDiscount.setImageURI(uri);
            } else {
                mIvCouponsDiscount.setVisibility(View.INVISIBLE);
                mTvCouponsDiscount.setVisibility(View.VISIBLE);
                switch (data.getCouponType()) {


                    // Type 1 shows a cash value with a smaller currency sign, and type 2 a rate
                    // with a smaller trailing unit; other types set no value text here.
                    case 1:
                        String cash = "¥ " + data.getPageValue();
                        mTvCouponsDiscount.setText(buildDiscountSpan(cash, 0, 1, Scale.dip2px(mTvCouponsDiscount.getContext(), 12)));
                        break;

                    case 2:

                        String discountValue = data.getPageValue() + " 折";

                        // For a page value of "8.5", the text is "8.5 折" (length 5), so the sized
                        // range runs from 4 to 5, which is the last character.
                        mTvCouponsDiscount.setText(buildDiscountSpan(discountValue, discountValue.length() - 1, discountValue.length(), Scale.dip2px(mTvCouponsDiscount.getContext(), 12)));
                        break;


                }
            }

            // A null name keeps whatever text the button already has.
            if (data.getInnerButtonName() != null) {
                mTvCouponsUser.setText(data.getInnerButtonName());
            }

            // onclick reads the bean back from this tag, so the tag must be set on every bind.
            mTvCouponsUser.setTag(data);
        }

        @OnClick({R.id.tv_coupons_user, R.id.iv_coupons_limit})
        public void onclick(View view) {
            switch (view.getId()) {
                case R.id.iv_coupons_limit:
                    // A line count of 1 is taken as collapsed: the full tagged text is shown with
                    // up to 10 lines. Otherwise, the first line is restored and the limit goes
                    // back to one line.
                    if (mTvCouponsLimitDes.getLineCount() == 1) {
                        mIvCouponsLimit.setImageResource(R.mipmap.coupons_limit_up);
                        mTvCouponsLimitDes.setText(view.getTag() == null ? "" : view.getTag().toString());
                        mTvCouponsLimitDes.setMaxLines(10);
                    } else {
                        mIvCouponsLimit.setImageResource(R.mipmap.coupons_limit_down);
                        // Text without a newline is left as it is; the one-line limit alone
                        // collapses it.
                        if (view.getTag().toString().contains("\n")) {
                            mTvCouponsLimitDes.setText(view.getTag().toString().split("\n")[0]);
                        }
                        mTvCouponsLimitDes.setMaxLines(1);
                    }
                    break;
                case R.id.tv_coupons_user:

                    CouponsBean couponsBean = (CouponsBean) view.getTag();
                    if (couponsBean == null) return;



                    // The click is reported before any branch below, so it is sent even when a
                    // dialog is shown instead of opening the URL.
                    if (couponsBean.getBatchCode() != null) {


                        ActionReporter.postActionWithParam("coupon_clk", couponsBean.getBatchCode());
                    }

                    //couponsBean.getUpdateUrl()为空时正常跳转
                    if (!TextUtils.isEmpty(couponsBean.getUpdateUrl())) {
                        showVersionDialog(couponsBean.getUpdateUrl());
                        return;
                    }

                    // Type 3 reports a popup show and opens the experience popup instead of the
                    // use URL.
                    if (couponsBean.getCouponType() == 3) {
                        ActionReporter.postActionWithParam("dh_popup_show", couponsBean.getBatchCode());
                        showExperienceDialog(couponsBean);
                        return;
                    }

                    if (context != null && !TextUtils.isEmpty(couponsBean.getUseUrl())) {
                        ShopZpUtil.openUrl(context, couponsBean.getUseUrl());
                    }
                    break;
            }
        }

        /**
         * Maps bean fields into a CouponPopupInfo and builds its detail line. tasteType 2 states a
         * day count taken from the page value; otherwise a positive packExpireTime states that
         * count; otherwise it asks a plain confirmation question.
         */
        private void showExperienceDialog(CouponsBean couponsBean) {
            ExperienceCouponsModel model = new ExperienceCouponsModel(context);
            CouponPopupInfo popupInfo = new CouponPopupInfo();
            popupInfo.displayType = couponsBean.getProductType();
            popupInfo.couponId = couponsBean.getCouponId();
            popupInfo.sourceTag = couponsBean.getPageValue();
            popupInfo.message = couponsBean.getProductName();
            popupInfo.title = couponsBean.getImgUrl();
            popupInfo.confirmText = couponsBean.getOutButtonName();

            String expiretime;
            if (couponsBean.getTasteType() == 2) {
                expiretime = String.format("确认兑换后，该会员权益使用期限为%s天", couponsBean.getPageValue());

            } else if (couponsBean.getPackExpireTime() > 0) {
                expiretime = String.format("确认兑换后，该直聘卡的使用期限为%s天", couponsBean.getPackExpireTime());

            } else {
                expiretime = "确认现在兑换吗？";
            }
            SpannableStringBuilder builder = new SpannableStringBuilder(expiretime);
            // Colors the day count where it occurs; with packExpireTime 30, indexOf finds "30" and
            // the span covers its two characters.
            if (couponsBean.getPackExpireTime() > 0) {
                int start = expiretime.indexOf(String.valueOf(couponsBean.getPackExpireTime()));
                // the membership text shows the page value, so the expire days may be missing from it
                if (start >= 0) {
                    builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5c5b")), start, start + String.valueOf(couponsBean.getPackExpireTime()).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            popupInfo.detailText = builder;
            model.showCouponPopup(popupInfo);

        }
    }
}
