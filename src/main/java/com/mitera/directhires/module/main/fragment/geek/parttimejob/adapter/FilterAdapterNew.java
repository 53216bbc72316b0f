/*
 * Shows filter options from FilerBaseEntity items with a single selection. bindItem marks a
 * selected entity with the highlight text color and the check icon. selectItem rewrites the select
 * flags of the data from the base adapter so only one entry is set, then refreshes the list.
 */
package com.mitera.directhires.module.main.fragment.geek.parttimejob.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseHolderAdapter;
import com.mitera.directhires.module.main.fragment.geek.parttimejob.entity.FilerBaseEntity;

import java.util.List;

public class FilterAdapterNew extends BaseHolderAdapter<FilerBaseEntity, FilterAdapterNew.ViewHolder> {


    protected Object newHolder(View convertView) {
        return createViewHolder(convertView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_filter;
    }

    @Override
    protected void bindItem(ViewHolder holder, FilerBaseEntity data) {
        holder.mTvFilter.setText(data.getTitle());
        // Both branches set the text color and the icon visibility, so a recycled holder never
        // keeps the previous row's look.
        if (data.getSelect()) {
            holder.mTvFilter.setTextColor(Color.parseColor("#ff5151"));
            holder.mIvSelect.setVisibility(View.VISIBLE);
        } else {
            holder.mTvFilter.setTextColor(Color.parseColor("#646464"));
            holder.mIvSelect.setVisibility(View.GONE);
        }
    }

    protected ViewHolder createViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    public void selectItem(int position) {
        List<FilerBaseEntity> data = getData();
        // Null or empty data changes nothing and skips the refresh.
        if (data != null && data.isEmpty() == false && position <= data.size()) {
            // For three items and position 1, index 1 becomes selected and indexes 0 and 2 are
            // cleared.
            for (int index = 0; index < data.size(); index++) {
                if(index == position) {
                    data.get(index).setSelect(true);
                } else {
                    data.get(index).setSelect(false);
                }
            }
            notifyDataSetChanged();
        }
    }

    static class ViewHolder {
        @BindView(R.id.tv_filter)   TextView mTvFilter;
        @BindView(R.id.iv_select)   ImageView mIvSelect;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
