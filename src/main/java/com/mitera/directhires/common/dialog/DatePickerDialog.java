package com.mitera.directhires.common.dialog;

import android.content.Context;

import com.mitera.directhires.module.common.picker.WheelPickerDialog;
import com.mitera.picker.util.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Picks a birthday on three wheels (year, month, day; the days follow the picked month and leap
 * years). The wheels start on {@link #year}, {@link #month} (1 to 12) and {@link #day}; the years
 * run from 70 years ago to 16 years ago. The date is handed on as "yyyy-MM-dd".
 */
public class DatePickerDialog extends WheelPickerDialog {

    /** Told the picked date. */
    public interface DatePickListener {
        default void onDatePicked(String date) {
        }
    }

    static final int YOUNGEST = 16;
    static final int OLDEST = 70;
    public int year;
    public int month;
    public int day;
    private DatePickListener listener;
    private final int lastYear = Calendar.getInstance().get(Calendar.YEAR) - YOUNGEST;

    public DatePickerDialog(Context context) {
        super(context);
        year = lastYear - 4;
        month = 1;
        day = 1;
        setTitle("出生日期");
    }

    public void setListener(DatePickListener listener) {
        this.listener = listener;
    }

    /** Shows the wheels on the set date (kept within the years offered). */
    @Override
    public void show() {
        setInitial(Math.max(0, Math.min(OLDEST - YOUNGEST, year - firstYear())), month - 1, day - 1);
        super.show();
    }

    private int firstYear() {
        return lastYear - (OLDEST - YOUNGEST);
    }

    @Override
    protected int columnCount() {
        return 3;
    }

    @Override
    protected List<String> columnData(int column, int[] selected) {
        List<String> rows = new ArrayList<>();
        if (column == 0) {
            for (int y = firstYear(); y <= lastYear; y++) {
                rows.add(y + "年");
            }
        } else if (column == 1) {
            for (int m = 1; m <= 12; m++) {
                rows.add(DateUtils.toText(m) + "月");
            }
        } else {
            int days = DateUtils.daysInMonth(firstYear() + selected[0], selected[1] + 1);
            for (int d = 1; d <= days; d++) {
                rows.add(DateUtils.toText(d) + "日");
            }
        }
        return rows;
    }

    @Override
    protected void onConfirm(int[] selected) {
        if (listener != null) {
            listener.onDatePicked((firstYear() + selected[0]) + "-" + DateUtils.toText(selected[1] + 1) + "-" + DateUtils.toText(selected[2] + 1));
        }
    }
}
