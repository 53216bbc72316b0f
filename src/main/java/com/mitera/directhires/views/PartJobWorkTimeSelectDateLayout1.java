/*
 * Shows a year, month and day picker made of three wheels, with choices kept between a start date
 * and an end date. The constructor runs init, which fills the year, month and day string lists
 * from that range, inflates part_job_select_days_layout into this view and adds the wheel row that
 * createWheelContainer builds. Turning the year or month wheel stores the new index and text,
 * reports to OnDateSelectListener, and 300 ms later rebuilds the lists below it, clamps their
 * indices and calls syncSelection. setDate resets the range and the selection, and needs the
 * wheels that the constructor has already created.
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

public class PartJobWorkTimeSelectDateLayout1 extends LinearLayout {

    protected Context context;
    private View rootView;
    /**
     * View with id ll_container in the inflated layout; init adds the wheel container to it.
     */
    private LinearLayout container;

    private LineConfig lineConfig;
    /**
     * Built once and kept, so later calls to createWheelContainer return this same instance.
     */
    private LinearLayout wheelContainer;
    private WheelListView dayWheel;
    private WheelListView monthWheel;
    private WheelListView yearWheel;

    /**
     * Text items shown by the wheels; populateYears, populateMonths and populateDays clear and
     * refill them.
     */
    private ArrayList<String> yearItems = new ArrayList<>();
    private ArrayList<String> monthItems = new ArrayList<>();
    private ArrayList<String> dayItems  = new ArrayList<>();

    /**
     * Inclusive bounds of the selectable range; a start or end year of 0 means the range is not
     * set yet, and populateYears then fills in the current year and 20 years after it.
     */
    private int startYear;
    private int startMonth = 1;
    private int startDay   = 1;
    private int endYear;
    private int endMonth   = 12;
    private int endDay     = 31;

    /**
     * Positions in yearItems, monthItems and dayItems; the getters and the rebuild steps clamp
     * them to the last entry when a list shrinks.
     */
    private int yearIndex;
    private int monthIndex;
    private int dayIndex;
    /**
     * Text of the current choice; these stay null until a wheel callback, setSelectedDate or
     * syncSelection sets them.
     */
    private String selectedYear;
    private String selectedMonth;
    private String selectedDay;

    /**
     * Optional listener; every notification checks it for null first.
     */
    OnDateSelectListener dateSelectListener;

    private View createWheelContainer() {
        // Builds the views only on the first call; the wheels are created here, so setDate would
        // hit a null wheel before this has run.
        if (wheelContainer == null) {
            wheelContainer = new LinearLayout(context);
            wheelContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            wheelContainer.setOrientation(LinearLayout.VERTICAL);
            wheelContainer.setGravity(Gravity.RIGHT);

            //        年、月、日三个滚轮横向排列
            LinearLayout wheelLayout = new LinearLayout(context);
            wheelLayout.setOrientation(HORIZONTAL);
            wheelLayout.setGravity(Gravity.CENTER);
            final int wheelWeightSum = 3;
            wheelLayout.setWeightSum(wheelWeightSum);

            // One params object is shared by all three wheels: width 0 with weight 1 out of a
            // weight sum of 3 gives each wheel a third of the row.
            LinearLayout.LayoutParams wheelViewLp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
            wheelViewLp.weight = 1f;

            /** 初始化 **/
            yearWheel = new WheelListView(context);
            monthWheel = new WheelListView(context);
            dayWheel = new WheelListView(context);

            /* year */
            yearWheel.setLayoutParams(wheelViewLp);
            yearWheel.setLineConfig(lineConfig);
            yearWheel.setCanLoop(false);
            yearWheel.setItems(yearItems, yearIndex);
            yearWheel.setOnWheelChangeListener(new WheelListView.OnWheelChangeListener() {
                @Override
                public void onItemSelected(int position, final String content) {
                    // The year text and index are stored before the listener call, so it gets the
                    // new year with the old month and day.
                    selectedYear = content;
                    yearIndex = position;

                    // The month and day passed here are the ones held before the rebuild below. If
                    // the rebuild later changes them, a second callback reports the new date.
                    if(dateSelectListener != null){
                        dateSelectListener.onDateSelected(yearIndex, selectedYear, monthIndex, selectedMonth,
                                                          dayIndex, selectedDay);
                    }

                    // Rebuilds run after 300 ms on dayWheel's message queue, not at once; each
                    // wheel change queues its own rebuild.
                    dayWheel.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            // Months depend on the year: the start year begins at startMonth and
                            // the end year stops at endMonth.
                            populateMonths(DateUtils.toNumber(content));
                            // the new year may offer fewer months than the previous one
                            if (monthIndex > monthItems.size() - 1) {
                                monthIndex = monthItems.size() - 1;
                            }
                            monthWheel.setItems(monthItems, monthIndex);

                            // Days are rebuilt from the new year and the clamped month, because
                            // February's length and the start and end month limits change with the
                            // year.
                            populateDays(DateUtils.toNumber(content), DateUtils.toNumber(monthItems.get(monthIndex)));
                            if (dayIndex > dayItems.size() - 1) {
                                dayIndex = dayItems.size() - 1;
                            }
                            dayWheel.setItems(dayItems, dayIndex);
                            // Reports a second time only if the rebuilt month or day text differs
                            // from the stored one.
                            syncSelection();
                        }
                    }, 300);
                }
            });
            wheelLayout.addView(yearWheel);

            /* month */
            monthWheel.setLayoutParams(wheelViewLp);
            monthWheel.setLineConfig(lineConfig);
            monthWheel.setCanLoop(false);
            monthWheel.setItems(monthItems, monthIndex);
            monthWheel.setOnWheelChangeListener(new WheelListView.OnWheelChangeListener() {
                @Override
                public void onItemSelected(int position, final String content) {
                    // A month change rebuilds only the days; the year stays as it is.
                    monthIndex = position;
                    selectedMonth = content;

                    if(dateSelectListener != null){
                        dateSelectListener.onDateSelected(yearIndex, selectedYear, monthIndex, selectedMonth,
                                                          dayIndex, selectedDay);
                    }

                    dayWheel.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            // Reads the year through getSelectedYear, which clamps yearIndex to
                            // the list.
                            int year = DateUtils.toNumber(getSelectedYear());
                            populateDays(year, DateUtils.toNumber(content));
                            // Example: dayIndex 30 (day 31) and a new month with 30 entries
                            // starting at day 1 gives dayIndex 29.
                            if (dayIndex > dayItems.size() - 1) {
                                dayIndex = dayItems.size() - 1;
                            }
                            dayWheel.setItems(dayItems, dayIndex);
                            syncSelection();
                        }
                    }, 300);
                }
            });
            wheelLayout.addView(monthWheel);

            /* day */
            dayWheel.setLayoutParams(wheelViewLp);
            dayWheel.setLineConfig(lineConfig);
            dayWheel.setCanLoop(false);
            dayWheel.setItems(dayItems, dayIndex);
            // The day wheel has no dependent wheel, so it only stores the choice and reports it.
            dayWheel.setOnWheelChangeListener(new WheelListView.OnWheelChangeListener() {
                @Override
                public void onItemSelected(int position, String content) {
                    dayIndex = position;
                    selectedDay = content;

                    if(dateSelectListener != null){
                        dateSelectListener.onDateSelected(yearIndex, selectedYear, monthIndex, selectedMonth,
                                                          dayIndex, selectedDay);
                    }
                }
            });
            wheelLayout.addView(dayWheel);

            wheelContainer.addView(wheelLayout);
        }

        return wheelContainer;
    }

    /**
     * init runs during construction, so the lists and wheels exist before any setter is called.
     */
    public PartJobWorkTimeSelectDateLayout1(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(context);
    }

    /**
     * Refills monthItems for the given year from the range bounds; a start or end month outside 1
     * to 12 throws IllegalArgumentException and leaves the list empty.
     */
    private void populateMonths(int year) {
        monthItems.clear();
        if (startMonth < 1 || endMonth < 1 || startMonth > 12 || endMonth > 12) {
            throw new IllegalArgumentException("Month out of range [1-12]");
        }

        // When the whole range falls in a single year, only that year's months between the bounds
        // are listed.
        if (startYear == endYear) {
            if (startMonth > endMonth) {
                for (int j = endMonth; j >= startMonth; j--) {
                    monthItems.add(DateUtils.toText(j));
                }
            } else {
                for (int j = startMonth; j <= endMonth; j++) {
                    monthItems.add(DateUtils.toText(j));
                }
            }
        } else if (year == startYear) {
            for (int i = startMonth; i <= 12; i++) {
                monthItems.add(DateUtils.toText(i));
            }
        } else if (year == endYear) {
            for (int i = 1; i <= endMonth; i++) {
                monthItems.add(DateUtils.toText(i));
            }
        } else {
            for (int i = 1; i <= 12; i++) {
                monthItems.add(DateUtils.toText(i));
            }
        }
    }

    /**
     * Refills dayItems for one year and month: the start month begins at startDay, the end month
     * stops at endDay, and other months run from 1 to the length that DateUtils.daysInMonth
     * returns.
     */
    private void populateDays(int year, int month) {
        int maxDay = DateUtils.daysInMonth(year, month);

        dayItems.clear();
        // Start and end fall in the same month, so both limits apply: startDay 10 and endDay 20
        // give 11 items.
        if (year == startYear && month == startMonth && year == endYear && month == endMonth) {
            for (int i = startDay; i <= endDay; i++) {
                dayItems.add(DateUtils.toText(i));
            }
        } else if (year == startYear && month == startMonth) {
            for (int i = startDay; i <= maxDay; i++) {
                dayItems.add(DateUtils.toText(i));
            }
        } else if (year == endYear && month == endMonth) {
            // Stops at endDay and not at maxDay; endDay defaults to 31 and setDate also sets 31.
            for (int i = 1; i <= endDay; i++) {
                dayItems.add(DateUtils.toText(i));
            }
        } else {
            for (int i = 1; i <= maxDay; i++) {
                dayItems.add(DateUtils.toText(i));
            }
        }
    }

    private void init(Context context) {
        lineConfig = new LineConfig();
        lineConfig.setColor(Color.parseColor("#e5e5e5"));

        // On first run the range fields are still defaults, so the years come from the current
        // year and the months and days come from the first year.
        if (yearItems.size() == 0) {
            populateYears();
        }

        if (monthItems.size() == 0) {
            // yearIndex is still 0 here, so months are built for the start year.
            populateMonths(DateUtils.toNumber(getSelectedYear()));
        }

        if (dayItems.size() == 0) {
            populateDays(DateUtils.toNumber(getSelectedYear()), DateUtils.toNumber(getSelectedMonth()));
        }

        if (rootView == null) {
            rootView = LayoutInflater.from(context)
                    .inflate(R.layout.part_job_select_days_layout, this);

            container = rootView.findViewById(R.id.ll_container);
        }

        // Adds the wheel row under ll_container; the wheels take the lists that were just filled.
        container.addView(createWheelContainer());
    }

    /**
     * Lists years from startYear to endYear inclusive, going down when startYear is the larger
     * one; a start year Y with end Y+20 gives 21 items.
     */
    private void populateYears() {
        yearItems.clear();
        if (startYear == 0 || endYear == 0) {
            Calendar calendar = Calendar.getInstance();
            startYear = calendar.get(Calendar.YEAR);
            endYear = calendar.get(Calendar.YEAR) + 20;
        }

        if (startYear == endYear) {
            yearItems.add(String.valueOf(startYear));
        } else {
            if (startYear < endYear) {
                for (int i = startYear; i <= endYear; i++) {
                    yearItems.add(String.valueOf(i));
                }
            } else {
                for (int i = startYear; i >= endYear; i--) {
                    yearItems.add(String.valueOf(i));
                }
            }
        }
    }

    /**
     * Makes the given date the earliest choice and sets the end 20 years later on December 31.
     * Example: setDate(Y, 3, 15) gives years Y to Y+20, months 3 to 12 for Y, and days from 15 to
     * the end of March.
     */
    public void setDate(int year, int month, int day) {
        startYear = year;
        startMonth = month;
        startDay = day;
        endYear = startYear + 20;
        endMonth = 12;
        endDay = 31;

        populateYears();
        populateMonths(startYear);
        populateDays(startYear, startMonth);

        // Gives the rebuilt lists to each wheel's adapter, and then setSelectedDate moves the
        // wheels to the given date.
        yearWheel.adapter.setData(yearItems);
        monthWheel.adapter.setData(monthItems);
        dayWheel.adapter.setData(dayItems);

        // Turns the ints into strings, which setSelectedDate parses back to match them against
        // list items.
        setSelectedDate(year + "", month + "", day + "");
    }

    /**
     * All three strings must parse as integers, or a NumberFormatException is thrown. A value
     * missing from its list leaves that index at its previous value, clamped to the list.
     */
    public void setSelectedDate(String year, String month, String day) {
        selectedYear = year;
        selectedMonth = month;
        selectedDay = day;

        // Finds the year by numeric value, so the item text format does not matter for the match.
        for (int i = 0; i < yearItems.size(); i++) {
            int itemYear = Integer.parseInt(yearItems.get(i));
            if (Integer.parseInt(selectedYear) == itemYear) {
                yearIndex = i;
                yearWheel.setSelectedIndex(yearIndex);
                break;
            }
        }

        // Months are rebuilt for the requested year before the month search, so the match uses
        // that year's limits.
        populateMonths(Integer.parseInt(selectedYear));
        for (int i = 0; i < monthItems.size(); i++) {
            String itemMonth = monthItems.get(i);
            if (Integer.parseInt(selectedMonth) == Integer.parseInt(itemMonth)) {
                monthIndex = i;
                monthWheel.setSelectedIndex(monthIndex);
                break;
            }
        }

        // Uses the month at monthIndex, not the month string passed in, so a month that was not
        // found falls back to the earlier index clamped to the list.
        populateDays(Integer.parseInt(selectedYear), DateUtils.toNumber(getSelectedMonth()));
        for (int i = 0; i < dayItems.size(); i++) {
            String itemDay = dayItems.get(i);
            if (Integer.parseInt(selectedDay) == Integer.parseInt(itemDay)) {
                dayIndex = i;
                dayWheel.setSelectedIndex(dayIndex);
                break;
            }
        }
    }

    /**
     * Runs after a rebuild. It copies the month and day text at the current indices into the
     * selected fields and notifies only when one of them changed; a null selected field counts as
     * changed.
     */
    private void syncSelection() {
        String month = monthItems.get(monthIndex);
        String day = dayItems.get(dayIndex);
        if (!month.equals(selectedMonth) || !day.equals(selectedDay)) {
            selectedMonth = month;
            selectedDay = day;
            if (dateSelectListener != null) {
                dateSelectListener.onDateSelected(yearIndex, selectedYear, monthIndex, selectedMonth,
                                                  dayIndex, selectedDay);
            }
        }
    }

    /**
     * Clamps monthIndex to the last item when the list has shrunk; with an empty list the index
     * becomes -1 and get throws IndexOutOfBoundsException.
     */
    public String getSelectedMonth() {
        if (monthItems.size() <= monthIndex) {
            monthIndex = monthItems.size() - 1;
        }
        return monthItems.get(monthIndex);
    }

    /**
     * Same clamping as getSelectedMonth, applied to yearIndex and yearItems.
     */
    public String getSelectedYear() {
        if (yearItems.size() <= yearIndex) {
            yearIndex = yearItems.size() - 1;
        }
        return yearItems.get(yearIndex);
    }

    public void setOnDateSelectListener(OnDateSelectListener listener){
        this.dateSelectListener = listener;
    }

    /**
     * Gets each index with its text; the text is the list item, and the index is the position in
     * the current list, not a month or day number.
     */
    public interface OnDateSelectListener{
        void onDateSelected(int yearIndex, String selectedYear, int monthIndex, String selectedMonth, int dayIndex, String selectedDay);
    }

}
