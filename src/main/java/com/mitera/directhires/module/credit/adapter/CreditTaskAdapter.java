/*
 * List adapter that shows credit improvement tasks. The base adapter inflates item_credit_strategy
 * for each row and gets a holder from createViewHolder. The holder fills the icon, title,
 * description and button text from a CreditTaskItem. The item is stored as the tag of the button
 * view, so a tap reads that row's data without tracking its position, and it opens the task's URL
 * when one is given.
 */
package com.mitera.directhires.module.credit.adapter;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseListAdapter;
import com.mitera.directhires.base.BaseViewHolder;
import com.mitera.directhires.module.credit.entity.CreditTaskItem;
import com.mitera.directhires.utils.ShopZpUtil;

/**
 * description:信用提升任务适配器
 */

public class CreditTaskAdapter extends BaseListAdapter<CreditTaskItem, CreditTaskAdapter.CreditStrategyViewHolder> {

    @Override
    protected int getLayoutId() {
        return R.layout.item_credit_strategy;
    }

    /**
     * Delegates to createViewHolder, so both entry points yield the same CreditStrategyViewHolder
     * type.
     */
    protected BaseViewHolder onCreateViewHolder(View view) {
        return createViewHolder(view);
    }

    @Override
    protected CreditStrategyViewHolder createViewHolder(View view) {
        return new CreditStrategyViewHolder(view);
    }

    class CreditStrategyViewHolder extends BaseViewHolder<CreditTaskItem> {
        @BindView(R.id.iv_strategy_ic)
        SimpleDraweeView mIvStrategyIc;
        @BindView(R.id.tv_strategy_name)
        TextView mTvStrategyName;
        @BindView(R.id.tv_strategy_des)
        TextView mTvStrategyDes;
        @BindView(R.id.tv_go_complete)
        TextView mTvGoComplete;
        @BindView(R.id.tv_already_complete)
        TextView mTvAlreadyComplete;

        CreditStrategyViewHolder(View itemView) {
            // Fills the @BindView fields and the tv_go_complete click through the generated binder
            // for this holder.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindData(CreditTaskItem data, int position) {
            // A null picture string clears the image, because setImageURI(null) is passed instead
            // of a parsed Uri.
            mIvStrategyIc.setImageURI(data.getPicImg() == null ? null : Uri.parse(data.getPicImg()));
            mTvStrategyName.setText(data.getTitle());
            mTvStrategyDes.setText(data.getDesc());
            // The tag carries this row's item to onclick; it is replaced on each bind, so a
            // recycled row never opens the previous task.
            mTvGoComplete.setTag(data);
            // Each bind resets the button to visible and the completed label to gone, so a
            // recycled row does not keep the state of another row.
            mTvGoComplete.setVisibility(View.VISIBLE);
            mTvAlreadyComplete.setVisibility(View.GONE);
            mTvGoComplete.setText(data.getButtonTitle());
        }

        @OnClick(R.id.tv_go_complete)
        public void onclick(View view) {
            // The cast relies on bindData having set the tag to a CreditTaskItem before any tap.
            CreditTaskItem task = (CreditTaskItem) view.getTag();
            // A null or empty URL makes the tap do nothing.
            if (!TextUtils.isEmpty(task.getUrl())) {
                ShopZpUtil.openUrl(view.getContext(), task.getUrl());
            }
        }
    }
}
