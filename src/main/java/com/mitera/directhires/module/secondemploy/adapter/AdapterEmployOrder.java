/*
 * Lists employ orders in two row kinds chosen by order status, each with its own layout and
 * holder. getItemViewType maps status 2 to type 0 and any other status to type 1;
 * getLayoutIdForType and createViewHolderForType use that type to pick the layout and holder, and
 * bindItem hands the order to the holder's bind. Type 0 rows are filled with counts, times and
 * overflow notes, while type 1 rows store the order URL on tv_check so a click posts it as a
 * UrlEvent on the default EventBus.
 */
package com.mitera.directhires.module.secondemploy.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseHolderAdapter;
import com.mitera.directhires.module.secondemploy.model.UrlEvent;

import net.api.EmployOrderResponse;

import org.greenrobot.eventbus.EventBus;

public class AdapterEmployOrder extends BaseHolderAdapter<EmployOrderResponse.Data.OrderItem, AdapterEmployOrder.BaseViewHolder> {

    @Override
    public int getViewTypeCount() {
        // Must match the two values getItemViewType returns, 0 and 1.
        return 2;
    }

    // 状态为2的订单使用已完成的布局（类型0），其余为类型1
    @Override
    public int getItemViewType(int position) {
        // The cast assumes every item in the list is an OrderItem.
        EmployOrderResponse.Data.OrderItem model = (EmployOrderResponse.Data.OrderItem) getItem(position);
        if (model.status == 2) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    protected int getLayoutId() {
        // Layouts come from getLayoutIdForType; this single-layout hook returns 0.
        return 0;
    }

    @Override
    protected int getLayoutIdForType(int itemViewType) {
        if (itemViewType == 0) {
            // Type 0 is held by ViewHolderDone, so this layout must contain all eleven ids that
            // its binder requires.
            return R.layout.item_employ_order_ing;
        } else {
            return R.layout.item_employ_order_done;
        }
    }

    @Override
    protected BaseViewHolder createViewHolder(View convertView) {
        // Holders come from createViewHolderForType; this single-type hook returns null.
        return null;
    }

    @Override
    protected BaseViewHolder createViewHolderForType(View convertView, int itemViewType) {
        if (itemViewType == 0) {
            return new ViewHolderDone(convertView);
        } else {
            return new ViewHoldering(convertView);
        }
    }

    @Override
    protected void bindItem(BaseViewHolder viewHolder, EmployOrderResponse.Data.OrderItem model) {
        // Dispatches through the abstract bind, so the same call fills either holder kind.
        viewHolder.bind(model);
    }

    /**
     * Holder for status 2 orders, showing current and original counts plus optional overflow
     * notes.
     */
    static class ViewHolderDone extends BaseViewHolder<EmployOrderResponse.Data.OrderItem> {
        @BindView(R.id.tv_job) TextView mTvJob;                          // 职位
        @BindView(R.id.tv_salary) TextView mTvSalary;                      // 薪水
        @BindView(R.id.iv_type) ImageView mIvType;
        @BindView(R.id.tv_time) TextView mTvTime;
        @BindView(R.id.tv_show_time) TextView mTvShowTime;
        @BindView(R.id.tv_show_time_plus) TextView mTvShowTimePlus;
        @BindView(R.id.tv_care_count) TextView mTvCareCount;             // 被关注
        @BindView(R.id.tv_care_count_plus) TextView mTvCareCountPlus;
        @BindView(R.id.tv_will_count) TextView mTvWillCount;                 // 意向牛人数
        @BindView(R.id.tv_show_time_over) TextView mTvShowTimeOver;
        @BindView(R.id.tv_care_count_over) TextView mTvCareCountOver;


        ViewHolderDone(View view) {
            ButterKnife.bind(this, view);
        }

        @Override
        public void bind(EmployOrderResponse.Data.OrderItem model) {
            mTvJob.setText(model.jobTitle);
            mTvSalary.setText(model.salaryDesc);
            mTvTime.setText(model.startTimeStr2);
            mTvShowTime.setText(String.valueOf(model.exposureCount));
            // Formats the original count in parentheses, e.g. 15 becomes "(15)"; %d needs an
            // integral field or the call throws.
            mTvShowTimePlus.setText(String.format("(%d)", model.originalExposureCount));
            mTvShowTimeOver.setText(model.exposureOverStr);
            // Overflow notes are hidden when null or empty, so rows without a note take no space.
            mTvShowTimeOver.setVisibility(TextUtils.isEmpty(model.exposureOverStr) ? View.GONE : View.VISIBLE);
            mTvCareCount.setText(String.valueOf(model.jobAttentionCount));
            mTvCareCountPlus.setText(String.format("(%d)", model.originalJobAttentionCount));
            mTvCareCountOver.setText(model.jobAttentionOverStr);
            mTvCareCountOver.setVisibility(TextUtils.isEmpty(model.jobAttentionOverStr) ? View.GONE : View.VISIBLE);
            mTvWillCount.setText(String.valueOf(model.jobIntentionCount));
            // Types other than 1, 2 and 3 leave the icon unchanged.
            switch (model.type) {
                case 1:
                    mIvType.setImageResource(R.mipmap.ic_employ_order_type1);
                    break;
                case 2:
                    mIvType.setImageResource(R.mipmap.ic_employ_order_type2);
                    break;
                case 3:
                    mIvType.setImageResource(R.mipmap.ic_employ_order_type3);
                    break;
            }
        }
    }

    /**
     * Holder for orders whose status is not 2, offering a clickable view that opens the order URL.
     */
    public static class ViewHoldering extends BaseViewHolder<EmployOrderResponse.Data.OrderItem> {
        @BindView(R.id.tv_job) TextView mTvJob;                     // 职位
        @BindView(R.id.tv_salary) TextView mTvSalary;                 // 薪水
        @BindView(R.id.iv_type) ImageView mIvType;
        @BindView(R.id.tv_check) TextView mTvCheck;                    // 查看地址

        public ViewHoldering(View view) {
            ButterKnife.bind(this, view);
        }

        @Override
        public void bind(EmployOrderResponse.Data.OrderItem model) {
            mTvJob.setText(model.jobTitle);
            mTvSalary.setText(model.salaryDesc);
            // The URL rides on the view's tag so the click handler can read it without a reference
            // to the model.
            mTvCheck.setTag(model.url);
            switch (model.type) {
                case 1:
                    mIvType.setImageResource(R.mipmap.ic_employ_order_type1);
                    break;
                case 2:
                    mIvType.setImageResource(R.mipmap.ic_employ_order_type2);
                    break;
                case 3:
                    mIvType.setImageResource(R.mipmap.ic_employ_order_type3);
                    break;
            }
        }

        @OnClick
        public void onClick(View view) {
            Object tag = view.getTag();
            // Posts the URL stored by bind to the default EventBus, where any subscriber to
            // UrlEvent receives it.
            EventBus.getDefault().post(new UrlEvent(tag.toString()));
        }
    }


    /**
     * Common base so bindItem can call bind without knowing which holder it has.
     */
    public abstract static class BaseViewHolder<T> {
        public abstract void bind(T mode);
    }

}
