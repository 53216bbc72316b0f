/*
 * Lists credit tasks as rows with an icon, a title, a description, and either an action button or
 * a done label. bindData uses isClick to choose which of the two shows and stores the task as the
 * button's tag. A tap, delivered to onclick through the view binder's listener, reads that tag
 * back. Depending on the task type, onclick reports an action and opens CreditPromoteAct with the
 * context given to the constructor.
 */
package com.mitera.directhires.module.credit.adapter;

import android.content.Context;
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
import com.mitera.directhires.module.credit.activity.CreditPromoteAct;
import com.mitera.directhires.module.credit.entity.CreditTaskItem;
import com.mitera.directhires.utils.ActionReporter;

public class CreditStrategyAdapter extends BaseListAdapter<CreditTaskItem, CreditStrategyAdapter.CreditStrategyViewHolder> {

    /**
     * Used only to start CreditPromoteAct from a tap, and held for the adapter's lifetime.
     */
    private Context context;

    public CreditStrategyAdapter(Context context) {
        this.context = context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_credit_strategy_row;
    }

    @Override
    protected CreditStrategyViewHolder createViewHolder(View convertView) {
        return new CreditStrategyViewHolder(convertView);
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
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindData(CreditTaskItem task, int position) {
            // A null or empty picImg leaves the icon as it was instead of parsing an empty URI.
            if (!TextUtils.isEmpty(task.getPicImg())) {
                mIvStrategyIc.setImageURI(Uri.parse(task.getPicImg()));
            }
            mTvStrategyName.setText(task.getTitle());
            mTvStrategyDes.setText(task.getDesc());

            // The tag is reset on every bind so a reused row's button points at its current task.
            // onclick depends on this tag.
            mTvGoComplete.setTag(task);
            // Both branches show buttonTitle: on the button when isClick is true, and on the done
            // label otherwise.
            if (task.isClick()) {
                mTvGoComplete.setVisibility(View.VISIBLE);
                mTvAlreadyComplete.setVisibility(View.GONE);
                mTvGoComplete.setText(task.getButtonTitle());
            } else {
                mTvGoComplete.setVisibility(View.GONE);
                mTvAlreadyComplete.setVisibility(View.VISIBLE);
                mTvAlreadyComplete.setText(task.getButtonTitle());
            }
        }

        @OnClick(R.id.tv_go_complete)
        public void onclick(View view) {
            CreditTaskItem task = (CreditTaskItem) view.getTag();
            // Type 1 opens CreditPromoteAct with 0 and type 2 opens it with 1, each after
            // reporting complete_misssion with the type as text. Any other type does nothing.
            switch (task.getType()) {
                case 1:
                    ActionReporter.postActionWithParam("complete_misssion", "1");
                    CreditPromoteAct.start(context, 0);
                    break;
                case 2:
                    ActionReporter.postActionWithParam("complete_misssion", "2");
                    CreditPromoteAct.start(context, 1);
                    break;
            }
        }

    }

}
