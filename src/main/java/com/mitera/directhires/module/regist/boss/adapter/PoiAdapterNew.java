/*
 * Shows PoiEntry items in item_poi_new rows; BaseListAdapter supplies the layout id and gets one
 * PoiHolder per row from createViewHolder. Each holder displays the entry's POI title and snippet,
 * and switches the check icon and background from the entry's isCheck flag. Selection therefore
 * lives in the data itself: setCheckedPosition rewrites the flag on every entry, then refreshes
 * the list.
 */
package com.mitera.directhires.module.regist.boss.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseListAdapter;
import com.mitera.directhires.base.BaseViewHolder;
import com.mitera.directhires.module.my.entity.PoiEntry;
import com.mitera.directhires.views.MTextView;

public class PoiAdapterNew extends BaseListAdapter<PoiEntry, PoiAdapterNew.PoiHolder> {

    @Override
    protected PoiHolder createViewHolder(View convertView) {
        return new PoiHolder(convertView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_poi_new;
    }

    /**
     * Leaves at most one entry checked. With three entries and position 1, the flags become false,
     * true, false; a position out of range, such as -1, clears them all. With null or empty data
     * it returns before refreshing.
     */
    public void setCheckedPosition(int position) {
        if (getData() == null)
            return;
        if (getData().size() == 0)
            return;
        for (int i = 0; i < getData().size(); i++) {
            getData().get(i).isCheck = i == position;
        }
        notifyDataSetChanged();
    }



    static class PoiHolder extends BaseViewHolder<PoiEntry> {
        @BindView(R.id.view_check)
        View mViewCheck;
        @BindView(R.id.place_name)
        MTextView mPlaceName;
        @BindView(R.id.place_street)
        MTextView mPlaceStreet;
        @BindView(R.id.iv_check)
        ImageView mIvCheck;

        PoiHolder(View view) {
            ButterKnife.bind(this, view);
        }

        @Override
        public void bindData(final PoiEntry poiEntry, int position) {
            // A null entry returns early, so a reused row keeps its previous text and check state.
            if (poiEntry == null)
                return;
            mPlaceName.setText(poiEntry.poiItem.getTitle());
            mPlaceStreet.setText(poiEntry.poiItem.getSnippet());
            // Icon visibility and background are set in both branches so reused rows never keep an
            // old check state.
            if (poiEntry.isCheck) {
                mIvCheck.setVisibility(View.VISIBLE);
                mViewCheck.setBackgroundResource(R.drawable.bg_poi_item_checked);
            } else {
                mIvCheck.setVisibility(View.GONE);
                mViewCheck.setBackgroundResource(R.drawable.bg_poi_item_unchecked);
            }
        }
    }
}
