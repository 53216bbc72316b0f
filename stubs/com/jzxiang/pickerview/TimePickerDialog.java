// Stands in for com.jzxiang.pickerview.TimePickerDialog of the jzxiang TimePickerDialog (as the app's copy
// of it has it, with its limit fields; no registry serves it): a small working date/time picker on the
// kankan wheel stand-in.
package com.jzxiang.pickerview;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

/**
 * A dialog of three wheels (year, month, day; or day, hour, minute) between the builder's minimum and
 * maximum. 确定 hands the picked time to the callback, kept within those bounds and, where the limit flag of
 * its kind is on, within the limit fields (0 is no limit).
 */
public class TimePickerDialog extends DialogFragment {

    /** Keeps a picked date within {@link #minDateLimit}..{@link #maxDateLimit}. */
    public boolean limitDate;
    /** Keeps a picked time within {@link #minTimeLimit}..{@link #maxTimeLimit}. */
    public boolean limitTime;
    /** The earliest date that may be picked while {@link #limitDate} is on; 0 for none. */
    public long minDateLimit;
    /** The latest date that may be picked while {@link #limitDate} is on; 0 for none. */
    public long maxDateLimit;
    /** The earliest time that may be picked while {@link #limitTime} is on; 0 for none. */
    public long minTimeLimit;
    /** The latest time that may be picked while {@link #limitTime} is on; 0 for none. */
    public long maxTimeLimit;

    private Type type = Type.YEAR_MONTH_DAY;
    private long minMillseconds;
    private long maxMillseconds;
    private boolean cyclic;
    private OnDateSetListener callBack;
    private WheelView first;
    private WheelView second;
    private WheelView third;
    /** The days of the day wheel (DAY_HOUR_MIN), each at its 00:00. */
    private final List<Calendar> days = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(getContext());
        TextView cancel = barText("取消", Gravity.START);
        TextView sure = barText("确定", Gravity.END);
        bar.addView(cancel, new LinearLayout.LayoutParams(0, dp(44), 1));
        bar.addView(sure, new LinearLayout.LayoutParams(0, dp(44), 1));
        root.addView(bar);
        LinearLayout wheels = new LinearLayout(getContext());
        first = wheel(wheels);
        second = wheel(wheels);
        third = wheel(wheels);
        root.addView(wheels);

        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(clamp(System.currentTimeMillis()));
        Calendar min = calendar(minMillseconds);
        Calendar max = calendar(maxMillseconds);
        if (type == Type.YEAR_MONTH_DAY) {
            first.setViewAdapter(new NumberAdapter(min.get(Calendar.YEAR), max.get(Calendar.YEAR), "年"));
            second.setViewAdapter(new NumberAdapter(1, 12, "月"));
            first.setCurrentItem(now.get(Calendar.YEAR) - min.get(Calendar.YEAR));
            second.setCurrentItem(now.get(Calendar.MONTH));
            refreshDaysOfMonth();
            third.setCurrentItem(now.get(Calendar.DAY_OF_MONTH) - 1);
            first.addChangingListener((wheel, oldValue, newValue) -> refreshDaysOfMonth());
            second.addChangingListener((wheel, oldValue, newValue) -> refreshDaysOfMonth());
        } else {
            Calendar day = (Calendar) min.clone();
            startOfDay(day);
            while (!day.after(max)) {
                days.add((Calendar) day.clone());
                day.add(Calendar.DAY_OF_MONTH, 1);
            }
            first.setViewAdapter(new DayAdapter());
            second.setViewAdapter(new NumberAdapter(0, 23, "时"));
            third.setViewAdapter(new NumberAdapter(0, 59, "分"));
            Calendar today = (Calendar) now.clone();
            startOfDay(today);
            for (int i = 0; i < days.size(); i++) {
                if (days.get(i).getTimeInMillis() == today.getTimeInMillis()) {
                    first.setCurrentItem(i);
                }
            }
            second.setCurrentItem(now.get(Calendar.HOUR_OF_DAY));
            third.setCurrentItem(now.get(Calendar.MINUTE));
        }

        cancel.setOnClickListener(v -> dismiss());
        sure.setOnClickListener(v -> {
            long picked = clamp(pickedMillseconds());
            dismiss();
            if (callBack != null) {
                callBack.onDateSet(TimePickerDialog.this, picked);
            }
        });
        return root;
    }

    /** The time the wheels stand at. */
    private long pickedMillseconds() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        if (type == Type.YEAR_MONTH_DAY) {
            calendar.set(calendar(minMillseconds).get(Calendar.YEAR) + first.getCurrentItem(),
                    second.getCurrentItem(), third.getCurrentItem() + 1);
        } else {
            calendar.setTimeInMillis(days.isEmpty() ? minMillseconds
                    : days.get(first.getCurrentItem()).getTimeInMillis());
            calendar.set(Calendar.HOUR_OF_DAY, second.getCurrentItem());
            calendar.set(Calendar.MINUTE, third.getCurrentItem());
        }
        return calendar.getTimeInMillis();
    }

    /** Keeps a time within the builder's bounds and, where on, the limit fields. */
    private long clamp(long millseconds) {
        long min = minMillseconds;
        long max = maxMillseconds;
        if (limitDate) {
            min = minDateLimit > 0 ? Math.max(min, minDateLimit) : min;
            max = maxDateLimit > 0 ? Math.min(max, maxDateLimit) : max;
        }
        if (limitTime) {
            min = minTimeLimit > 0 ? Math.max(min, minTimeLimit) : min;
            max = maxTimeLimit > 0 ? Math.min(max, maxTimeLimit) : max;
        }
        if (max > 0 && millseconds > max) {
            millseconds = max;
        }
        if (millseconds < min) {
            millseconds = min;
        }
        return millseconds;
    }

    private void refreshDaysOfMonth() {
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(calendar(minMillseconds).get(Calendar.YEAR) + first.getCurrentItem(), second.getCurrentItem(), 1);
        int current = third.getCurrentItem();
        third.setViewAdapter(new NumberAdapter(1, month.getActualMaximum(Calendar.DAY_OF_MONTH), "日"));
        third.setCurrentItem(current);
    }

    private static Calendar calendar(long millseconds) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millseconds);
        return calendar;
    }

    private static void startOfDay(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    private WheelView wheel(LinearLayout parent) {
        WheelView wheel = new WheelView(getContext());
        wheel.setVisibleItems(5);
        parent.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    private TextView barText(String text, int gravity) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextSize(16);
        view.setTextColor(0xFF333333);
        view.setGravity(gravity | Gravity.CENTER_VERTICAL);
        view.setPadding(dp(16), 0, dp(16), 0);
        return view;
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    /** Rows of plain text, centred. */
    private abstract class TextAdapter extends AbstractWheelTextAdapter {
        TextAdapter() {
            super(TimePickerDialog.this.getContext(), 0, 0);
        }

        @Override
        public View getItem(int index, View convertView, ViewGroup parent) {
            View view = super.getItem(index, convertView, parent);
            if (view instanceof TextView) {
                ((TextView) view).setGravity(Gravity.CENTER);
                ((TextView) view).setTextColor(0xFF333333);
                view.setPadding(0, dp(10), 0, dp(10));
            }
            return view;
        }
    }

    /** The numbers from..to, two digits, with a unit. */
    private class NumberAdapter extends TextAdapter {
        private final int from;
        private final int to;
        private final String unit;

        NumberAdapter(int from, int to, String unit) {
            this.from = from;
            this.to = to;
            this.unit = unit;
        }

        @Override
        protected CharSequence getItemText(int index) {
            return String.format(Locale.CHINA, "%02d%s", from + index, unit);
        }

        @Override
        public int getItemsCount() {
            return Math.max(0, to - from + 1);
        }
    }

    /** The days between the bounds. */
    private class DayAdapter extends TextAdapter {
        @Override
        protected CharSequence getItemText(int index) {
            return new SimpleDateFormat("MM月dd日", Locale.CHINA).format(days.get(index).getTime());
        }

        @Override
        public int getItemsCount() {
            return days.size();
        }
    }

    /** Builds a {@link TimePickerDialog}. */
    public static class Builder {
        private final TimePickerDialog dialog = new TimePickerDialog();

        public Builder setType(Type type) {
            dialog.type = type;
            return this;
        }

        /** The earliest time the wheels offer. */
        public Builder setMinMillseconds(long millseconds) {
            dialog.minMillseconds = millseconds;
            return this;
        }

        /** The latest time the wheels offer. */
        public Builder setMaxMillseconds(long millseconds) {
            dialog.maxMillseconds = millseconds;
            return this;
        }

        public Builder setCallBack(OnDateSetListener callBack) {
            dialog.callBack = callBack;
            return this;
        }

        /** Whether the wheels run round (kept; these wheels stop at their ends). */
        public Builder setCyclic(boolean cyclic) {
            dialog.cyclic = cyclic;
            return this;
        }

        public TimePickerDialog build() {
            return dialog;
        }
    }
}
