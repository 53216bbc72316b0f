/*
 * Fills one row of a list of sent applications from a SendItem and switches the row between three
 * layouts by status. bindItem first sets the shared text fields and then picks a state. Status 0
 * shows the countdown and progress bar, 1 and 2 show a result icon with a label and tip, and 3
 * shows the expired block. Rows are reused, so each show*State method sets the visibility of every
 * widget it toggles, which keeps widgets from a previous item's state from showing.
 * createViewHolder and getLayoutId override the base adapter's hooks for the row layout and its
 * holder.
 */
package com.mitera.directhires.module.resumesend.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseHolderAdapter;
import com.mitera.directhires.views.CusProgressBar;

import net.api.SendListResponse;

public class GMySendAdapter extends BaseHolderAdapter<SendListResponse.SendItem, GMySendAdapter.ViewHolder> {

    @Override
    protected void bindItem(ViewHolder holder, SendListResponse.SendItem data) {
        holder.mTvTime.setText(data.createTimeStr);
        holder.mTvDistance.setText(data.distanceDesc);
        holder.mTvArea.setText(data.cityAddr);
        // When job is null, job type and salary are cleared so no text from an earlier item stays
        // on the row.
        if (data.job != null) {
            holder.mTvJobType.setText(data.job.kindDesc);
            holder.mTvMoneyStr.setText(data.job.salaryDesc);
        } else {
            holder.mTvJobType.setText("");
            holder.mTvMoneyStr.setText("");
        }
        holder.mTvShopName.setText(data.companyName);
        holder.mJobName.setText(data.jobName);
        // A status outside 0 to 3 falls to default and changes none of the state widgets, so such
        // a row keeps whatever state its reused view last showed.
        switch (data.status) {
            case 0:
                // For status 0 the countdown text and progress are filled first, and
                // showWaitingState then makes those views visible.
                bindEndTime(holder, data);
                bindProgress(holder, data);
                holder.showWaitingState();
                break;
            case 1:
                holder.showResultState();
                //合适
                holder.mIvStatus.setImageResource(R.mipmap.ic_send_result_suitable);
                holder.mTvStatus.setText("合适");
                holder.mTvStatus.setTextColor(Color.parseColor("#7ED321"));
                holder.mTvTip.setText("主动联系招聘方更容易获得面试机会");
                break;
            case 2:
                holder.showResultState();
                //不合适
                holder.mIvStatus.setImageResource(R.mipmap.ic_send_result_unsuitable);
                holder.mTvStatus.setText("不合适");
                holder.mTvStatus.setTextColor(Color.parseColor("#ff5151"));
                holder.mTvTip.setText("别灰心，继续加油！更好的工作在等你");
                break;
            case 3:
                // Status 3 sets the progress icon visible directly and disables the bar, without
                // going through bindProgress.
                holder.mProgressBar.iconView.setVisibility(View.VISIBLE);
                holder.showExpiredState();
                holder.mTvTip.setText("招聘方未在24小时内回应您的投递");
                holder.mProgressBar.setEnabled(false);

                break;
            default:
                break;
        }
    }

    /**
     * Places the bar's icon at the point that schedule marks, reading schedule as a percentage of
     * the bar's pixel width. For example, a width of 300 and a schedule of 40 give 12000, so the
     * icon sits 120 px from the left.
     */
    private void bindProgress(ViewHolder holder, SendListResponse.SendItem data) {
        holder.mProgressBar.setProgress(data.schedule);
        // The product is 0 before the bar has been laid out (width 0) or when schedule is 0. In
        // that case the icon is hidden and its margin reset.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.mProgressBar.iconView
                .getLayoutParams();
        if ((holder.mProgressBar.progressBar.getWidth() * data.schedule) > 0) {
            holder.mProgressBar.iconView.setVisibility(View.VISIBLE);
            params.leftMargin = (holder.mProgressBar.progressBar.getWidth() * data.schedule) / 100;
        } else {
            holder.mProgressBar.iconView.setVisibility(View.GONE);
            params.leftMargin = 0;
        }
        // Setting the params back on the icon is what makes the changed margin and visibility take
        // effect.
        holder.mProgressBar.iconView.setLayoutParams(params);
    }

    /**
     * Formats the end time as HH:MM:SS and zero-pads each part below 10, so 9, 5 and 30 become
     * "09:05:30". No part is clamped, so an hour of 100 or more prints with three digits.
     */
    private void bindEndTime(ViewHolder holder, SendListResponse.SendItem data) {
        String HH;
        if (data.endTimeHH < 10) {
            HH = "0" + data.endTimeHH;
        } else {
            HH = "" + data.endTimeHH;
        }
        String MM;
        if (data.endTimeMM < 10) {
            MM = "0" + data.endTimeMM;
        } else {
            MM = "" + data.endTimeMM;
        }
        String SS;
        if (data.endTimeSS < 10) {
            SS = "0" + data.endTimeSS;
        } else {
            SS = "" + data.endTimeSS;
        }
        holder.mTv2.setText(HH + ":" + MM + ":" + SS);
    }

    @Override
    protected ViewHolder createViewHolder(View contentView) {
        return new ViewHolder(contentView);
    }

    @Override
    protected int getLayoutId() {
        // This row layout must contain every id that the ViewHolder binds, or binding fails when a
        // row is created.
        return R.layout.item_g_my_send;
    }

    /**
     * Holds the widgets of one row, filled through ButterKnife in the constructor, and switches
     * the row between the waiting, result and expired layouts.
     */
    static class ViewHolder {
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.job_name)
        TextView mJobName;
        @BindView(R.id.tv_job_type)
        TextView mTvJobType;
        @BindView(R.id.tv_distance)
        TextView mTvDistance;
        @BindView(R.id.tv_money_str)
        TextView mTvMoneyStr;
        @BindView(R.id.tv_area)
        TextView mTvArea;
        @BindView(R.id.tv_shop_name)
        TextView mTvShopName;
        @BindView(R.id.iv_status)
        ImageView mIvStatus;
        @BindView(R.id.tv)
        TextView mTv;
        @BindView(R.id.tv_status)
        TextView mTvStatus;
        @BindView(R.id.tv_tip)
        TextView mTvTip;
        @BindView(R.id.progress_bar)
        CusProgressBar mProgressBar;
        @BindView(R.id.tv_1)
        TextView mTv1;
        @BindView(R.id.tv_2)
        TextView mTv2;
        @BindView(R.id.tv_time_status)
        TextView mTvTimeStatus;
        @BindView(R.id.lin_expired)
        View mLinExpired;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * 初始化
         */
        public void showWaitingState() {
            // Waiting state shows the progress bar, the countdown labels mTv1 and mTv2 and the
            // waiting badge, and hides the result and expired widgets.
            mProgressBar.setVisibility(View.VISIBLE);
            mTvTimeStatus.setVisibility(View.VISIBLE);
            mTvTimeStatus.setBackgroundResource(R.drawable.bg_send_status_waiting);
            mTvTimeStatus.setText("等待回应");
            mIvStatus.setVisibility(View.GONE);
            mTv.setVisibility(View.GONE);
            mTvStatus.setVisibility(View.GONE);
            mTvTip.setVisibility(View.GONE);
            mTv1.setVisibility(View.VISIBLE);
            mTv2.setVisibility(View.VISIBLE);
            mLinExpired.setVisibility(View.GONE);
        }

        /**
         * 合适、不合适
         */
        public void showResultState() {
            // Result state hides the progress bar and countdown and shows the icon, status and
            // tip, which bindItem fills right after this call.
            mProgressBar.setVisibility(View.GONE);
            mTvTimeStatus.setVisibility(View.GONE);
            mTvTimeStatus.setBackgroundResource(R.drawable.bg_send_status_waiting);
            mTvTimeStatus.setText("等待回应");

            mLinExpired.setVisibility(View.GONE);
            mIvStatus.setVisibility(View.VISIBLE);
            mTv.setVisibility(View.VISIBLE);
            mTvStatus.setVisibility(View.VISIBLE);
            mTvTip.setVisibility(View.VISIBLE);

            mTv1.setVisibility(View.GONE);
            mTv2.setVisibility(View.GONE);
        }

        /**
         * 过期
         */
        public void showExpiredState() {
            // Expired state keeps the progress bar visible and shows the expired block under the
            // expired badge, and it hides the tip and countdown.
            mTvTimeStatus.setBackgroundResource(R.drawable.bg_send_status_expired);
            mTvTimeStatus.setText("已过期");
            mTvTimeStatus.setVisibility(View.VISIBLE);
            mProgressBar.setVisibility(View.VISIBLE);
            mTvTip.setVisibility(View.GONE);
            mLinExpired.setVisibility(View.VISIBLE);

            mIvStatus.setVisibility(View.GONE);
            // mTv is set to INVISIBLE rather than GONE, so it still takes its space in the layout
            // while the other result widgets collapse.
            mTv.setVisibility(View.INVISIBLE);
            mTvStatus.setVisibility(View.GONE);


            mTv1.setVisibility(View.GONE);
            mTv2.setVisibility(View.GONE);
        }
    }
}
