/*
 * Lists interview time slots, one row per InterviewAssist, using the item_interview_assist_time
 * layout. The base adapter asks for the layout id and for a view holder per row. The holder binds
 * its views with ButterKnife and, in bindData, turns the item's start and end strings into a
 * month-day label, a weekday name and an "HH:mm-HH:mm" range. An item flagged as last shows a
 * second container in place of the time block.
 */
package com.mitera.directhires.module.main.adapter;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseListAdapter;
import com.mitera.directhires.base.BaseViewHolder;
import com.mitera.directhires.module.main.entity.InterviewAssist;
import com.mitera.directhires.utils.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class InterviewAssistAdapter extends BaseListAdapter<InterviewAssist, InterviewAssistAdapter.InterviewAssistTimeViewHolder> {

    @Override
    protected InterviewAssistTimeViewHolder createViewHolder(View itemView) {
        return newTimeViewHolder(itemView);
    }

    /**
     * createViewHolder delegates here, so a subclass can override this method to supply a
     * different holder.
     */
    protected InterviewAssistTimeViewHolder newTimeViewHolder(View itemView) {
        return new InterviewAssistTimeViewHolder(itemView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_interview_assist_time;
    }

    class InterviewAssistTimeViewHolder extends BaseViewHolder<InterviewAssist> {

        @BindView(R.id.tv_date)
        TextView mTvDate;
        @BindView(R.id.tv_definite_time)
        TextView mTvDefiniteTime;
        @BindView(R.id.cl_interview_time)
        ConstraintLayout mClInterviewTime;
        @BindView(R.id.tv_week)
        TextView mTvWeek;
        @BindView(R.id.cl_other_interview_time)
        ConstraintLayout mClOtherInterviewTime;

        InterviewAssistTimeViewHolder(View itemView) {
            // The view fields are filled by this call and stay null until it runs.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindData(InterviewAssist item, int position) {
            StringBuilder date = new StringBuilder();
            String startTime = "";
            String endTime = "";
            // Both times are required. Without them the date is empty, the range reads "-", and
            // the week label is cleared.
            mTvWeek.setText("");
            if (item.getStartTime() != null && item.getEndTime() != null) {
                // Both times must parse with the "yyyyMMdd HH:mm" pattern; only the HH:mm part of
                // each is shown in the range.
                Date startD = DateUtils.parseDate(item.getStartTime(), new SimpleDateFormat("yyyyMMdd HH:mm"));
                Calendar calendar = Calendar.getInstance();
                // The calendar is set from the start time only, so the date label and weekday come
                // from the start even if the end falls on another day.
                calendar.setTime(startD);
                startTime = DateUtils.formatDate(startD, new SimpleDateFormat("HH:mm"));
                Date endD = DateUtils.parseDate(item.getEndTime(), new SimpleDateFormat("yyyyMMdd HH:mm"));
                endTime = DateUtils.formatDate(endD, new SimpleDateFormat("HH:mm"));
                // Calendar.MONTH counts from 0, so one is added; a start on the 5th of March has
                // MONTH 2 and gives "3月5日".
                date.append(calendar.get(Calendar.MONTH) + 1).append("月")
                        .append(calendar.get(Calendar.DAY_OF_MONTH)).append("日");

                mTvWeek.setText(DateUtils.getWeekdayName(calendar));
                mTvWeek.setText(DateUtils.getWeekdayName(calendar));
            }
            mTvDate.setText(date.toString());
            // With both times, a start of "… 14:30" and an end of "… 16:00" read "14:30-16:00".
            mTvDefiniteTime.setText(String.format("%s-%s", startTime, endTime));
            // Both branches set both containers, so exactly one is visible and a recycled row
            // never keeps the previous item's visibility.
            if (item.isLastItem()) {
                mClInterviewTime.setVisibility(View.GONE);
                mClOtherInterviewTime.setVisibility(View.VISIBLE);
            } else {
                mClInterviewTime.setVisibility(View.VISIBLE);
                mClOtherInterviewTime.setVisibility(View.GONE);
            }
        }
    }
}
