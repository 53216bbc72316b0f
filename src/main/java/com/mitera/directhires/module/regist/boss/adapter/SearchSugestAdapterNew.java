/*
 * Lists Tip search suggestions in item_search_suggest rows, with each row showing the tip's name
 * and, below it, its address. BaseListAdapter gets a holder from createViewHolder and calls
 * bindData for each position.
 */
package com.mitera.directhires.module.regist.boss.adapter;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.services.help.Tip;
import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseListAdapter;
import com.mitera.directhires.base.BaseViewHolder;
import com.mitera.directhires.views.MTextView;

public class SearchSugestAdapterNew extends BaseListAdapter<Tip, SearchSugestAdapterNew.SearchSuggestHolder> {

    @Override
    protected SearchSuggestHolder createViewHolder(View convertView) {
        return new SearchSuggestHolder(convertView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_search_suggest;
    }

    static class SearchSuggestHolder extends BaseViewHolder<Tip> {
        @BindView(R.id.place_name)
        MTextView mPlaceName;
        @BindView(R.id.place_street)
        MTextView mPlaceStreet;

        SearchSuggestHolder(View view) {
            ButterKnife.bind(this, view);
        }

        @Override
        public void bindData(Tip tip, int position) {
            // Both texts are set on every bind, so a recycled row never shows an earlier tip's
            // values.
            mPlaceName.setText(tip.getName());
            mPlaceStreet.setText(tip.getAddress());
        }
    }
}
