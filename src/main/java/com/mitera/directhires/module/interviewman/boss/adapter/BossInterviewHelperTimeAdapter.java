/*
 * Lists interview-helper time entries, each shown as a row with every slot's month and day, the
 * start-to-end clock range of the first slot, and a delete icon. The base adapter supplies the row
 * layout and builds a holder per row, then calls bindItem, which hands the item to that holder.
 * Dates of expired slots are struck through and greyed by formatDateSpans, using the text position
 * where the last expired date ends. Delete taps go to whatever listener was set through
 * setClickListener.
 */
package com.mitera.directhires.module.interviewman.boss.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseHolderAdapter;
import com.mitera.directhires.utils.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import net.api.InterviewHelperApi.AssistantSlot;
import net.api.InterviewHelperApi.InterviewHelperTime;

public class BossInterviewHelperTimeAdapter extends BaseHolderAdapter<InterviewHelperTime, BossInterviewHelperTimeAdapter.InterviewHelperTimeViewHolder> {
    /**
     * Read at tap time, so a listener set after rows are bound still receives their delete clicks;
     * while it is null, taps do nothing.
     */
    private OnDeleteClickListener clickListener;

    public interface OnDeleteClickListener {
        void onClick(View v, InterviewHelperTime item);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_boss_interview_helper_time;
    }

    @Override
    protected InterviewHelperTimeViewHolder createViewHolder(View v) {
        return new InterviewHelperTimeViewHolder(v);
    }

    @Override
    protected void bindItem(InterviewHelperTimeViewHolder viewHolder, InterviewHelperTime item) {
        viewHolder.bind(item);
    }

    public void setClickListener(OnDeleteClickListener mListener) {
        this.clickListener = mListener;
    }

    class InterviewHelperTimeViewHolder {
        @BindView(R.id.tv_date)
        TextView mTvDate;
        @BindView(R.id.tv_definite_time)
        TextView mTvDefiniteTime;
        @BindView(R.id.iv_delete)
        ImageView ivDelete;

        public InterviewHelperTimeViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * Builds the date list as "M月D日" entries joined by "、" and records in expired the text
         * length right after the last slot whose expired flag is 1, so 0 means no slot is expired.
         */
        public void bind(final InterviewHelperTime item) {
            List<AssistantSlot> assistants = item.getAssistants();
            String startTime = "";
            String endTime = "";
            int expired = 0;
            StringBuilder data = new StringBuilder();
            // A null or empty slot list leaves the date text empty and the time range as "(-)".
            if (assistants != null && assistants.size() > 0) {
                Date startDate = DateUtils.parseDate(assistants.get(0).getStartTime(),
                        new SimpleDateFormat("yyyyMMdd HH:mm"));
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(startDate);
                // Only the first slot's start and end feed the range, each reformatted from
                // "yyyyMMdd HH:mm" to hours and minutes.
                startTime = DateUtils.formatDate(startDate, new SimpleDateFormat("HH:mm"));
                endTime = DateUtils.formatDate(DateUtils.parseDate(assistants.get(0).getEndTime(),
                        new SimpleDateFormat("yyyyMMdd HH:mm")), new SimpleDateFormat("HH:mm"));
                for (int i = 0; i < assistants.size(); i++) {
                    Date date = DateUtils.parseDate(assistants.get(i).getStartTime(),
                            new SimpleDateFormat("yyyyMMdd HH:mm"));
                    Calendar slotCalendar = Calendar.getInstance();
                    slotCalendar.setTime(date);
                    data.append(slotCalendar.get(Calendar.MONTH) + 1)
                            .append("月")
                            .append(slotCalendar.get(Calendar.DAY_OF_MONTH))
                            .append("日");
                    if (assistants.get(i).getExpired() == 1) {
                        // Taken after the date but before its separator, so it marks where that
                        // date ends; with slots on 3/5 (expired) and 3/6, it becomes 4, the length
                        // of "3月5日".
                        expired = data.length();
                    }
                    data.append("、");
                }
            }
            // drop the trailing separator
            if (data.length() > 0) {
                data.delete(data.length() - 1, data.length());
            }
            if (expired > 0) {
                mTvDate.setText(formatDateSpans(data, expired));
            } else {
                mTvDate.setText(data.toString());
            }
            mTvDefiniteTime.setText(String.format("(%s-%s)", startTime, endTime));
            // A new listener is set on every bind, so a recycled row reports the item it currently
            // shows.
            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != clickListener) {
                        clickListener.onClick(v, item);
                    }
                }
            });
        }
    }

    // Strikes through and greys out the dates before position, i.e. the expired ones.
    private SpannableString formatDateSpans(StringBuilder sbDate, int position) {
        String expiredText = sbDate.toString().substring(0, position);
        // With no separator the text is a single date and is used whole; otherwise the prefix up
        // to position is split into dates, and every one of them gets struck through, even a date
        // that was not itself flagged expired.
        String[] dates = sbDate.toString().contains("、") ? expiredText.split("、") : new String[]{sbDate.toString()};
        SpannableString sb = new SpannableString(sbDate);
        int start = 0;
        int end = 0;
        for (int i = 0, j = dates.length; i < j; i++) {
            // end already includes the previous date's separator, so start lands on the next
            // date's first character.
            start = end;
            end += dates[i].length();
            sb.setSpan(new StrikethroughSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The last struck date is greyed without a trailing separator only when it ends the
            // text; otherwise end moves one further so the grey also covers the following "、".
            // Example: "3月5日、3月6日" with position 4 strikes 0–4 and greys 0–5.
            if (i == dates.length - 1 && sbDate.length() <= position) {
                sb.setSpan(
                        new ForegroundColorSpan(Color.parseColor("#a3a3a3")),
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                end += 1;
                sb.setSpan(
                        new ForegroundColorSpan(Color.parseColor("#a3a3a3")),
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return sb;
    }

}
