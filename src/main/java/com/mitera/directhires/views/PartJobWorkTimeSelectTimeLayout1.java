/*
 * Shows a three-wheel day/hour/minute picker and reports each wheel change to a
 * TimeSelectListener. The day wheel holds the single entry 今日, the hour wheel 24 entries from 00时
 * to 23时, and the minute wheel 00分 and 30分. The wheels are independent, so no list is rebuilt
 * after a change. Each listener stores its own index and string, then passes all three to the
 * callback with the 时 and 分 suffixes removed, while setSelectedTime matches the suffixed forms.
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

public class PartJobWorkTimeSelectTimeLayout1 extends LinearLayout {
    protected Context context;
    /**
     * Optional callback; each wheel listener checks it for null.
     */
    TimeSelectListener timeSelectListener;
    //变量
    //-1.数据
    //视窗
    private View contentView;
    private LinearLayout container;//容器
    private LinearLayout wheelLayout;//转轮view
    private LineConfig lineConfig;
    private WheelListView dayWheel;
    private WheelListView hourWheel;
    private WheelListView minuteWheel;
    /**
     * Indices start at 0 and the selected strings at null until a wheel reports or setSelectedTime
     * runs.
     */
    private int dayIndex;//选择项目
    private int hourIndex;//选择项目
    private int minuteIndex;//选择项目
    private String selectedDay;
    private String selectedHour;
    private String selectedMinute;
    //-2.视窗展示数据
    private ArrayList<String> days = new ArrayList<>();
    private ArrayList<String> hours = new ArrayList<>();
    private ArrayList<String> minutes = new ArrayList<>();
    //-3.范围
    private int startMonth = 1, startDay = 1;
    private int endMonth = 12, endDay = 31;

    /**
     * Hour and minute arrive without their suffix; null or empty values pass through unchanged, so
     * they can be null before the first selection.
     */
    public interface TimeSelectListener {
        void onTimeSelected(int dayIndex, String selectedDay,
                            int hourIndex, String selectedHour,
                            int minuteIndex, String selectedMinute);
    }

    /**
     * Both constructors build the lists and wheels at once, so setSelectedTime can be called right
     * after construction.
     */
    public PartJobWorkTimeSelectTimeLayout1(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public PartJobWorkTimeSelectTimeLayout1(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    //转轮
    private View createWheelLayout() {
        // Built once and reused; width 0 with weight 1 each out of weightSum 3 gives three equal
        // wheels sharing one LayoutParams object.
        if (this.wheelLayout == null) {
            this.wheelLayout = new LinearLayout(this.context);
            this.wheelLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            this.wheelLayout.setOrientation(LinearLayout.VERTICAL);
            this.wheelLayout.setGravity(Gravity.RIGHT);
            LinearLayout wheelLl = new LinearLayout(this.context);
            wheelLl.setOrientation(LinearLayout.HORIZONTAL);
            wheelLl.setGravity(Gravity.CENTER);
            wheelLl.setWeightSum(3);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
            params.weight = 1.0f;
            dayWheel = new WheelListView(this.context);
            hourWheel = new WheelListView(this.context);
            minuteWheel = new WheelListView(this.context);
            dayWheel.setLayoutParams(params);
            dayWheel.setLineConfig(this.lineConfig);
            dayWheel.setCanLoop(false);
            dayWheel.setItems(days, dayIndex);

            dayWheel.setOnWheelChangeListener(new WheelListView.OnWheelChangeListener() {

                // 选择的时候变化
                @Override
                public void onItemSelected(int position, String selected) {
                    dayIndex = position;
                    selectedDay = selected;
                    // TextUtils.isEmpty treats null as empty, so replace is never called on a null
                    // hour or minute.
                    if (timeSelectListener != null) {
                        timeSelectListener.onTimeSelected(dayIndex, selectedDay,
                                hourIndex, TextUtils.isEmpty(selectedHour) ? selectedHour : selectedHour.replace("时", ""),
                                minuteIndex, TextUtils.isEmpty(selectedMinute) ? selectedMinute : selectedMinute.replace("分", ""));
                    }
                }
            });
            wheelLl.addView(dayWheel);
            hourWheel.setLayoutParams(params);
            hourWheel.setLineConfig(this.lineConfig);
            hourWheel.setCanLoop(false);
            hourWheel.setItems(hours, hourIndex);

            hourWheel.setOnWheelChangeListener(new WheelListView.OnWheelChangeListener() {
                @Override
                public void onItemSelected(final int position, final String selected) {
                    hourIndex = position;
                    selectedHour = selected;
                    // Same callback shape as the day wheel; only the hour fields have just
                    // changed.
                    if (timeSelectListener != null) {
                        timeSelectListener.onTimeSelected(dayIndex, selectedDay,
                                hourIndex, TextUtils.isEmpty(selectedHour) ? selectedHour : selectedHour.replace("时", ""),
                                minuteIndex, TextUtils.isEmpty(selectedMinute) ? selectedMinute : selectedMinute.replace("分", ""));
                    }
                }
            });
            wheelLl.addView(hourWheel);
            minuteWheel.setLayoutParams(params);
            minuteWheel.setLineConfig(this.lineConfig);
            minuteWheel.setCanLoop(false);
            minuteWheel.setItems(minutes, minuteIndex);

            minuteWheel.setOnWheelChangeListener(new WheelListView.OnWheelChangeListener() {
                @Override
                public void onItemSelected(final int position, final String selected) {
                    minuteIndex = position;
                    selectedMinute = selected;
                    if (timeSelectListener != null) {
                        timeSelectListener.onTimeSelected(dayIndex, selectedDay,
                                hourIndex, TextUtils.isEmpty(selectedHour) ? selectedHour : selectedHour.replace("时", ""),
                                minuteIndex, TextUtils.isEmpty(selectedMinute) ? selectedMinute : selectedMinute.replace("分", ""));
                    }
                }
            });
            wheelLl.addView(minuteWheel);
            this.wheelLayout.addView(wheelLl);
        }
        return this.wheelLayout;
    }

    //初始化视窗
    private void initView(Context context) {
        //分割线
        lineConfig = new LineConfig();
        lineConfig.setColor(Color.parseColor("#e5e5e5"));
        //准备数据
        if (days.size() == 0) this.initDays();
        if (hours.size() == 0) this.initHours();
        if (minutes.size() == 0) this.initMinutes();
        //加载内容视窗
        if (this.contentView == null) {
            // Inflating with this as root attaches the layout and returns this view; the wheels
            // are added to the container inside it.
            this.contentView = LayoutInflater.from(this.context).inflate(R.layout.bottomgmentview_layout, this);
            this.container = contentView.findViewById(R.id.bottomgment_container);
        }
        //添加转轮视窗
        this.container.addView(createWheelLayout());
    }

    //初始化天数
    private void initDays() {
        days.clear();
        days.add("今日");
    }

    //初始化小时
    private void initHours() {
        this.hours.clear();
        for (int i = 0; i < 24; i++) {
            // Hours below 10 get a leading zero, so each entry has two digits plus 时: 7 gives 07时
            // and 15 gives 15时.
            if (i >= 0 && i <= 9) {
                this.hours.add("0" + i + "时");
            } else {
                this.hours.add(i + "时");
            }
        }
    }

    //初始化分钟
    private void initMinutes() {
        minutes.clear();
        // Only whole and half hours are offered.
        minutes.add("00分");
        minutes.add("30分");
    }

    // ---------------------------------------------------------------
    // 对外方法
    // ---------------------------------------------------------------
    public void setSelectedTime(String selectedDay, String selectedHour, String selectedMinute) {
        // Strings are compared with equals against the suffixed entries, so 08时 matches but 8 or
        // 08 does not. An unmatched value leaves its index and wheel unchanged while the stored
        // string is still replaced, and a null argument throws NullPointerException at its equals
        // call.
        this.selectedDay = selectedDay;
        this.selectedHour = selectedHour;
        this.selectedMinute = selectedMinute;
        for (int i = 0; i < days.size(); i++) {
            if (this.selectedDay.equals(days.get(i))) {
                this.dayIndex = i;
                this.dayWheel.setSelectedIndex(this.dayIndex);
                break;
            }
        }
        for (int i = 0; i < hours.size(); i++) {
            if (this.selectedHour.equals(hours.get(i))) {
                this.hourIndex = i;
                this.hourWheel.setSelectedIndex(this.hourIndex);
                break;
            }
        }
        for (int i = 0; i < minutes.size(); i++) {
            if (this.selectedMinute.equals(minutes.get(i))) {
                this.minuteIndex = i;
                this.minuteWheel.setSelectedIndex(this.minuteIndex);
                break;
            }
        }
    }

    //设置数据更新回调
    public void setOnTimeSelectListener(TimeSelectListener timeSelectListener) {
        // Replaces any earlier listener; null stops notifications.
        this.timeSelectListener = timeSelectListener;
    }
}
