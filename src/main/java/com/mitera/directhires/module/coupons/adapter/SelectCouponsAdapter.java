/*
 * Shows the coupons a user can pick from as list rows. getLayoutId and createViewHolder give
 * BaseListAdapter the row layout and a MyCouponsViewHolder, whose bindData fills the views from
 * one CouponsBean. The holder and its onclick share state through the views: the full limit text
 * is stored as the arrow's tag, and the limit text's line count tells whether it is currently
 * expanded.
 */
package com.mitera.directhires.module.coupons.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.support.constraint.ConstraintLayout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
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
import com.mitera.directhires.module.main.entity.CouponsBean;
import com.monch.lbase.util.Scale;

public class SelectCouponsAdapter extends BaseListAdapter<CouponsBean, SelectCouponsAdapter.MyCouponsViewHolder> {
    class MyCouponsViewHolder extends BaseViewHolder<CouponsBean> {
        @BindView(R.id.cl_coupons_top)
        ConstraintLayout mClCouponsTop;
        @BindView(R.id.iv_coupons_limit)
        ImageView mIvCouponsLimit;
        @BindView(R.id.iv_coupons_selected)
        ImageView mIvCouponsSelected;
        @BindView(R.id.tv_coupons_already_use)
        TextView mTvCouponsAlreadyUse;
        @BindView(R.id.tv_coupons_des)
        TextView mTvCouponsDes;
        @BindView(R.id.tv_coupons_discount)
        TextView mTvCouponsDiscount;
        @BindView(R.id.tv_coupons_limit_des)
        TextView mTvCouponsLimitDes;
        @BindView(R.id.tv_coupons_name)
        TextView mTvCouponsName;
        @BindView(R.id.tv_coupons_user)
        TextView mTvCouponsUser;
        @BindView(R.id.tv_coupons_validity)
        TextView mTvCouponsValidity;
        @BindView(R.id.tv_new_show)
        TextView mTvNewIc;
        @BindView(R.id.iv_coupons_discount)
        SimpleDraweeView mIvCouponsDiscount;

        MyCouponsViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        // Sizes the [start, end) range and makes the remaining value part bold.
        private SpannableString applySpans(String origin, int start, int end, int dip) {
            SpannableString spannableString = new SpannableString(origin);
            spannableString.setSpan(new AbsoluteSizeSpan(dip), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Amount case "¥ 20": start 0 and end 1 size "¥" and bold " 20". Discount case "8.5 折"
            // (length 5): start 4 and end 5 size "折" and bold "8.5 ". The size is in pixels, which
            // is why callers convert 12 dip with Scale.dip2px.
            if (start == 0) {
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), end, origin.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return spannableString;
        }

        @Override
        public void bindData(CouponsBean coupons, int position) {
            // Each bind starts the limit text collapsed to one line, which matches the
            // first-line-only text set below and the collapsed branch of onclick.
            mTvCouponsLimitDes.setMaxLines(1);
            mTvCouponsName.setText(coupons.getCouponName());
            if (TextUtils.isEmpty(coupons.getDescription())) {
                mTvCouponsDes.setVisibility(View.GONE);
            } else {
                mTvCouponsDes.setVisibility(View.VISIBLE);
                mTvCouponsDes.setText(coupons.getDescription());
            }
            mTvCouponsValidity.setText("有效期" + coupons.getExpiryDateStart() + "-" + coupons.getExpiryDateEnd());
            // The full limit text is kept on the arrow so that onclick can expand to it without
            // access to the bean.
            mIvCouponsLimit.setTag(coupons.getLimitDesc());
            // Null or single-line text is shown as it is; for "A\nB" only "A" is shown until the
            // arrow is tapped.
            if (coupons.getLimitDesc() == null || !coupons.getLimitDesc().contains("\n")) {
                mTvCouponsLimitDes.setText(coupons.getLimitDesc());
            } else {
                mTvCouponsLimitDes.setText(coupons.getLimitDesc().split("\n")[0]);
            }
            if (!TextUtils.isEmpty(coupons.getNewShow())) {
                mTvNewIc.setVisibility(View.VISIBLE);
                mTvNewIc.setText(coupons.getNewShow());
            } else {
                mTvNewIc.setVisibility(View.GONE);
            }
            String numberStr;
            // Only a canUsed value of exactly 1 gets the red value colour and the usable
            // background; every other value gets grey and the unusable one.
            if (coupons.getCanUsed() == 1) {
                mTvCouponsDiscount.setTextColor(Color.parseColor("#FF5C5B"));
                mClCouponsTop.setBackgroundResource(R.mipmap.bg_coupons_top_usable);
            } else {
                mTvCouponsDiscount.setTextColor(Color.parseColor("#666666"));
                mClCouponsTop.setBackgroundResource(R.mipmap.bg_coupons_top_unusable);
            }
            // The user label is hidden for every row, although its tag is still set at the end of
            // this method.
            mTvCouponsUser.setVisibility(View.GONE);
            if (TextUtils.isEmpty(coupons.getCanUsedDesc())) {
                mTvCouponsAlreadyUse.setVisibility(View.GONE);
            } else {
                mTvCouponsAlreadyUse.setVisibility(View.VISIBLE);
                mTvCouponsAlreadyUse.setText(coupons.getCanUsedDesc());
            }
            if (coupons.isShowSelectState()) {
                mIvCouponsSelected.setVisibility(View.VISIBLE);
            } else {
                mIvCouponsSelected.setVisibility(View.GONE);
            }
            // An image URL takes precedence over the text value. The text is made INVISIBLE rather
            // than GONE, so it keeps its space in the layout and the row height stays the same.
            if (!TextUtils.isEmpty(coupons.getImgUrl())) {
                mIvCouponsDiscount.setVisibility(View.VISIBLE);
                mTvCouponsDiscount.setVisibility(View.INVISIBLE);
                Uri uri = Uri.parse(coupons.getImgUrl());
                mIvCouponsDiscount.setImageURI(uri);
            } else {
                mIvCouponsDiscount.setVisibility(View.INVISIBLE);
                mTvCouponsDiscount.setVisibility(View.VISIBLE);
                // Type 1 shows an amount prefixed with "¥", type 2 a discount suffixed with "折".
                // Any other type sets no text here.
                switch (coupons.getCouponType()) {
                    case 1:
                        numberStr = "¥ " + coupons.getPageValue();
                        mTvCouponsDiscount.setText(applySpans(numberStr, 0, 1, Scale.dip2px(mTvCouponsDiscount.getContext(), 12)));
                        break;
                    case 2:
                        numberStr = coupons.getPageValue() + " 折";
                        mTvCouponsDiscount.setText(applySpans(numberStr, numberStr.length() - 1, numberStr.length(), Scale.dip2px(mTvCouponsDiscount.getContext(), 12)));
                        break;
                }
            }
            // The use URL is stored on the hidden user label's tag.
            mTvCouponsUser.setTag(coupons.getUseUrl());
        }

        @OnClick
        public void onclick(View view) {
            // The handler reacts only to the limit arrow, and only when a limit text was stored as
            // its tag.
            if (view.getId() == R.id.iv_coupons_limit && view.getTag() != null) {
                // A line count of 1 is read as collapsed: the full text is shown in up to 10 lines
                // and the arrow points up. Any other count collapses back to one line and the
                // arrow points down.
                if (mTvCouponsLimitDes.getLineCount() == 1) {
                    mIvCouponsLimit.setImageResource(R.mipmap.coupons_limit_up);
                    mTvCouponsLimitDes.setText(view.getTag().toString());
                    mTvCouponsLimitDes.setMaxLines(10);
                } else {
                    mIvCouponsLimit.setImageResource(R.mipmap.coupons_limit_down);
                    // The first line is restored only when the text has several lines; single-line
                    // text is left as it is.
                    if (view.getTag().toString().contains("\n")) {
                        mTvCouponsLimitDes.setText(view.getTag().toString().split("\n")[0]);
                    }
                    mTvCouponsLimitDes.setMaxLines(1);
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_select_coupons;
    }

    protected MyCouponsViewHolder newViewHolder(View view) {
        return new MyCouponsViewHolder(view);
    }

    @Override
    protected MyCouponsViewHolder createViewHolder(View itemView) {
        // Creation goes through newViewHolder, so a subclass can override that method to supply
        // its own holder.
        return newViewHolder(itemView);
    }
}
