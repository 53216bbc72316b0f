/*
 * Shows a three-wheel year/month/day picker whose lists are bounded by a start and end date, and
 * reports each wheel change to a DateSelectListener. initView fills the years, months and days
 * lists and builds the wheels once. Each list depends on the one above it, so a year change
 * rebuilds months and then days, and a month change rebuilds days, each after a 300 ms delay
 * posted on the day wheel. The index and selected-string fields are shared by the wheel listeners,
 * setSelectedDate and the getters. refreshData restarts the range two days after the current GMT+8
 * time and then selects a requested date.
 */
package com.mitera.directhires.views;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.mitera.directhires.R;
import com.mitera.picker.common.LineConfig;
import com.mitera.picker.util.DateUtils;
import com.mitera.picker.widget.WheelListView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

public class PartJobWorkTimeSelectDateLayout2 extends LinearLayout {
    protected Context context;
    /**
     * Receives the full year/month/day state on each wheel change and from syncSelection; it may
     * stay null because every call site checks it.
     */
    DateSelectListener dateSelectListener;
    //变量
    //-1.数据
    //视窗
    private View contentView;
    private LinearLayout container;//容器
    private LinearLayout wheelLayout;//转轮view
    private LineConfig lineConfig;
    private WheelListView yearWheel;
    private WheelListView monthWheel;
    private WheelListView dayWheel;
    //年
    private int yearIndex;//选择项目
    /**
     * Index recorded by setSelectedDate; the year wheel's reported position is compared with it to
     * end the year initializing phase.
     */
    private int initYearIndex;
    private String selectedYear;
    //月
    private int monthIndex;//选择项目
    /**
     * Recorded by setSelectedDate; the month wheel is filled at this index while the year is still
     * initializing.
     */
    private int initMonthIndex;
    private String selectedMonth;
    //日
    private int dayIndex;//选择项目
    /**
     * Day index used to fill the day wheel during either initializing phase.
     */
    private int initDayIndex;
    private String selectedDay;
    //转到初始选中项之前，下级转轮使用初始索引
    private boolean isYearInitializing = true;//年
    private boolean isMonthInitializing = true;//月
    //-2.视窗展示数据
    private ArrayList<String> years = new ArrayList<>();
    private ArrayList<String> months = new ArrayList<>();
    private ArrayList<String> days = new ArrayList<>();
    //-3.范围
    private int startYear, startMonth = 1, startDay = 1;
    private int endYear, endMonth = 12, endDay = 31;

    /**
     * Indices are positions in the current years, months and days lists; the strings are list
     * entries or the values passed to setSelectedDate.
     */
    public interface DateSelectListener {
        void onDateSelected(int yearIndex, String selectedYear,
                            int monthIndex, String selectedMonth,
                            int dayIndex, String selectedDay);
    }


    /**
     * initView runs here, so the lists and wheels exist before any public method is called; with
     * startYear still 0, the range becomes the current year to twenty years later.
     */
    public PartJobWorkTimeSelectDateLayout2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    /**
     * 更新月份数据
     */
    private void updateMonths(int year) {
        // With a one-year range only startMonth..endMonth is listed; otherwise the start year
        // begins at startMonth, the end year stops at endMonth and years between get all twelve.
        // Example: startMonth 5 in the start year of a multi-year range gives months 5 through 12,
        // eight entries.
        months.clear();
        // The check runs after the list is cleared, so a throw leaves months empty.
        if (startMonth < 1 || endMonth < 1 || startMonth > 12 || endMonth > 12) {
            throw new IllegalArgumentException("Month out of range [1-12]");
        }
        if (startYear == endYear) {
            if (startMonth > endMonth) {
                for (int i = endMonth; i >= startMonth; i--) {
                    months.add(DateUtils.formatNumber(i));
                }
            } else {
                for (int i = startMonth; i <= endMonth; i++) {
                    months.add(DateUtils.formatNumber(i));
                }
            }
        } else {
            if (year == startYear) {
                for (int i = startMonth; i <= 12; i++) {
                    months.add(DateUtils.formatNumber(i));
                }
            } else if (year == endYear) {
                for (int i = 1; i <= endMonth; i++) {
                    months.add(DateUtils.formatNumber(i));
                }
            } else {
                for (int i = 1; i <= 12; i++) {
                    months.add(DateUtils.formatNumber(i));
                }
            }
        }
    }

    /**
     * 更新天数数据
     */
    private void updateDays(int year, int month) {
        // The first and last month of the range are clipped: the start month begins at startDay,
        // the end month stops at endDay, and other months run from 1 to maxDay. Example: startDay
        // 10 in a 30-day start month gives 21 entries, 10 through 30.
        int maxDay = DateUtils.daysInMonth(year, month);
        this.days.clear();
        if (year == startYear && month == startMonth && year == endYear && month == endMonth) {
            // 同一年同一月
            for (int i = startDay; i <= endDay; i++) {
                days.add(DateUtils.formatNumber(i));
            }
        } else if (year == startYear && month == startMonth) {
            for (int i = startDay; i <= maxDay; i++) {
                days.add(DateUtils.formatNumber(i));
            }
        } else if (year == endYear && month == endMonth) {
            for (int i = 1; i <= endDay; i++) {
                days.add(DateUtils.formatNumber(i));
            }
        } else {
            for (int i = 1; i <= maxDay; i++) {
                days.add(DateUtils.formatNumber(i));
            }
        }
    }


    //初始化视窗
    private void initView(Context context) {
        //分割线
        lineConfig = new LineConfig();
        lineConfig.setColor(Color.parseColor("#e5e5e5"));
        //准备数据
        if (years.size() == 0) initYears();
        // Lists are built in dependency order, because months read the selected year and days read
        // both; at construction every index is 0, so the first year and its first month are used.
        if (months.size() == 0) updateMonths(DateUtils.parseNumber(this.getSelectedYear()));
        if (days.size() == 0)
            updateDays(DateUtils.parseNumber(this.getSelectedYear()), DateUtils.parseNumber(this.getSelectedMonth()));
        //加载内容视窗
        if (this.contentView == null) {
            // Inflating with this as root attaches the layout to this view and returns it; the
            // wheels go into bottomgment_container inside it.
            this.contentView = LayoutInflater.from(this.context).inflate(R.layout.bottomgmentview_layout, this);
            this.container = contentView.findViewById(R.id.bottomgment_container);
        }
        //添加转轮视窗
        this.container.addView(createWheelLayout());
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
            yearWheel = new WheelListView(this.context);
            monthWheel = new WheelListView(this.context);
            dayWheel = new WheelListView(this.context);
            yearWheel.setLayoutParams(params);
            yearWheel.setLineConfig(this.lineConfig);
            yearWheel.setCanLoop(false);
            yearWheel.setItems(years, yearIndex);
            yearWheel.setOnWheelChangeListener(new WheelListView.OnWheelChangeListener() {
                @Override
                public void onItemSelected(final int position, final String value) {
                    // The year is stored and the listener is told at once, with month and day
                    // still from before the change; syncSelection may report again after the
                    // rebuild.
                    selectedYear = value;
                    yearIndex = position;
                    if (dateSelectListener != null) {
                        dateSelectListener.onDateSelected(
                                yearIndex, selectedYear,
                                monthIndex, selectedMonth,
                                dayIndex, selectedDay);
                    }
                    // After 300 ms the month and day lists are rebuilt for the picked year, using
                    // the value and position captured from this call.
                    dayWheel.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            int pickYear = DateUtils.parseNumber(value);
                            updateMonths(pickYear);
                            // 月份列表可能变短，取值前先校正索引
                            updateDays(pickYear, DateUtils.parseNumber(getSelectedMonth()));
                            // After initialization the month wheel keeps monthIndex, already
                            // clamped by getSelectedMonth, and the day index is clamped to the new
                            // list: index 30 becomes 27 when the new list has 28 entries.
                            if (!isYearInitializing) {
                                monthWheel.setItems(months, monthIndex);
                                if (dayIndex > days.size() - 1) {
                                    dayIndex = days.size() - 1;
                                }
                                dayWheel.setItems(days, dayIndex);
                                syncSelection();
                            } else {
                                // While initializing, the lower wheels use the indices recorded by
                                // setSelectedDate.
                                monthWheel.setItems(months, initMonthIndex);
                                dayWheel.setItems(days, initDayIndex);
                            }
                            // The phase ends only when the wheel reports the recorded year index;
                            // until then each year change restores the initial month and day
                            // indices.
                            if (position == initYearIndex) {
                                isYearInitializing = false;
                            }
                        }
                    }, 300);
                }
            });
            wheelLl.addView(yearWheel);
            monthWheel.setLayoutParams(params);
            monthWheel.setLineConfig(this.lineConfig);
            monthWheel.setCanLoop(false);
            monthWheel.setItems(months, monthIndex);
            monthWheel.setOnWheelChangeListener(new WheelListView.OnWheelChangeListener() {
                @Override
                public void onItemSelected(final int position, final String value) {
                    // Works like the year listener one level down: notify now with the old day,
                    // then after 300 ms rebuild days for the current year and the picked month.
                    monthIndex = position;
                    selectedMonth = value;
                    if (dateSelectListener != null) {
                        dateSelectListener.onDateSelected(
                                yearIndex, selectedYear,
                                monthIndex, selectedMonth,
                                dayIndex, selectedDay);
                    }
                    dayWheel.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            int pickYear = DateUtils.parseNumber(getSelectedYear());
                            updateDays(pickYear, DateUtils.parseNumber(value));
                            // The same day clamp applies here; while isMonthInitializing is true,
                            // initDayIndex is used instead.
                            if (!isMonthInitializing) {
                                if (dayIndex > days.size() - 1) {
                                    dayIndex = days.size() - 1;
                                }
                                dayWheel.setItems(days, dayIndex);
                                syncSelection();
                            } else {
                                dayWheel.setItems(days, initDayIndex);
                            }
                            if (position == initMonthIndex) {
                                isMonthInitializing = false;
                            }
                        }
                    }, 300);
                }
            });
            wheelLl.addView(monthWheel);
            dayWheel.setLayoutParams(params);
            dayWheel.setLineConfig(this.lineConfig);
            dayWheel.setCanLoop(false);
            dayWheel.setItems(days, this.dayIndex);

            dayWheel.setOnWheelChangeListener(new WheelListView.OnWheelChangeListener() {

                // 选择的时候变化
                @Override
                public void onItemSelected(int position, String selected) {
                    // A day change touches no other list, so the listener is told at once with no
                    // delay.
                    dayIndex = position;
                    selectedDay = selected;

                    if (dateSelectListener != null) {
                        dateSelectListener.onDateSelected(
                                yearIndex, selectedYear,
                                monthIndex, selectedMonth,
                                dayIndex, selectedDay);
                    }
                }
            });
            wheelLl.addView(dayWheel);
            this.wheelLayout.addView(wheelLl);
        }
        return this.wheelLayout;
    }

    //初始化年
    private void initYears() {
        // When either bound is 0, the range becomes the current year through twenty years on: year
        // Y gives 21 entries, Y to Y+20. Equal bounds give one entry, and a reversed range is
        // listed in descending order.
        years.clear();
        if (this.startYear == 0 || this.endYear == 0) {
            Calendar calendar = Calendar.getInstance();
            this.startYear = calendar.get(Calendar.YEAR);
            this.endYear = calendar.get(Calendar.YEAR) + 20;
        }
        if (this.startYear == this.endYear) {
            years.add(String.valueOf(this.startYear));
        } else if (this.startYear < this.endYear) {
            for (int i = this.startYear; i <= this.endYear; i++) {
                years.add(String.valueOf(i));
            }
        } else {
            for (int i = this.startYear; i >= this.endYear; i--) {
                years.add(String.valueOf(i));
            }
        }
    }

    // ---------------------------------------------------------------
    // 对外方法
    // ---------------------------------------------------------------

    // 重置开始时间
    public String resetStartDate() {
        // Calendar rolls the day past month end when 2 is added, but month and year are read
        // before the set. On the 30th of a 30-day month, adding 2 gives the 2nd; since 30 > 2 the
        // month goes up by one, and from month 12 it wraps to 1 while the year goes up.
        Calendar c = Calendar.getInstance();
        c.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        int startYear = c.get(Calendar.YEAR);
        int startMonth = c.get(Calendar.MONTH) + 1;
        int startDay = c.get(Calendar.DAY_OF_MONTH);
        c.set(Calendar.DAY_OF_MONTH, c.get(Calendar.DAY_OF_MONTH) + 2);
        int initDay = c.get(Calendar.DAY_OF_MONTH);
        if (startDay > initDay) {
            startMonth = startMonth + 1;
        }
        if (startMonth > 12) {
            startMonth = 1;
            startYear = startYear + 1;
        }
        this.startYear = startYear;
        this.startMonth = startMonth;
        this.startDay = initDay;
        return "";
    }

    public void refreshData(int startYear, int startMonth, int startDay) {
        // The range start comes from resetStartDate, not from the arguments, and the end is 20
        // years later at month 12, day 31; the arguments only pick the month list and the date to
        // select.
        this.resetStartDate();
        this.endYear = this.startYear + 20;
        this.endMonth = 12;
        this.endDay = 31;
        //准备数据
        initYears();
        updateMonths(startYear);
        // The passed month is shifted up by one; a result of 13 is handled below as month 1 of the
        // next year.
        int month = startMonth + 1;
        updateDays(startYear, month);
        //重新生成视窗
        yearWheel.adapter.setData(years);
        monthWheel.adapter.setData(months);
        dayWheel.adapter.setData(days);
        //选中传入日期
        if (month >= 13) {
            // Before matching, the lists are rebuilt for month 1 of the next year, and the
            // requested day is kept as it is.
            int nextYear = startYear + 1;
            updateMonths(nextYear);
            updateDays(nextYear, 1);
            this.setSelectedDate(nextYear + "", "1", startDay + "");
        } else {
            // A requested 31st is lowered to 30 before matching.
            if (startDay == 31) startDay = 30;
            this.setSelectedDate(startYear + "", month + "", startDay + "");
        }
        //刷新
        yearWheel.setItems(years, yearIndex);
        monthWheel.setItems(months, monthIndex);
        dayWheel.setItems(days, dayIndex);
    }

    /**
     * Each string is matched to its list by integer value, so "1" and "01" match the same entry;
     * the first match sets both the current and the init index and moves the wheel. With no match
     * the old index stays, though the stored string is still replaced; non-numeric input makes
     * Integer.parseInt throw NumberFormatException.
     */
    public void setSelectedDate(String selectedYear, String selectedMonth, String selectedDay) {
        this.selectedYear = selectedYear;
        this.selectedMonth = selectedMonth;
        this.selectedDay = selectedDay;
        for (int i = 0; i < years.size(); i++) {
            if (Integer.parseInt(this.selectedYear) == Integer.parseInt(years.get(i))) {
                this.yearIndex = i;
                this.initYearIndex = this.yearIndex;
                this.yearWheel.setSelectedIndex(this.yearIndex);
                break;
            }
        }
        for (int i = 0; i < months.size(); i++) {
            if (Integer.parseInt(this.selectedMonth) == Integer.parseInt(months.get(i))) {
                this.monthIndex = i;
                this.initMonthIndex = this.monthIndex;
                this.monthWheel.setSelectedIndex(this.monthIndex);
                break;
            }
        }
        for (int i = 0; i < days.size(); i++) {
            if (Integer.parseInt(this.selectedDay) == Integer.parseInt(days.get(i))) {
                this.dayIndex = i;
                this.initDayIndex = this.dayIndex;
                this.dayWheel.setSelectedIndex(this.dayIndex);
                break;
            }
        }
    }

    // A rebuilt list may put another month or day under the wheel: the listener is told it.
    private void syncSelection() {
        // Nothing is sent when the entries equal the last known strings; both callers clamp
        // monthIndex and dayIndex to the rebuilt lists first.
        String month = months.get(monthIndex);
        String day = days.get(dayIndex);
        if (!month.equals(selectedMonth) || !day.equals(selectedDay)) {
            selectedMonth = month;
            selectedDay = day;
            if (dateSelectListener != null) {
                dateSelectListener.onDateSelected(yearIndex, selectedYear, monthIndex, selectedMonth,
                        dayIndex, selectedDay);
            }
        }
    }

    //年
    public String getSelectedYear() {
        // The clamped index is stored, so later reads use it too.
        if (years.size() <= yearIndex)
            yearIndex = years.size() - 1;
        return years.get(yearIndex);
    }

    //月
    public String getSelectedMonth() {
        // The year listener depends on this clamp when a new year has fewer months.
        if (months.size() <= monthIndex)
            monthIndex = months.size() - 1;
        return months.get(monthIndex);
    }


    //设置数据更新回调
    public void setOnDateSelectListener(DateSelectListener dateSelectListener) {
        // Replaces any earlier listener; null stops notifications.
        this.dateSelectListener = dateSelectListener;
    }

}
