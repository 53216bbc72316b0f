/*
 * Shows a mixed list of education and work experiences in one row layout. bindItem finds the
 * item's position in the adapter data and hands both to fillData. fillData picks a branch by
 * runtime type, fills the shared text views, and shows or hides the views that only one type uses.
 * It then sets the bottom separator from the position.
 */
package com.mitera.directhires.module.my.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseHolderAdapter;
import com.mitera.directhires.module.main.entity.EduExperience;
import com.mitera.directhires.module.main.entity.WorkExperience;

public class GeekWorkAdapter extends BaseHolderAdapter<Object, GeekWorkAdapter.ViewHolder> {
    public static final String TAG = "GeekWorkAdapter";

    static class ViewHolder {
        @BindView(R.id.divider_line)
        View mDividerLine;
        @BindView(R.id.view_line)
        View mLine;
        @BindView(R.id.tv_company)
        TextView mTvCompany;
        @BindView(R.id.tv_desc)
        TextView mTvDesc;
        @BindView(R.id.tv_job)
        TextView mTvJob;
        @BindView(R.id.tv_spall)
        TextView mTvSpall;
        @BindView(R.id.tv_time)
        TextView mTvTime;

        ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }

    protected int getLayoutId() {
        return R.layout.item_work;
    }

    protected ViewHolder initHolder(View view) {
        return new ViewHolder(view);
    }

    protected ViewHolder createViewHolder(View view) {
        return initHolder(view);
    }

    /**
     * Renders through the positional overload, because the separator depends on the position.
     */
    @Override
    protected void bindItem(ViewHolder holder, Object _data) {
        // indexOf compares with equals and returns the first match, so an item equal to an earlier
        // one is given the earlier position when the separator is decided.
        fillData(holder, _data, getData().indexOf(_data));
    }

    /**
     * With three items, positions 0 and 1 show the bottom separator and position 2 hides it.
     */
    protected void fillData(ViewHolder holder, Object _data, int _position) {
        // Items of any other type skip both branches and keep the recycled row's previous text and
        // visibility; only the separator is updated for them.
        if (_data instanceof EduExperience) {
            EduExperience data = (EduExperience) _data;
            holder.mTvCompany.setText(data.school);
            // An endDate of 0 prints the fixed label in place of a date: startDate 2015 with
            // endDate 0 gives "2015-至今", and with endDate 2018 it gives "2015-2018".
            holder.mTvTime.setText(data.startDate + "-" + (data.endDate == 0 ? "至今" : data.endDate));
            holder.mTvSpall.setVisibility(View.GONE);
            holder.mTvDesc.setVisibility(View.GONE);
            // An empty major hides the job line together with its divider, so no divider is left
            // beside blank text.
            if (TextUtils.isEmpty(data.major)) {
                holder.mTvJob.setVisibility(View.GONE);
                holder.mDividerLine.setVisibility(View.GONE);
            } else {
                holder.mTvJob.setVisibility(View.VISIBLE);
                holder.mDividerLine.setVisibility(View.VISIBLE);
            }
            holder.mTvJob.setText(data.major);
        } else if (_data instanceof WorkExperience) {
            WorkExperience exp = (WorkExperience) _data;
            holder.mTvJob.setText(exp.position);
            if (TextUtils.isEmpty(exp.position)) {
                holder.mTvJob.setVisibility(View.GONE);
                holder.mDividerLine.setVisibility(View.GONE);
            } else {
                holder.mTvJob.setVisibility(View.VISIBLE);
                holder.mDividerLine.setVisibility(View.VISIBLE);
            }
            // Work entries put spaces around the dash, so the same numbers give "2015 - 2018".
            holder.mTvTime.setText(exp.startDate + " - " + (exp.endDate == 0 ? "至今" : exp.endDate));
            holder.mTvDesc.setText(exp.workContent);
            holder.mTvSpall.setVisibility(View.VISIBLE);
            holder.mTvDesc.setVisibility(View.VISIBLE);
            holder.mTvCompany.setText(exp.company);
        }
        // The separator is hidden under the last item
        holder.mLine.setVisibility(_position < getCount() - 1 ? View.VISIBLE : View.GONE);
    }
}
