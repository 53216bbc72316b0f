/*
 * Fills rows of a gift-pack offer list: the base holder adapter is given the layout id and holder
 * factory, and bindItem writes one offer into a holder. Each row gets a sort badge, title,
 * description, original and current price, discount text and a selection mark. Sold-out styling
 * then either greys the prices and hides the selection, or restores the colours saved when the
 * holder was made.
 */
package com.mitera.directhires.module.giftpacks.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseHolderAdapter;
import com.mitera.directhires.views.MTextView;

import net.api.GiftPackOfferList;

public class TelGiftPackAdapter extends BaseHolderAdapter<GiftPackOfferList.GiftPackOffer, TelGiftPackAdapter.ViewHolder> {

    static class ViewHolder {
        @BindView(R.id.iv_select_2)
        ImageView ivSelect;
        @BindView(R.id.iv_icon_2)
        ImageView mIvIcon;
        @BindView(R.id.tv_pack_desc)
        TextView mTvPackDesc;
        @BindView(R.id.tv_pack_origin_price)
        TextView mTvPackOriginPrice;
        @BindView(R.id.tv_pack_price)
        TextView mTvPackPrice;
        @BindView(R.id.tv_pack_short_price)
        TextView mTvPackShortPrice;
        @BindView(R.id.tv_pack_title)
        TextView mTvPackTitle;
        @BindView(R.id.tv_sellout)
        TextView tvSellout;
        /**
         * Text colours captured from the layout when the holder is made, used to undo the grey
         * applied to sold-out rows when a holder is reused.
         */
        ColorStateList priceColors;
        ColorStateList originPriceColors;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            priceColors = mTvPackPrice.getTextColors();
            originPriceColors = mTvPackOriginPrice.getTextColors();
        }
    }

    protected int getLayoutId() {
        return R.layout.item_tel_gift_pack;
    }

    protected ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * Delegates to createViewHolder, so both factory methods return a new ViewHolder for the view.
     */
    protected Object createHolderObject(View view) {
        return createViewHolder(view);
    }

    @Override
    protected void bindItem(ViewHolder viewHolder, GiftPackOfferList.GiftPackOffer item) {
        // Sort values 1 to 3 pick a badge background; any other value keeps the background the
        // reused row already had.
        switch (item.sort) {
            case 1:
                viewHolder.mTvPackShortPrice.setBackgroundResource(R.drawable.bg_tel_pack_badge_1);
                break;
            case 2:
                viewHolder.mTvPackShortPrice.setBackgroundResource(R.drawable.bg_tel_pack_badge_2);
                break;
            case 3:
                viewHolder.mTvPackShortPrice.setBackgroundResource(R.drawable.bg_tel_pack_badge_3);
                break;
        }
        viewHolder.mTvPackTitle.setText(item.name);
        // This text is replaced further down by the amount and content line, so subscribe does not
        // stay visible.
        viewHolder.mTvPackDesc.setText(item.subscribe);
        // &yen; is an HTML entity, so the text goes through Html.fromHtml to show the yen sign.
        viewHolder.mTvPackOriginPrice.setText(Html.fromHtml(String.format("原价&yen;:%s", item.originPrice)));
        viewHolder.mTvPackShortPrice.setText(item.discountoffStr);
        viewHolder.mTvPackPrice.setText(Html.fromHtml(String.format("&yen;%s", item.currentPrice)));
        MTextView.setMiddleLine(viewHolder.mTvPackOriginPrice);
        // selected equal to 1 shows the checked mark; any other value shows the unchecked one.
        viewHolder.ivSelect.setImageResource(item.selected == 1 ? R.mipmap.ic_check_selected : R.mipmap.ic_check_unselected);
        // Example: amount 3 with contentStr X shows (含3个X), with 3个 in red.
        viewHolder.mTvPackDesc.setText(Html.fromHtml("(含<font color=#ff5151>" + item.amount + "个</font>" + item.contentStr + ")"));
        // Sold-out styling is applied last so it replaces the sort badge.
        if (item.isSellOut) {
            viewHolder.mTvPackPrice.setTextColor(Color.rgb(187, 187, 187));
            viewHolder.mTvPackOriginPrice.setTextColor(Color.rgb(187, 187, 187));
            viewHolder.mTvPackShortPrice.setBackgroundResource(R.drawable.bg_tel_pack_badge_sold_out);
            viewHolder.tvSellout.setVisibility(View.VISIBLE);
            viewHolder.ivSelect.setVisibility(View.GONE);
        } else {
            // Restores the saved colours so a holder last used for a sold-out offer does not stay
            // grey.
            viewHolder.mTvPackPrice.setTextColor(viewHolder.priceColors);
            viewHolder.mTvPackOriginPrice.setTextColor(viewHolder.originPriceColors);
            viewHolder.tvSellout.setVisibility(View.GONE);
            viewHolder.ivSelect.setVisibility(View.VISIBLE);
        }
    }
}
