/*
 * Lists price choices: the base adapter inflates item_member_price for each row and hands it to a
 * PriceViewHolder, which shows the choice's name and marks it selected when the item's flag is 1.
 */
package com.mitera.directhires.module.member.adaper;

import android.view.View;
import android.widget.TextView;

import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseListAdapter;
import com.mitera.directhires.base.BaseViewHolder;
import com.mitera.directhires.module.member.entity.MemberGradePriceItem;

/**
 * The price choices of a member grade (or of its renewal): each choice's name, the chosen one marked.
 */
public class MemberRenewFeeAdapter extends BaseListAdapter<MemberGradePriceItem, MemberRenewFeeAdapter.PriceViewHolder> {

    @Override
    protected int getLayoutId() {
        return R.layout.item_member_price;
    }

    @Override
    protected PriceViewHolder createViewHolder(View itemView) {
        return new PriceViewHolder(itemView);
    }

    /** One price choice. */
    static class PriceViewHolder extends BaseViewHolder<MemberGradePriceItem> {
        private final TextView name;

        PriceViewHolder(View itemView) {
            name = itemView.findViewById(R.id.tv_member_price_name);
        }

        @Override
        public void bindData(MemberGradePriceItem item, int position) {
            name.setText(item.getName());
            // The name view's selected state marks the row, so only a flag of exactly 1 shows it
            // as picked; 0 or any other value shows it as not picked.
            name.setSelected(item.getSelected() == 1);
        }
    }
}
