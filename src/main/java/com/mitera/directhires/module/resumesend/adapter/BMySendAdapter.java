/*
 * Binds one ResumeSendListResponse.Item per row of the item_send_geek layout: candidate details,
 * send time, location, and a status-dependent action panel. getLayoutId and createViewHolder give
 * the row layout and the holder, and bindItem fills the holder for an item. bindItem chooses one
 * of four panels from item.status; the pending panel also gets a countdown and a positioned
 * progress marker. Taps are forwarded to dealListener or actionListener only when these are
 * non-null.
 */
package com.mitera.directhires.module.resumesend.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseHolderAdapter;
import com.mitera.directhires.utils.ActionReporter;
import com.mitera.directhires.utils.image.ImageUrlHelper;
import com.mitera.directhires.views.CusProgressBar;

import net.api.ResumeSendListResponse;

public class BMySendAdapter extends BaseHolderAdapter<ResumeSendListResponse.Item, BMySendAdapter.ViewHolder> {
    private OnDealClickListener dealListener;
    private OnActionClickListener actionListener;
    /**
     * Holds the last position passed to getSendItem. Since getItem also goes through getSendItem,
     * this is the most recent item lookup of either kind.
     */
    private int position;

    @Override
    protected int getLayoutId() {
        return R.layout.item_send_geek;
    }

    @Override
    protected ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void bindItem(final ViewHolder holder, final ResumeSendListResponse.Item item) {
        holder.tvJobTitle.setText(item.jobName);
        holder.ivPic.setImageURI(ImageUrlHelper.toUri(item.headerTiny));
        holder.tvName.setText(item.name);
        // Plain string concatenation, so a null gender or degree text shows up as the word null.
        holder.tvBaseInfo.setText(item.genderDesc + " / " + item.age + " / " + item.degreeDes);
        holder.tvResumeSendTime.setText("投递时间：" + item.createTimeStr);
        holder.tvDistance.setText(item.cityAddr + " · " + item.distanceDesc);
        // Any sendStatus other than 1 hides the tip. This also clears a tip left over from an
        // earlier binding of the same holder.
        if (item.sendStatus == 1) {
            holder.tvSendInterviewTip.setVisibility(View.VISIBLE);
        } else {
            holder.tvSendInterviewTip.setVisibility(View.GONE);
        }
        // Each branch sets all four panel visibilities explicitly. A status outside 0 to 3 matches
        // no branch and leaves the panels as this holder last showed them.
        if (item.status == 0) {
            holder.rlUndo.setVisibility(View.VISIBLE);
            holder.rlEpired.setVisibility(View.GONE);
            holder.rlDoneOk.setVisibility(View.GONE);
            holder.rlDoneNotOk.setVisibility(View.GONE);

            bindCountdown(holder, item);
            bindProgress(holder, item);
            // The listener is replaced on every bind so the closure refers to the current item.
            // The report is sent only after a non-null dealListener has handled the tap, with both
            // ids turned into strings.
            holder.tvGoDeal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dealListener != null) {
                        dealListener.onClick(item);
                        ActionReporter.report("resume_settle", item.geekUserId + "", item.jobId + "");
                    }
                }
            });
        } else if (item.status == 1) {
            holder.rlUndo.setVisibility(View.GONE);
            holder.rlEpired.setVisibility(View.GONE);
            holder.rlDoneOk.setVisibility(View.VISIBLE);
            holder.rlDoneNotOk.setVisibility(View.GONE);

            // Both buttons go to the same listener and differ only by the type argument: 0 for
            // tvGoDial and 1 for tvGoInterview.
            holder.tvGoDial.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (actionListener != null) {
                        actionListener.onClick(item, 0);
                    }
                }
            });
            holder.tvGoInterview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (actionListener != null) {
                        actionListener.onClick(item, 1);
                    }
                }
            });
        } else if (item.status == 2) {
            holder.rlUndo.setVisibility(View.GONE);
            holder.rlEpired.setVisibility(View.GONE);
            holder.rlDoneOk.setVisibility(View.GONE);
            holder.rlDoneNotOk.setVisibility(View.VISIBLE);
        } else if (item.status == 3) {
            holder.rlUndo.setVisibility(View.GONE);
            holder.rlEpired.setVisibility(View.VISIBLE);
            holder.rlDoneOk.setVisibility(View.GONE);
            holder.rlDoneNotOk.setVisibility(View.GONE);

            // The expired bar is always reset to zero and disabled, and its icon is shown no
            // matter what item.schedule holds.
            holder.seekBarExpired.setProgress(0);
            holder.seekBarExpired.setEnabled(false);
            holder.seekBarExpired.iconView.setVisibility(View.VISIBLE);
        }
    }

    // Shows the remaining time as zero-padded HH:MM:SS.
    private void bindCountdown(final ViewHolder holder, final ResumeSendListResponse.Item item) {
        String hour;
        // Left-pads to two digits only below 10. For example, 5 becomes "05", 12 stays "12", and
        // 100 or more prints all its digits.
        if (item.endTimeHH < 10) {
            hour = "0" + item.endTimeHH;
        } else {
            hour = item.endTimeHH + "";
        }
        String minute;
        if (item.endTimeMM < 10) {
            minute = "0" + item.endTimeMM;
        } else {
            minute = item.endTimeMM + "";
        }
        String second;
        if (item.endTimeSS < 10) {
            second = "0" + item.endTimeSS;
        } else {
            second = item.endTimeSS + "";
        }
        // For example, endTimeHH 5, endTimeMM 7 and endTimeSS 30 give "05:07:30".
        holder.tvTimeSurplus.setText(hour + ":" + minute + ":" + second);
    }

    // Sets the progress and moves the marker to the matching percentage of the bar width.
    private void bindProgress(final ViewHolder holder, final ResumeSendListResponse.Item item) {
        // The progress is set before the marker check, so the bar updates even when the marker
        // ends up hidden.
        holder.seekBarUndo.setProgress(item.schedule);
        // The marker is hidden while the bar has zero width, for example before layout, or
        // while schedule is 0.
        if ((holder.seekBarUndo.progressBar.getWidth() * item.schedule) > 0) {
            holder.seekBarUndo.iconView.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) holder.seekBarUndo.iconView.getLayoutParams();
            // schedule is treated as a percentage. Multiplying before dividing keeps precision
            // under integer math: width 400 and schedule 25 give 10000 / 100 = 100 px, while width
            // 333 and schedule 50 give 16650 / 100 = 166 px after truncation.
            lp.leftMargin = (holder.seekBarUndo.progressBar.getWidth() * item.schedule) / 100;
            holder.seekBarUndo.iconView.setLayoutParams(lp);
        } else {
            holder.seekBarUndo.iconView.setVisibility(View.GONE);
        }
    }

    public ResumeSendListResponse.Item getSendItem(int position) {
        // Every lookup, including ones through the getItem override below, overwrites the stored
        // position as a side effect.
        this.position = position;
        // The cast assumes every stored item is a ResumeSendListResponse.Item. Any other element
        // type fails here with a ClassCastException.
        return (ResumeSendListResponse.Item) super.getItem(position);
    }

    @Override
    public Object getItem(int position) {
        return getSendItem(position);
    }

    /**
     * Receives the tapped item from tvGoDeal in the pending panel.
     */
    public interface OnDealClickListener {
        void onClick(ResumeSendListResponse.Item item);
    }

    /**
     * type is 0 for tvGoDial and 1 for tvGoInterview, both shown only for status 1.
     */
    public interface OnActionClickListener {
        void onClick(ResumeSendListResponse.Item item, int type);
    }

    static class ViewHolder {
        @BindView(R.id.tv_job_title)
        TextView tvJobTitle;
        @BindView(R.id.iv_pic)
        SimpleDraweeView ivPic;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_base_info)
        TextView tvBaseInfo;
        @BindView(R.id.tv_resume_send_time)
        TextView tvResumeSendTime;
        @BindView(R.id.tv_distance)
        TextView tvDistance;
        @BindView(R.id.rl_undo)
        RelativeLayout rlUndo;
        @BindView(R.id.rl_epired)
        RelativeLayout rlEpired;
        @BindView(R.id.rl_done_ok)
        RelativeLayout rlDoneOk;
        @BindView(R.id.rl_done_not_ok)
        RelativeLayout rlDoneNotOk;
        @BindView(R.id.tv_time_surplus)
        TextView tvTimeSurplus;
        @BindView(R.id.tv_go_dial)
        TextView tvGoDial;
        @BindView(R.id.tv_go_interview)
        TextView tvGoInterview;
        @BindView(R.id.tv_go_deal)
        TextView tvGoDeal;
        @BindView(R.id.seek_bar_undo)
        CusProgressBar seekBarUndo;
        @BindView(R.id.seek_bar_expired)
        CusProgressBar seekBarExpired;
        @BindView(R.id.tv_send_interview_tip)
        TextView tvSendInterviewTip;

        ViewHolder(View view) {
            // Fills the annotated fields from view by their ids, through the ViewBinder defined
            // for this holder type.
            ButterKnife.bind(this, view);
        }
    }
}
