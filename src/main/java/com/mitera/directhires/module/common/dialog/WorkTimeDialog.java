package com.mitera.directhires.module.common.dialog;

import android.content.Context;

import com.mitera.directhires.module.common.picker.WheelPickerDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks a part-time job seeker's working time: which days (工作日 1, 双休日 2, 全时段 3), a start
 * clock and an end clock, by the half hour. The end runs from half an hour after the start to the
 * start on the next day ("次日 …"). The times are handed on as HHmm numbers (a next-day end plus
 * 2400) and as their texts.
 */
public class WorkTimeDialog extends WheelPickerDialog {

    /** Told the picked time. */
    public interface WorkTimeListener {
        void onTimeSelected(String startTime, String endTime, String startClockTxt, String endClockTxt, int partTimeStatus);
    }

    static final String[] STATUS = {"工作日", "双休日", "全时段"};
    private WorkTimeListener listener;

    public WorkTimeDialog(Context context) {
        super(context);
        setTitle("工作时间");
    }

    public void setOnTimeListener(WorkTimeListener listener) {
        this.listener = listener;
    }

    public void setOutsideCancelable(boolean cancelable) {
        setCanceledOnTouchOutside(cancelable);
    }

    /** The clock text of half-hour slot {@code slot} (0 is 00:00, 47 is 23:30). */
    static String clock(int slot) {
        int h = slot / 2;
        return (h < 10 ? "0" : "") + h + (slot % 2 == 0 ? ":00" : ":30");
    }

    /** The half-hour slot of a clock text ("当日 18:00" or "06:00"); 0 when unreadable. */
    static int slot(String text) {
        if (text == null) {
            return 0;
        }
        String t = text.replace("当日", "").replace("次日", "").trim();
        int colon = t.indexOf(':');
        if (colon < 0) {
            return 0;
        }
        try {
            return Integer.parseInt(t.substring(0, colon).trim()) * 2 + (Integer.parseInt(t.substring(colon + 1).trim()) >= 30 ? 1 : 0);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The end texts for a start slot: later slots of the same day, then next-day slots up to the start. */
    static List<String> ends(int start) {
        List<String> list = new ArrayList<>();
        for (int s = start + 1; s < 48; s++) {
            list.add("当日 " + clock(s));
        }
        for (int s = 0; s <= start; s++) {
            list.add("次日 " + clock(s));
        }
        return list;
    }

    /** Starts the wheels on these values (status 1 to 3; 0 keeps 工作日). */
    public void setTime(String startClock, String endClock, int status) {
        int start = slot(startClock);
        boolean nextDay = endClock != null && endClock.startsWith("次日");
        int end = slot(endClock);
        int endRow = nextDay ? 47 - start + end : end - start - 1;
        setInitial(Math.max(0, status - 1), start, Math.max(0, endRow));
    }

    public boolean isDialogShowing() {
        return isShowing();
    }

    public void showDialog() {
        show();
    }

    @Override
    protected int columnCount() {
        return 3;
    }

    @Override
    protected List<String> columnData(int column, int[] selected) {
        List<String> rows = new ArrayList<>();
        if (column == 0) {
            for (String s : STATUS) {
                rows.add(s);
            }
        } else if (column == 1) {
            for (int s = 0; s < 48; s++) {
                rows.add(clock(s));
            }
        } else {
            rows = ends(selected[1]);
        }
        return rows;
    }

    @Override
    protected void onConfirm(int[] selected) {
        if (listener == null) {
            return;
        }
        int start = selected[1];
        String endText = ends(start).get(selected[2]);
        int end = slot(endText);
        int startValue = (start / 2) * 100 + (start % 2) * 30;
        int endValue = (end / 2) * 100 + (end % 2) * 30 + (endText.startsWith("次日") ? 2400 : 0);
        listener.onTimeSelected(String.valueOf(startValue), String.valueOf(endValue), clock(start), endText, selected[0] + 1);
    }
}
