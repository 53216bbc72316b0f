/*
 * Handles a tap on a price row: it marks only the tapped item as selected and the others as
 * unselected, records the tapped item as the fragment's selected price, refreshes the shown price,
 * and then redraws the list.
 */
package com.mitera.directhires.module.member.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.mitera.directhires.module.member.entity.MemberGradePriceItem;

class MemberBuyBaseFragment$1 implements AdapterView.OnItemClickListener {
    final MemberBuyBaseFragment fragment;

    MemberBuyBaseFragment$1(MemberBuyBaseFragment memberBuyBaseFragment) {
        this.fragment = memberBuyBaseFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Positions map one-to-one to indexes in the adapter data. Example with three items and a
        // tap at position 1: item 0 gets 0, item 1 gets 1 and triggers the refresh, item 2 gets 0.
        // If the position is outside the data, every item gets 0 and nothing is refreshed, but the
        // list still redraws.
        for (int index = 0; index < MemberBuyBaseFragment.getPriceAdapter(this.fragment).getData().size(); index++) {
            MemberGradePriceItem memberGradePriceItem = (MemberGradePriceItem) MemberBuyBaseFragment.getPriceAdapter(this.fragment).getData().get(index);
            if (index == position) {
                this.fragment.selectedPriceItem = memberGradePriceItem;
                memberGradePriceItem.setSelected(1);
                // The refresh runs inside the loop, so items after the tapped one still carry
                // their old flags when it runs.
                MemberBuyBaseFragment.refreshSelectedPrice(this.fragment);
            } else {
                memberGradePriceItem.setSelected(0);
            }
        }
        MemberBuyBaseFragment.getPriceAdapter(this.fragment).notifyDataSetChanged();
    }
}
