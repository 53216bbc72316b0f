/*
 * Builds a three-column picker of day, hour and minute wheels inside an inflated layout and
 * reports every wheel change to a registered listener. The constructor fills the three label
 * lists, inflates the container layout, then builds the wheels once and adds them. The lists and
 * selected indices must be ready before buildWheelView runs, because each wheel receives its items
 * and starting index there. The selected strings and indices are shared by all three wheel
 * callbacks, so a change on one wheel reports the last known values of the other two.
 * setSelectedTime moves existing wheels to matching labels, so it relies on the constructor having
 * built them.
 */
package com.mitera.directhires.views;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.mitera.directhires.R;
import com.mitera.picker.common.LineConfig;
import com.mitera.picker.widget.WheelListView;

import java.util.ArrayList;

public class PartJobWorkTimeSelectTimeLayout2 extends LinearLayout {
    protected Context context;
    private LinearLayout wheelLayout;
    private View rootView;
    private LinearLayout wheelContainer;

    private WheelListView dayWheel;
    private WheelListView hourWheel;
    private WheelListView minuteWheel;

    private LineConfig lineConfig;

    private ArrayList<String> dayList = new ArrayList<>();
    private ArrayList<String> hourList = new ArrayList<>();
    private ArrayList<String> minuteList = new ArrayList<>();

    private int minMonth = 1;
    private int minDay = 1;
    private int maxMonth = 12;
    private int maxDay = 31;

    /**
     * Hold labels exactly as the wheels show them, suffix included; they stay null until a wheel
     * reports a change or setSelectedTime assigns them.
     */
    private String selectedDay;
    private String selectedHour;
    private String selectedMinute;

    /**
     * Start at 0, which is the position each wheel is first set to in buildWheelView.
     */
    private int selectedDayIndex;
    private int selectedHourIndex;
    private int selectedMinuteIndex;

    OnTimeSelectListener timeSelectListener;


    public PartJobWorkTimeSelectTimeLayout2(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public PartJobWorkTimeSelectTimeLayout2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    private View buildWheelView() {
        // The wheel row is created only on the first call; later calls return the same cached
        // layout.
        if (wheelLayout == null) {
            wheelLayout = new LinearLayout(context);
            wheelLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            wheelLayout.setOrientation(LinearLayout.VERTICAL);
            wheelLayout.setGravity(Gravity.RIGHT);

            LinearLayout linearLayout = new LinearLayout(context);
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout.setGravity(Gravity.CENTER);
            // A weight sum of 3, with each wheel at width 0 and weight 1, splits the row into
            // three equal columns; the one params object is shared by all three wheels.
            linearLayout.setWeightSum(3);
            LayoutParams wheelParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
            wheelParams.weight = 1;

            dayWheel = new WheelListView(context);
            hourWheel = new WheelListView(context);
            minuteWheel = new WheelListView(context);

            dayWheel.setLayoutParams(wheelParams);
            dayWheel.setLineConfig(lineConfig);
            dayWheel.setCanLoop(false);
            dayWheel.setItems(dayList, selectedDayIndex);
            dayWheel.setOnWheelChangeListener(new WheelListView.OnWheelChangeListener() {
                @Override
                public void onItemSelected(int position, String s) {
                    selectedDayIndex = position;
                    selectedDay = s;
                    if (timeSelectListener != null) {
                        // Hour and minute labels lose their suffix before reporting, e.g. "08时"
                        // becomes "08" and "30分" becomes "30"; a wheel that has not reported yet
                        // still has a null string, which TextUtils.isEmpty lets through as null
                        // instead of calling replace on it.
                        timeSelectListener.onTimeSelected(selectedDayIndex, selectedDay, selectedHourIndex, TextUtils.isEmpty(selectedHour) ? selectedHour : selectedHour.replace("时", ""), selectedMinuteIndex, TextUtils.isEmpty(selectedMinute) ? selectedMinute : selectedMinute.replace("分", ""));
                    }
                }
            });

            linearLayout.addView(dayWheel);

            hourWheel.setLayoutParams(wheelParams);
            hourWheel.setLineConfig(lineConfig);
            hourWheel.setCanLoop(false);
            hourWheel.setItems(hourList, selectedHourIndex);
            hourWheel.setOnWheelChangeListener(new WheelListView.OnWheelChangeListener() {
                @Override
                public void onItemSelected(int position, String s) {
                    selectedHourIndex = position;
                    selectedHour = s;
                    if (timeSelectListener != null) {
                        timeSelectListener.onTimeSelected(selectedDayIndex, selectedDay, selectedHourIndex, TextUtils.isEmpty(selectedHour) ? selectedHour : selectedHour.replace("时", ""), selectedMinuteIndex, TextUtils.isEmpty(selectedMinute) ? selectedMinute : selectedMinute.replace("分", ""));
                    }
                }
            });

            linearLayout.addView(hourWheel);

            minuteWheel.setLayoutParams(wheelParams);
            minuteWheel.setLineConfig(lineConfig);
            minuteWheel.setCanLoop(false);
            minuteWheel.setItems(minuteList, selectedMinuteIndex);
            minuteWheel.setOnWheelChangeListener(new WheelListView.OnWheelChangeListener() {
                @Override
                public void onItemSelected(int position, String s) {
                    selectedMinuteIndex = position;
                    selectedMinute = s;
                    if (timeSelectListener != null) {
                        timeSelectListener.onTimeSelected(selectedDayIndex, selectedDay, selectedHourIndex, TextUtils.isEmpty(selectedHour) ? selectedHour : selectedHour.replace("时", ""), selectedMinuteIndex, TextUtils.isEmpty(selectedMinute) ? selectedMinute : selectedMinute.replace("分", ""));
                    }
                }
            });

            linearLayout.addView(minuteWheel);

            wheelLayout.addView(linearLayout);
        }
        return wheelLayout;
    }

    private void initView(Context context) {
        lineConfig = new LineConfig();
        // Colour of the divider lines drawn by each wheel.
        lineConfig.setColor(Color.parseColor("#e5e5e5"));

        // The lists must be filled here, before buildWheelView hands them to the wheels as their
        // items.
        if (dayList.size() == 0) {
            initDayData();
        }
        if (hourList.size() == 0) {
            initHourData();
        }
        if (minuteList.size() == 0) {
            initMinuteData();
        }

        if (rootView == null) {
            // Inflating with this view as root attaches the layout to it, so the container lookup
            // runs inside this view.
            rootView = LayoutInflater.from(this.context).inflate(R.layout.layout_timer_picker_log, this);
            wheelContainer = rootView.findViewById(R.id.ll_wheelview_container);
        }

        wheelContainer.addView(buildWheelView());
    }


    private void initDayData() {
        dayList.clear();
        // Two day labels, so the day index is 0 or 1.
        dayList.add("今日");
        dayList.add("次日");
    }


    private void initHourData() {
        this.hourList.clear();
        // Gives 24 labels whose index equals the hour, zero-padded below 10: i = 7 yields "07时", i
        // = 15 yields "15时".
        for (int i = 0; i < 24; i++) {
            if (i >= 0 && i <= 9) {
                this.hourList.add("0" + i + "时");

            } else {
                this.hourList.add("" + i + "时");
            }
        }
    }

    private void initMinuteData() {
        minuteList.clear();
        // Two half-hour steps: index 0 is minute 00 and index 1 is minute 30.
        minuteList.add("00分");
        minuteList.add("30分");
    }


    /**
     * Arguments must be non-null and match list labels exactly, suffix included, e.g. "08时"; a
     * label with no match leaves that index and wheel where they were, while the string field
     * still takes the new value.
     */
    public void setSelectedTime(String date, String hour, String minute) {
        this.selectedDay = date;
        this.selectedHour = hour;
        this.selectedMinute = minute;
        for (int i = 0; i < dayList.size(); i++) {
            String dayStr = dayList.get(i);
            if (this.selectedDay.equals(dayStr)) {
                this.selectedDayIndex = i;
                dayWheel.setSelectedIndex(selectedDayIndex);
                break;
            }
        }

        for (int i = 0; i < hourList.size(); i++) {
            String hourStr = hourList.get(i);
            if (this.selectedHour.equals(hourStr)) {
                this.selectedHourIndex = i;
                hourWheel.setSelectedIndex(selectedHourIndex);
                break;
            }
        }


        for (int j = 0; j < dayList.size(); j++) {
            String minuteStr = minuteList.get(j);
            if (this.selectedMinute.equals(minuteStr)) {
                this.selectedMinuteIndex = j;
                minuteWheel.setSelectedIndex(selectedMinuteIndex);
                break;
            }
        }
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        timeSelectListener = listener;
    }

    /**
     * Receives the day label unchanged, but the hour and minute strings with their suffix removed,
     * next to the wheel indices.
     */
    public interface OnTimeSelectListener {
        void onTimeSelected(int day, String dayStr,
                            int hour, String hourStr,
                            int minute, String minuteStr);

    }
}
