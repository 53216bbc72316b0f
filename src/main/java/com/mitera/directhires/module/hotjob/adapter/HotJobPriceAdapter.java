/*
 * List adapter for hot-job price options. getLayoutId names the row layout, onCreateHolder wraps
 * each row view in a ButterKnife-bound ViewHolder, and bindItem fills that holder from a
 * PriceBean. The recommended marker, original price and discount text are shown only when their
 * data is present. The current price always shows with a yen sign, next to a checked or unchecked
 * icon taken from selected.
 */
package com.mitera.directhires.module.hotjob.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseHolderAdapter;
import com.mitera.directhires.views.MTextView;

import net.api.HotJobPriceResponse;

public class HotJobPriceAdapter extends BaseHolderAdapter<HotJobPriceResponse.PriceBean, HotJobPriceAdapter.ViewHolder> {

    protected int getLayoutId() {
        return R.layout.item_hot_job_price;
    }

    protected Object onCreateHolder(View convertView) {
        return createViewHolder(convertView);
    }

    protected ViewHolder createViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override protected void bindItem(ViewHolder holder, HotJobPriceResponse.PriceBean price) {
        if(price.recommand) {
            holder.ivLeftTop.setVisibility(View.VISIBLE);
        } else {
            holder.ivLeftTop.setVisibility(View.GONE);
        }
        holder.tvPricePeriod.setText(price.name);

        // A null or empty originPrice hides the original-price line; when it is shown,
        // MTextView.setMiddleLine strikes it through.
        if(!TextUtils.isEmpty(price.originPrice)) {
            holder.tvPeriod.setVisibility(View.VISIBLE);
            // The &yen; entity needs Html.fromHtml to turn into the yen sign. For example,
            // originPrice "30" displays as ¥30.
            holder.tvPeriod.setText(Html.fromHtml("原价: &yen;" + price.originPrice));
            MTextView.setMiddleLine(holder.tvPeriod);
        } else {
            holder.tvPeriod.setVisibility(View.GONE);
        }

        // Discount text follows the same rule and is shown only when discountoffStr is non-empty.
        if(!TextUtils.isEmpty(price.discountoffStr)) {
            holder.tvDiscountDesc.setVisibility(View.VISIBLE);
            holder.tvDiscountDesc.setText(price.discountoffStr);
        } else {
            holder.tvDiscountDesc.setVisibility(View.GONE);
        }
        // The current price has no emptiness check: it is always written, with the yen entity
        // prefixed.
        holder.tvNewPrice.setText(Html.fromHtml("&yen;" + price.currentPrice));
        holder.ivSelect.setImageResource(price.selected ? R.mipmap.ic_check_selected : R.mipmap.ic_check_unselected);
    }

    static class ViewHolder {
        @BindView(R.id.iv_icon_vip_circle) ImageView ivLeftTop;
        @BindView(R.id.tv_price_period) TextView tvPricePeriod;
        @BindView(R.id.tv_period) TextView tvPeriod;
        @BindView(R.id.tv_discount_desc) TextView tvDiscountDesc;
        @BindView(R.id.tv_new_price) TextView tvNewPrice;
        @BindView(R.id.iv_select) ImageView ivSelect;

        /**
         * Binding runs in the constructor, so every field is set before bindItem first uses the
         * holder.
         */
        ViewHolder(View convertView) {
            ButterKnife.bind(this, convertView);
        }
    }
}
