/*
 * List adapter for the job picker grid: the base adapter is given the row layout and a holder
 * factory, and each holder shows one LevelBean's name.
 */
package com.mitera.directhires.module.geekCmpGuide.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseListAdapter;
import com.mitera.directhires.base.BaseViewHolder;
import com.mitera.directhires.module.my.entity.LevelBean;

public class JobSelectAdapter extends BaseListAdapter {
    @Override
    protected BaseViewHolder createViewHolder(View view) {
        return new JobHolderView(view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_guide_job_select;
    }

    static class JobHolderView extends BaseViewHolder<LevelBean> {
        @BindView(R.id.tv_name)
        TextView mTvName;

        JobHolderView(View v) {
            // Binding here fills mTvName before bindData can be called on this holder.
            ButterKnife.bind(this, v);
        }

        @Override
        public void bindData(LevelBean bean, int position) {
            mTvName.setText(bean.name);
        }
    }
}
