/*
 * Shows a two-wheel picker for a span of years. The start wheel lists the current year downwards
 * for yearRange + 1 years, then one extra "以前" row. The end wheel lists a "至今" row, then years
 * from the current year down to the chosen start year, and is rebuilt whenever the start wheel
 * turns. The label builders also set startIndex and endIndex as side effects, so they must run in
 * the order the constructor uses. A context that implements TimeRangeListener receives the
 * confirmed start and end years, or the cancel.
 */
package com.mitera.directhires.views.keyword;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mitera.directhires.R;
import com.mitera.directhires.utils.DateUtils;
import com.mitera.directhires.views.MTextView;
import com.mitera.directhires.views.ViewDialog;
import com.monch.lbase.util.LText;

import kankan.wheel.widget.WheelView;

public class TimeRangePickerDialog implements View.OnClickListener {

    private Context context;

    private TimeRangeListener listener;

    private ViewDialog dialog;

    private View contentView;

    private WheelView startWheel;

    private WheelView endWheel;

    private String[] startLabels;

    private String[] endLabels;

    public TimeRangePickerDialog(Context context, int yearRange, int startTime, int endTime) {
        if (context instanceof TimeRangeListener) {
            this.listener = (TimeRangeListener) context;
        }

        this.context = context;

        // For example, yearRange 10 gives pastIndex 11: rows 0 to 10 hold the current year Y down
        // to Y-10, and row 11 is the "以前" row labelled Y-10.
        pastIndex = yearRange + 1;// 比指定区间往前多一个

        // Every label and the confirm arithmetic count back from this value, so it is set before
        // either builder runs.
        currentYear = DateUtils.getCurrentYear();

        // 大于10000时截取前四位作为年份
        if (startTime > 10000) startTime = LText.getInt((startTime + "").substring(0, 4));

        // Values such as 201905 become 2019; an endTime of 0 is kept and later selects the "至今"
        // row.
        if (endTime > 10000) endTime = LText.getInt((endTime + "").substring(0, 4));

        // Reuses the two-wheel level picker layout, giving a left wheel for the start and a right
        // wheel for the end.
        contentView = LayoutInflater.from(context).inflate(R.layout.g_level_picker, null);
        MTextView titleView = contentView.findViewById(R.id.tv_title);
        titleView.setText("时间段");

        startWheel = contentView.findViewById(R.id.wv_level_left);
        // Sets startIndex, which the end-wheel build on the next lines and the start wheel's
        // initial row both read.
        startLabels = buildStartLabels(startTime);
        TextWheelAdapter adapterLeft = new TextWheelAdapter(context, startLabels);

        endWheel = contentView.findViewById(R.id.wv_level_right);
        // Only this first build looks for endTime; rebuilds after a turn pass false and leave
        // endIndex alone.
        endLabels = buildEndLabels(startIndex, true, endTime);
        TextWheelAdapter adapterRight = new TextWheelAdapter(context, endLabels);


        startWheel.addChangingListener(new kankan.wheel.widget.OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                endLabels = buildEndLabels(newValue, false, 0);
                populateWheel(endWheel, endLabels);
            }
        });

        startWheel.setVisibleItems(5);
        startWheel.setWheelBackground(R.drawable.bg_wheel_bg);
        startWheel.setWheelForeground(R.drawable.b_wheel_val);
        startWheel.setDrawShadows(false);
        startWheel.setViewAdapter(adapterLeft);
        startWheel.setCurrentItem(startIndex);

        endWheel.setVisibleItems(5);
        endWheel.setWheelBackground(R.drawable.bg_wheel_bg);
        endWheel.setWheelForeground(R.drawable.b_wheel_val);
        endWheel.setDrawShadows(false);
        endWheel.setViewAdapter(adapterRight);
        endWheel.setCurrentItem(endIndex);

        contentView.findViewById(R.id.fl_cancel).setOnClickListener(this);
        contentView.findViewById(R.id.fl_ok).setOnClickListener(this);
    }

    /**
     * A new adapter for the new labels, then back to row 0, the "至今" row.
     */
    private void populateWheel(WheelView wheel, String[] items) {
        TextWheelAdapter adapter = new TextWheelAdapter(context, items);
        wheel.setViewAdapter(adapter);
        wheel.setCurrentItem(0);
    }

    private int currentYear;

    private int pastIndex;

    private int startIndex;

    private int endIndex;

    /**
     * Row i is year Y-i, and the last row is the "以前" row. startIndex becomes the first row whose
     * year is at or before startTime, e.g. Y-2 when startTime is Y-2. If no row qualifies, such as
     * for a startTime of 0, startIndex keeps its earlier value, 0 on the first build.
     */
    private String[] buildStartLabels(int startTime) {
        boolean hasFind = false;
        String[] labels = new String[pastIndex + 1];
        for (int i = 0; i < labels.length; i++) {
            if (i != pastIndex) {
                labels[i] = (currentYear - i) + "";
            } else {
                labels[i] = (currentYear - pastIndex + 1) + "以前";
            }

            if (!hasFind && currentYear - i <= startTime) {
                startIndex = i;
                hasFind = true;
            }

        }
        return labels;
    }

    /**
     * Row 0 is "至今" and row i ≥ 1 is year Y-i+1. A year row startPos gives startPos + 2 rows
     * ending at the start year; e.g. startPos 2 gives "至今", Y, Y-1, Y-2. The "以前" row gives
     * pastIndex rows. When findEnd is set, endTime 0 picks row 0; otherwise the row equal to
     * endTime is picked, and endIndex is left unchanged if none matches.
     */
    private String[] buildEndLabels(int startPos, boolean findEnd, int endTime) {
        int len;

        if (startPos != pastIndex) {
            startPos = startPos + 1;
            len = startPos + 1;
        } else {
            len = pastIndex;
        }

        boolean hasFind = false;
        String[] labels = new String[len];
        for (int i = 0; i < labels.length; i++) {
            if (i != 0) {
                labels[i] = (currentYear - i + 1) + "";
            } else {
                labels[i] = "至今";
            }

            if (findEnd) {
                if (!hasFind) {
                    if (endTime == 0) {
                        endIndex = 0;
                        hasFind = true;
                    } else {
                        if (currentYear - i + 1 == endTime) {
                            endIndex = i;
                            hasFind = true;
                        }
                    }
                }
            }
        }
        return labels;
    }

    private void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public void show() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }

        dialog = new ViewDialog(context, R.style.g_date_wheeldialog, contentView);
        dialog.setAnimStyle(R.style.b_animation_sys);
        dialog.show(true);
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            int id = v.getId();

            if (id == R.id.fl_cancel) {
                listener.onCancel();
            } else if (id == R.id.fl_ok) {
                int startPos = startWheel.getCurrentItem();
                int endPos = endWheel.getCurrentItem();
                // The "以前" row reports Y - pastIndex, one year older than its label; e.g. Y-11 for
                // a label of Y-10.
                int start = startPos == pastIndex ? currentYear - pastIndex : LText.getInt(startLabels[startPos]);
                // The "至今" row is reported as -1; any other row is parsed from its label.
                int end = endPos == 0 ? -1 : LText.getInt(endLabels[endPos]);

                listener.onConfirm(start, end);
            }
        }
        // Runs on either button whether or not a listener exists.
        dismissDialog();
    }

    /**
     * A null or empty label array becomes one null row, so the wheel always has at least one row.
     */
    private static class TextWheelAdapter extends kankan.wheel.widget.adapters.AbstractWheelTextAdapter {
        private String[] items;

        protected TextWheelAdapter(Context context, String[] items) {
            super(context, R.layout.g_wheel_text_view, 0);

            if (items == null) {
                items = new String[1];
            }
            if (items != null && items.length == 0) {
                items = new String[1];
            }
            this.items = items;
            setItemTextResource(R.id.tv_name);
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            return super.getItem(index, cachedView, parent);
        }

        @Override
        protected CharSequence getItemText(int i) {
            return items[i];
        }

        @Override
        public int getItemsCount() {
            return items.length;
        }
    }

    /**
     * Both methods are abstract, so any context used as a listener must implement both.
     */
    public interface TimeRangeListener {
        public void onCancel();

        public void onConfirm(int start, int end);
    }

}
