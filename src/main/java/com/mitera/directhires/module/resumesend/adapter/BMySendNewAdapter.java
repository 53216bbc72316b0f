/*
 * Fills each row of a list of received resumes from a ResumeGeekInfo. It shows text fields, a send
 * tip and an unlock tag, then picks exactly one status panel. showLock chooses between the unlock
 * panel and the status-driven panels (pending, handled, declined, expired). Countdown text is
 * zero-padded by bindEndTimeCountdown, and the two progress helpers place a marker icon along the
 * bar. Clicks are sent to four optional listener interfaces set by the owner. The checkMode flag
 * switches unlock rows into a selection mode whose state is stored in info.isDelockCheck.
 */
package com.mitera.directhires.module.resumesend.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseHolderAdapter;
import com.mitera.directhires.module.resumesend.entity.ResumeGeekInfo;
import com.mitera.directhires.utils.ActionReporter;
import com.mitera.directhires.utils.image.ImageUrlHelper;
import com.mitera.directhires.views.CusProgressBar;

public class BMySendNewAdapter extends BaseHolderAdapter<ResumeGeekInfo, BMySendNewAdapter.ViewHolder> {

    /**
     * Read only inside bindStatus, and only for showLock == 1 rows. A change through setCheckMode
     * therefore shows only when rows are bound again.
     */
    private boolean checkMode = false;
    /**
     * Written by selectItem on every item lookup, so it holds the last index asked for, not
     * necessarily the row the user acted on.
     */
    private int position;

    /**
     * Each listener may be null. Every click handler checks for null first and silently does
     * nothing when no listener is set.
     */
    private OnDealClickListener dealListener;
    private OnDialInterviewClickListener dialInterviewListener;
    private OnDealDeblockClickListener dealDeblockListener;
    private OnCheckClickListener checkListener;

    @Override
    protected void bindItem(final ViewHolder viewHolder, final ResumeGeekInfo info) {
        viewHolder.tvJobTitle.setText(info.jobName);
        viewHolder.ivPic.setImageURI((ImageUrlHelper.toUri(info.headerTiny)));
        viewHolder.tvName.setText(info.name);
        // Joined with " / ", for example "F / 25 / BA". A null field prints as the word null, by
        // Java string concatenation.
        viewHolder.tvBaseInfo.setText(info.genderDesc + " / " + info.age + " / " + info.degreeDes);
        // Adds a fixed label prefix ahead of the server-formatted createTimeStr. The time itself
        // is not formatted here.
        viewHolder.tvResumeSendTime.setText("投递时间：" + info.createTimeStr);

        viewHolder.tvDistance.setText(info.cityAddr + " · " + info.distanceDesc);

        //仅当sendStatus为1时显示提醒，其余时候均隐藏
        if (info.sendStatus == 1) {
            viewHolder.tvSendInterviewTip.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvSendInterviewTip.setVisibility(View.GONE);
        }

        //若当前已解锁查看了,则显示已解锁tag和解锁时间，lockStatus为0时均隐藏
        if (info.lockStatus == 1) {
            viewHolder.tvDelockTagTop.setVisibility(View.VISIBLE);
            viewHolder.tvDelockTimeTip.setVisibility(View.VISIBLE);
            viewHolder.tvDelockTimeTip.setText(info.unlockTimeDesc);
        } else if (info.lockStatus == 0) {
            viewHolder.tvDelockTagTop.setVisibility(View.GONE);
            viewHolder.tvDelockTimeTip.setVisibility(View.GONE);
        }
        bindStatus(viewHolder, info);
    }

    /**
     * 设置状态
     */
    private void bindStatus(final ViewHolder viewHolder, final ResumeGeekInfo info) {
        // Unlock mode shows only rlDeblock and hides the four status panels. The countdown hours
        // decide the deal button: endTimeHH 72 gives "72" and hides it, while 5 gives "05" and
        // shows it.
        if (info.showLock == 1) {
            viewHolder.rlDeblock.setVisibility(View.VISIBLE);
            viewHolder.rlUndo.setVisibility(View.GONE);
            viewHolder.rlEpired.setVisibility(View.GONE);
            viewHolder.rlDoneOk.setVisibility(View.GONE);
            viewHolder.rlDoneNotOk.setVisibility(View.GONE);
            String[] result = bindEndTimeCountdown(viewHolder, info, viewHolder.tvTimeOverDeblock);
            if (result[0].equals("72")) {
                viewHolder.tvGoDealDeblock.setVisibility(View.GONE);
            } else {
                viewHolder.tvGoDealDeblock.setVisibility(View.VISIBLE);
            }

            // Must come after the visibility calls so the deblock bar is measured inside a visible
            // panel. It may also raise info.schedule from 0 to 1.
            bindDeblockProgress(viewHolder, info);

            // A new listener is attached on every bind, replacing the old one, so a click always
            // acts on the info from the latest bind of this row.
            viewHolder.tvGoDealDeblock.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dealDeblockListener != null) {
                        dealDeblockListener.onClick(info);
                    }
                }
            });

            // Runs after the countdown check on purpose. In selection mode the deal button is
            // hidden whatever the countdown said, and the checkbox image reflects the stored
            // isDelockCheck.
            if (checkMode) {
                //选中模式
                viewHolder.ivCheckbox.setVisibility(View.VISIBLE);
                viewHolder.tvGoDealDeblock.setVisibility(View.GONE);
                if (info.isDelockCheck) {
                    viewHolder.ivCheckbox.setImageResource(R.mipmap.brush_delete_on);
                } else {
                    viewHolder.ivCheckbox.setImageResource(R.mipmap.brush_delete_check);
                }
            } else {
                viewHolder.ivCheckbox.setVisibility(View.GONE);
            }


            // Attached even when checkMode is off, though the box is then hidden. A tap flips
            // info.isDelockCheck on the data item itself, so the choice survives rebinding.
            // checkListener then receives the item with its new state.
            viewHolder.ivCheckbox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (info.isDelockCheck) {
                        viewHolder.ivCheckbox.setImageResource(R.mipmap.brush_delete_check);
                        info.isDelockCheck = false;
                    } else {
                        viewHolder.ivCheckbox.setImageResource(R.mipmap.brush_delete_on);
                        info.isDelockCheck = true;
                    }

                    if (checkListener != null) {
                        checkListener.onClick(info);
                    }

                }
            });

        } else if (info.showLock == 0) {

            // Non-unlock rows never show the checkbox, whatever checkMode is. A showLock value
            // other than 0 or 1 changes no panel at all.
            viewHolder.ivCheckbox.setVisibility(View.GONE);
            viewHolder.tvGoDealDeblock.setVisibility(View.VISIBLE);

            if (info.status == 0) {//待处理
                viewHolder.rlUndo.setVisibility(View.VISIBLE);
                viewHolder.rlEpired.setVisibility(View.GONE);
                viewHolder.rlDoneOk.setVisibility(View.GONE);
                viewHolder.rlDoneNotOk.setVisibility(View.GONE);
                viewHolder.rlDeblock.setVisibility(View.GONE);
                // The pending countdown goes into tvTimeSurplus. Only an exact "00:00:00", for
                // example endTimeHH, MM and SS all 0, hides tvGoDeal. Any non-zero part keeps it
                // visible.
                String[] result = bindEndTimeCountdown(viewHolder, info, viewHolder.tvTimeSurplus);
                if (result[0].equals("00") && result[1].equals("00") && result[2].equals("00")) {
                    viewHolder.tvGoDeal.setVisibility(View.GONE);
                } else {
                    viewHolder.tvGoDeal.setVisibility(View.VISIBLE);
                }

                bindUndoProgress(viewHolder, info);

                // The "resume_settle" action is reported only when a dealListener exists, with
                // geekUserId and jobId turned to strings.
                viewHolder.tvGoDeal.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dealListener != null) {
                            dealListener.onClick(info);
                            ActionReporter.postActionWithTwoParams("resume_settle", info.geekUserId + "", info.jobId + "");
                        }
                    }
                });
            } else if (info.status == 1) {//已处理
                viewHolder.rlUndo.setVisibility(View.GONE);
                viewHolder.rlEpired.setVisibility(View.GONE);
                viewHolder.rlDoneOk.setVisibility(View.VISIBLE);
                viewHolder.rlDoneNotOk.setVisibility(View.GONE);
                viewHolder.rlDeblock.setVisibility(View.GONE);

                // Both buttons share one listener. The type argument is 0 for tvGoDial and 1 for
                // tvGoInterview, and this is how the receiver tells them apart.
                viewHolder.tvGoDial.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dialInterviewListener != null) {
                            dialInterviewListener.onClick(info, 0);
                        }
                    }
                });
                viewHolder.tvGoInterview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dialInterviewListener != null) {
                            dialInterviewListener.onClick(info, 1);
                        }
                    }
                });
            } else if (info.status == 2) {//已处理
                // Shows only the declined panel, with no listeners or countdown.
                viewHolder.rlUndo.setVisibility(View.GONE);
                viewHolder.rlEpired.setVisibility(View.GONE);
                viewHolder.rlDoneOk.setVisibility(View.GONE);
                viewHolder.rlDoneNotOk.setVisibility(View.VISIBLE);
                viewHolder.rlDeblock.setVisibility(View.GONE);
            } else if (info.status == 3) {//已过期

                // The expired bar is reset to 0 progress and disabled, and its icon is shown.
                // schedule plays no part here.
                viewHolder.rlUndo.setVisibility(View.GONE);
                viewHolder.rlEpired.setVisibility(View.VISIBLE);
                viewHolder.rlDoneOk.setVisibility(View.GONE);
                viewHolder.rlDoneNotOk.setVisibility(View.GONE);
                viewHolder.rlDeblock.setVisibility(View.GONE);

                viewHolder.seekBarExpired.setProgress(0);
                viewHolder.seekBarExpired.setEnabled(false);
                viewHolder.seekBarExpired.iconView.setVisibility(View.VISIBLE);
            }

        }
    }

    //显示剩余时间，并返回补零后的时、分、秒
    private String[] bindEndTimeCountdown(final ViewHolder viewHolder, final ResumeGeekInfo info, TextView tvTimeSurplus) {
        String HH, MM, SS;
        String[] result = {"", "", ""};

        if (info.endTimeHH < 10) {
            HH = "0" + info.endTimeHH;
        } else {
            HH = info.endTimeHH + "";
        }

        if (info.endTimeMM < 10) {
            MM = "0" + info.endTimeMM;
        } else {
            MM = info.endTimeMM + "";
        }


        if (info.endTimeSS < 10) {
            SS = "0" + info.endTimeSS;
        } else {
            SS = info.endTimeSS + "";
        }

        tvTimeSurplus.setText(HH + ":" + MM + ":" + SS);

        result[0] = HH;
        result[1] = MM;
        result[2] = SS;

        return result;

    }

    //待处理进度条
    private void bindUndoProgress(ViewHolder viewHolder, ResumeGeekInfo info) {
        // A schedule of 0 is written back to the item as 1, so the bar never shows empty and later
        // binds see 1. The icon moves only when the bar has a measured width and schedule is
        // positive. Its margin is width × schedule / 100 in integer math: 600 px at 25 gives 150.
        if (info.schedule == 0) {
            info.schedule = 1;
        }
        viewHolder.seekBarUndo.setProgress(info.schedule);
        if (viewHolder.seekBarUndo.progressBar.getWidth() * info.schedule > 0) {
            viewHolder.seekBarUndo.iconView.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.seekBarUndo.iconView.getLayoutParams();
            layoutParams.leftMargin = viewHolder.seekBarUndo.progressBar.getWidth() * info.schedule / 100;
            viewHolder.seekBarUndo.iconView.setLayoutParams(layoutParams);
        }
    }

    //解锁进度条
    private void bindDeblockProgress(ViewHolder viewHolder, ResumeGeekInfo info) {
        // Works like bindUndoProgress but on seekBarDeblock. It shares info.schedule, so either
        // helper's 0-to-1 change is seen by the other.
        if (info.schedule == 0) {
            info.schedule = 1;
        }
        viewHolder.seekBarDeblock.setProgress(info.schedule);
        if (viewHolder.seekBarDeblock.progressBar.getWidth() * info.schedule > 0) {
            viewHolder.seekBarDeblock.iconView.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.seekBarDeblock.iconView.getLayoutParams();
            layoutParams.leftMargin = viewHolder.seekBarDeblock.progressBar.getWidth() * info.schedule / 100;
            viewHolder.seekBarDeblock.iconView.setLayoutParams(layoutParams);
        }
    }


    public void setCheckListener(OnCheckClickListener checkListener) {
        this.checkListener = checkListener;
    }

    public void setDealDeblockListener(OnDealDeblockClickListener dealDeblockListener) {
        this.dealDeblockListener = dealDeblockListener;
    }

    public void setDialInterviewListener(OnDialInterviewClickListener dialInterviewListener) {
        this.dialInterviewListener = dialInterviewListener;
    }

    public void setDealListener(OnDealClickListener dealListener) {
        this.dealListener = dealListener;
    }

    /**
     * Takes effect only for rows bound after this call.
     */
    public void setCheckMode(boolean checkMode) {
        this.checkMode = checkMode;
    }


    /**
     * Its fields are filled by ButterKnife when it is built and stay set for as long as the holder
     * lives. The adapter never unbinds them.
     */
    static class ViewHolder {
        @BindView(R.id.tv_job_title)
        TextView tvJobTitle;
        @BindView(R.id.iv_pic)
        SimpleDraweeView ivPic;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_baseInfo)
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

        @BindView(R.id.rl_deblock)
        RelativeLayout rlDeblock;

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
        @BindView(R.id.tv_delock_tag_top)
        TextView tvDelockTagTop;
        @BindView(R.id.tv_go_deal_deblock)
        TextView tvGoDealDeblock;
        @BindView(R.id.tv_time_over_deblock)
        TextView tvTimeOverDeblock;
        @BindView(R.id.iv_checkbox)
        ImageView ivCheckbox;
        @BindView(R.id.seek_bar_deblock)
        CusProgressBar seekBarDeblock;
        @BindView(R.id.tv_delock_time_tip)
        TextView tvDelockTimeTip;

        /**
         * ButterKnife.bind resolves this class's view binder and assigns every annotated field
         * from view. It throws if a required view is missing.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    protected ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.b_my_send_new_item;
    }

    public interface OnCheckClickListener {
        void onClick(ResumeGeekInfo info);
    }

    public interface OnDealDeblockClickListener {
        void onClick(ResumeGeekInfo info);
    }

    /**
     * type is 0 when the dial button is tapped and 1 for the interview button.
     */
    public interface OnDialInterviewClickListener {
        void onClick(ResumeGeekInfo info, int type);
    }

    public interface OnDealClickListener {
        void onClick(ResumeGeekInfo info);
    }

    /**
     * Records pos, then casts the base adapter's item to ResumeGeekInfo.
     */
    public ResumeGeekInfo selectItem(int pos) {
        this.position = pos;
        return (ResumeGeekInfo) super.getItem(pos);
    }

    @Override
    public Object getItem(int position) {
        return selectItem(position);
    }
}
