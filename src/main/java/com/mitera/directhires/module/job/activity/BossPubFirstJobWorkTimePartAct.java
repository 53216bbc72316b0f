/*
 * Lets the user pick a date range, a daily time window, a day type (all days, workdays or rest
 * days) and a short- or long-term duration for a part-time post, then returns them as result
 * extras. onCreate binds the views, reads the extras, seeds the four pickers with defaults or
 * earlier values, attaches the picker listeners and applies the duration mode. The tab chosen in
 * onClick decides which picker is visible and which label a picker callback updates. The time
 * callbacks share one set of hour and minute fields. submitResult validates the labels and the
 * HHmm times (next-day times get 2400 added) before returning RESULT_OK.
 */
package com.mitera.directhires.module.job.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.common.widget.GCommonTitleBar;
import com.mitera.directhires.utils.ActionReporter;
import com.mitera.directhires.views.PartJobWorkTimeSelectDateLayout1;
import com.mitera.directhires.views.PartJobWorkTimeSelectDateLayout2;
import com.mitera.directhires.views.PartJobWorkTimeSelectTimeLayout1;
import com.mitera.directhires.views.PartJobWorkTimeSelectTimeLayout2;
import com.monch.lbase.widget.T;
import com.lordera.http.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class BossPubFirstJobWorkTimePartAct extends BaseActivity {

    @BindView(R.id.tv_all_day)
    TextView mTvDayTypeAllDay;
    @BindView(R.id.tv_week_work)
    TextView mTvDayTypeWorkDay;
    @BindView(R.id.tv_weekend)
    TextView mTvDayTypeHoliDay;
    @BindView(R.id.title)
    GCommonTitleBar mTitleBar;

    @BindView(R.id.date_layout1)
    PartJobWorkTimeSelectDateLayout1 mViewDate1;
    @BindView(R.id.date_layout2)
    PartJobWorkTimeSelectDateLayout2 mViewDate2;
    @BindView(R.id.time_layout1)
    PartJobWorkTimeSelectTimeLayout1 mViewTime1;
    @BindView(R.id.time_layout2)
    PartJobWorkTimeSelectTimeLayout2 mViewTime2;

    @BindView(R.id.tv_day_low)
    TextView mTvDayLow;
    @BindView(R.id.tv_day_high)
    TextView mTvDayHigh;
    @BindView(R.id.ll_day_low)
    LinearLayout mLlDayLow;
    @BindView(R.id.ll_day_high)
    LinearLayout mLlDayHigh;
    @BindView(R.id.ll_time_low)
    LinearLayout mLlTimeLow;
    @BindView(R.id.ll_time_high)
    LinearLayout mLlTimeHigh;

    @BindView(R.id.tv_time_low)
    TextView mTvTimeLow;
    @BindView(R.id.tv_time_high)
    TextView mTvTimeHigh;

    @BindView(R.id.iv_part_time_short)
    ImageView mIvPartTimeShort;
    @BindView(R.id.tv_part_time_short)
    TextView mTvPartTimeShort;
    @BindView(R.id.iv_part_time_long)
    ImageView mIvPartTimeLong;
    @BindView(R.id.tv_part_time_long)
    TextView mTvPartTimeLong;
    @BindView(R.id.tv_long_tip)
    TextView mTvLongTip;
    @BindView(R.id.tv_long_tip1)
    TextView mTvLongTip1;
    @BindView(R.id.tv_long_tip2)
    TextView mTvLongTip2;
    @BindView(R.id.tv_long_tip3)
    TextView mTvLongTip3;
    @BindView(R.id.LlDate)
    LinearLayout LlDate;

    @BindView(R.id.view_long_padding)
    View mViewLongPadding;
    @BindView(R.id.view_short_padding)
    View mViewShortPadding;

    /**
     * Start-date parts. They are seeded from the year/month/day extras and then replaced piece by
     * piece by the start-date picker's callback; an empty callback value keeps the previous part.
     */
    private String lowYear;
    private String lowMonth;
    private String lowDay;
    /**
     * End-date parts. Only the end-date picker's callback sets them, so they stay null until it
     * fires.
     */
    private String highYear;
    private String highMonth;
    private String highDay;
    /**
     * Both time pickers write these same three fields, so they hold whatever the picker that fired
     * last reported.
     */
    private String timeDayLabel;
    private String timeHour;
    private String timeMinute;

    /**
     * Earlier selections passed in by the caller. onCreate restores the pickers from a pair only
     * when both of its values are non-empty; otherwise it uses defaults.
     */
    private String dateStart;
    private String dateEnd;
    private String timeStart;
    private String timeEnd;
    /**
     * Times as digit strings for numeric comparison, for example "0900" for 09:00 and "2630" for
     * next-day 02:30. submitResult rebuilds them from the labels when they are empty or zero.
     */
    String timeStartInt;
    String timeEndInt;

    private int partTimeStatus = 3;//3为全部天，1为工作日，2为休息日
    /**
     * The active tab: 0 is start date, 1 end date, 2 start time and 3 end time. Because it starts
     * at 1, setPartTimeType in onCreate shows the end-date picker when the screen opens in
     * short-term mode.
     */
    private int selectedTab = 1;

    /**
     * 起始日期 "20160303"
     */
    String dateStartDigits;
    /**
     * 结束日期 "20161204"
     */
    String dateEndDigits;
    /**
     * Set in onCreate. Every analytics event reports the milliseconds elapsed since then.
     */
    private long startTimeMillis;

    /**
     * readIntentExtras turns a 0 from the caller into 2.
     */
    private int postJobTimeType = 2;//默认显示短期,1是长期，2是短期


    /**
     * The year/month/day extras seed the pickers only when dateStart or dateEnd is empty. The
     * result comes back under different keys (date_start, time_start and so on), so callers must
     * read those names, not the ones used here.
     */
    public static void start(Activity activity, String year, String month, String day, String dateStart, String dateEnd, String timeStart, String timeEnd, int partimeStatus, String starttimeint, String endtimeint,int postJobTimeType) {
        Intent intent = new Intent();
        intent.setClass(activity, BossPubFirstJobWorkTimePartAct.class);
        intent.putExtra("year", year);
        intent.putExtra("month", month);
        intent.putExtra("day", day);
        intent.putExtra("dateStart", dateStart);
        intent.putExtra("dateEnd", dateEnd);
        intent.putExtra("timeStart", timeStart);
        intent.putExtra("timeEnd", timeEnd);
        intent.putExtra("partimeStatus", partimeStatus);
        intent.putExtra("time_start_int", starttimeint);
        intent.putExtra("time_end_int", endtimeint);
        intent.putExtra("postJobTimeType", postJobTimeType);

        // The caller receives the result in its onActivityResult with request code
        // BossPubFirstJobAct.REQ_WORK_TIME.
        activity.startActivityForResult(intent, BossPubFirstJobAct.REQ_WORK_TIME);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_boss_pub_first_job_work_time_part);
        // Binding must come before readIntentExtras, which writes into the bound labels.
        ButterKnife.bind(this);
        startTimeMillis = System.currentTimeMillis();
        readIntentExtras();

        mTitleBar.setTitleBarListener(new GCommonTitleBar.TitleBarListener() {
            @Override
            public void onClicked(View view, int result, String text) {
                switch (result) {
                    // Result 2 logs the time spent and leaves without a result, the same as the
                    // back key. Result 3 validates and submits. Any other result is ignored.
                    case 2:
                        ActionReporter.postActionWithTwoParams("anth_module_jump_time", "partjob_time_select", String.valueOf(System.currentTimeMillis() - startTimeMillis));
                        finish();
                        break;
                    case 3:
                        submitResult();
                        break;
                }

            }
        });
        // With no earlier dates, both date pickers start from the year/month/day extras. Those
        // must then parse as integers, since Integer.parseInt throws on null or non-digit strings.
        if (TextUtils.isEmpty(dateStart) || TextUtils.isEmpty(dateEnd)) {//一开始进来
            mViewDate1.setDate(Integer.parseInt(lowYear), Integer.parseInt(lowMonth), Integer.parseInt(lowDay));
            mViewDate2.refreshData(Integer.parseInt(lowYear), Integer.parseInt(lowMonth), Integer.parseInt(lowDay));
        } else {//回填
            restoreDates();
        }
        // The default window is today 09:00 to 18:00. The labels are written directly because the
        // picker listeners are not attached yet.
        if (TextUtils.isEmpty(timeStart) || TextUtils.isEmpty(timeEnd)) {//一开始进来
            mViewTime1.setSelectedTime("今日", "09时", "00分");
            mViewTime2.setSelectedTime("今日", "18时", "00分");
            mTvTimeLow.setText("09:00");
            mTvTimeHigh.setText("18:00");
        } else {//回填
            // restoreTimes relies on timeStart and timeEnd both being non-empty, which this branch
            // guarantees.
            restoreTimes();
        }

        // Listeners are attached only after the pickers are seeded. setPartTimeType runs last so
        // visibility reflects both the duration mode and the initial selectedTab.
        setupListeners();
        setPartTimeType(postJobTimeType);
    }

    /**
     * 把时间格式化为数字形式，次日的时间加2400
     */
    private String formatTimeInt(String tvTime) {
        if (TextUtils.isEmpty(tvTime)) {
            return "";
        }
        boolean isTommorow = false;
        if (tvTime.contains("次日")) {
            isTommorow = true;
            tvTime = tvTime.replace("次日", "");
        }
        // The input must contain a colon, and each side is padded to two digits. For example,
        // "次日2:05" becomes "2:05", then "02" and "05", then 205 + 2400 = "2605"; "9:30" gives
        // "0930".
        String[] itemsNext = tvTime.split("[:]");
        if (itemsNext[0].length() == 1) {
            itemsNext[0] = "0" + itemsNext[0];
        }
        if (itemsNext[1].length() == 1) {
            itemsNext[1] = "0" + itemsNext[1];
        }
        // Adding 2400 puts any next-day time above every same-day time (at most 2359). That lets a
        // single integer comparison order an overnight window.
        if (isTommorow) {
            int result = Integer.valueOf(itemsNext[0] + itemsNext[1]) + 2400;
            return String.valueOf(result);
        } else {
            return itemsNext[0] + itemsNext[1];
        }
    }

    @OnClick({R.id.tv_all_day, R.id.tv_week_work, R.id.tv_weekend, R.id.ll_day_low, R.id.tv_day_low, R.id.ll_day_high, R.id
            .tv_day_high, R.id.iv_part_time_short, R.id.tv_part_time_short, R.id.iv_part_time_long, R.id.tv_part_time_long, R.id.ll_time_low, R.id.tv_time_low, R.id
            .ll_time_high, R.id.tv_time_high})
    public void onClick(View view) {
        // A row and its label text share a case, so tapping either one selects the same tab or
        // option.
        switch (view.getId()) {
            case R.id.iv_part_time_short:
            case R.id.tv_part_time_short:
                setPartTimeType(2);
                break;
            case R.id.iv_part_time_long:
            case R.id.tv_part_time_long:
                setPartTimeType(1);
                break;
            case R.id.tv_all_day:
                // The day-type codes match partTimeStatus: 3 all days, 1 workdays, 2 rest days.
                setDayType(3);
                break;
            case R.id.tv_week_work:
                setDayType(1);
                break;
            case R.id.tv_weekend:
                setDayType(2);
                break;
            case R.id.ll_day_low:
            case R.id.tv_day_low:
                // selectedTab is set before updateDatePicker because that method uses it to choose
                // which picker to sync.
                setSelectedTab(0);
                // INVISIBLE hides a picker but keeps the space it takes in the layout; only one of
                // the four pickers shows at a time.
                mViewDate1.setVisibility(View.VISIBLE);
                mViewDate2.setVisibility(View.INVISIBLE);
                mViewTime1.setVisibility(View.INVISIBLE);
                mViewTime2.setVisibility(View.INVISIBLE);
                // Moves the picker to the date currently shown in the label, so the two agree when
                // the tab opens.
                if (!TextUtils.isEmpty(mTvDayLow.getText())) {
                    updateDatePicker(mTvDayLow.getText().toString());
                }
                break;
            case R.id.ll_day_high:
            case R.id.tv_day_high:
                setSelectedTab(1);
                mViewDate1.setVisibility(View.INVISIBLE);
                mViewDate2.setVisibility(View.VISIBLE);
                mViewTime1.setVisibility(View.INVISIBLE);
                mViewTime2.setVisibility(View.INVISIBLE);
                if (!TextUtils.isEmpty(mTvDayHigh.getText())) {
                    updateDatePicker(mTvDayHigh.getText().toString());
                }
                break;
            case R.id.ll_time_low:
            case R.id.tv_time_low:
                // The time tabs only switch visibility; unlike the date tabs, they do not resync
                // their pickers from the labels.
                setSelectedTab(2);
                mViewDate1.setVisibility(View.INVISIBLE);
                mViewDate2.setVisibility(View.INVISIBLE);
                mViewTime1.setVisibility(View.VISIBLE);
                mViewTime2.setVisibility(View.INVISIBLE);
                break;
            case R.id.ll_time_high:
            case R.id.tv_time_high:
                setSelectedTab(3);
                mViewDate1.setVisibility(View.INVISIBLE);
                mViewDate2.setVisibility(View.INVISIBLE);
                mViewTime1.setVisibility(View.INVISIBLE);
                mViewTime2.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Expects a date in "yyyy.MM.dd" form; for example, "2016.03.03" gives "2016", "03" and "03".
     * Only tabs 0 and 1 push the parts to a picker; any other tab ignores them.
     */
    private void updateDatePicker(String date) {
        if (!TextUtils.isEmpty(date)) {
            Date date1 = null;
            try {
                date1 = new SimpleDateFormat("yyyy.MM.dd").parse(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            SimpleDateFormat formatterYear = new SimpleDateFormat("yyyy");
            SimpleDateFormat formatterMonth = new SimpleDateFormat("MM");
            SimpleDateFormat formatterDay = new SimpleDateFormat("dd");
            String y = formatterYear.format(date1);
            String m = formatterMonth.format(date1);
            String d = formatterDay.format(date1);
            if (selectedTab == 0) {
                mViewDate1.setSelectedDate(y, m, d);
            } else if (selectedTab == 1) {
                mViewDate2.setSelectedDate(y, m, d);
            }
        }
    }

    private void setupListeners() {
        // The label is rebuilt as year.month.day from the stored parts. That is the form
        // updateDatePicker parses and submitResult strips the dots from.
        mViewDate1.setOnDateSelectListener(new PartJobWorkTimeSelectDateLayout1.OnDateSelectListener() {
            @Override
            public void onDateSelected(int yearIndex, String year, int monthIndex, String month, int dayIndex, String day) {
                if (!TextUtils.isEmpty(year)) lowYear = year;
                if (!TextUtils.isEmpty(month)) lowMonth = month;
                if (!TextUtils.isEmpty(day)) lowDay = day;
                mTvDayLow.setText(new StringBuilder().append(lowYear).append(".").append(lowMonth).append(".").append(lowDay).toString());
            }
        });
        mViewDate2.setOnDateSelectListener(new PartJobWorkTimeSelectDateLayout2.DateSelectListener() {
            @Override
            public void onDateSelected(int yearIndex, String year, int monthIndex, String month, int dayIndex, String day) {
                if (!TextUtils.isEmpty(year)) highYear = year;
                if (!TextUtils.isEmpty(month)) highMonth = month;
                if (!TextUtils.isEmpty(day)) highDay = day;
                mTvDayHigh.setText(new StringBuilder().append(highYear).append(".").append(highMonth).append(".").append(highDay).toString());
            }
        });
        // The start label changes only while tab 2 is active, but timeStartInt is rebuilt from the
        // shared hour and minute on every callback.
        mViewTime1.setOnTimeSelectListener(new PartJobWorkTimeSelectTimeLayout1.TimeSelectListener() {
            @Override
            public void onTimeSelected(int dayIndex, String dayValue, int hourIndex, String hourValue, int minuteIndex, String minuteValue) {
                if (!TextUtils.isEmpty(dayValue)) timeDayLabel = dayValue;
                if (!TextUtils.isEmpty(hourValue)) timeHour = hourValue;
                if (!TextUtils.isEmpty(minuteValue)) timeMinute = minuteValue;
                if (selectedTab == 2) {
                    mTvTimeLow.setText(new StringBuilder().append(timeHour).append(":").append(timeMinute).toString());
                }
                BossPubFirstJobWorkTimePartAct.this.timeStartInt = new StringBuilder().append(BossPubFirstJobWorkTimePartAct.this.timeHour).append(BossPubFirstJobWorkTimePartAct.this.timeMinute).toString();
            }
        });
        // Acts only while tab 3 is active. A 今日 label gives "HH:mm" and "HHmm". A 次日 label
        // prefixes itself to the text and adds 2400, so hour "02" and minute "30" give 230 + 2400
        // = "2630". Any other day label leaves both values unchanged.
        mViewTime2.setOnTimeSelectListener(new PartJobWorkTimeSelectTimeLayout2.OnTimeSelectListener() {
            @Override
            public void onTimeSelected(int dayIndex, String dayValue, int hourIndex, String hourValue, int minuteIndex, String minuteValue) {
                if (!TextUtils.isEmpty(dayValue)) timeDayLabel = dayValue;
                if (!TextUtils.isEmpty(hourValue)) timeHour = hourValue;
                if (!TextUtils.isEmpty(minuteValue)) timeMinute = minuteValue;
                if (selectedTab == 3) {
                    if (timeDayLabel.equals("今日")) {
                        mTvTimeHigh.setText(new StringBuilder().append(timeHour).append(":").append(timeMinute).toString());
                        timeEndInt = new StringBuilder().append(timeHour).append(timeMinute).toString();
                    } else if (timeDayLabel.equals("次日")) {
                        mTvTimeHigh.setText(new StringBuilder().append(timeDayLabel).append(timeHour).append(":").append(timeMinute).toString());
                        timeEndInt = String.valueOf(Integer.valueOf(new StringBuilder().append(timeHour).append(timeMinute).toString()) + 2400);
                    }
                }
            }
        });
    }

    /**
     * Stores the type and restyles the three day-type buttons. The chosen button gets the selected
     * drawable and white text, and the other two become transparent with gray text. A type other
     * than 1, 2 or 3 is stored without any restyling.
     */
    private void setDayType(int type) {
        partTimeStatus = type;
        if (partTimeStatus == 1) {//workDay
            mTvDayTypeAllDay.setBackgroundColor(Color.TRANSPARENT);
            mTvDayTypeAllDay.setTextColor(Color.rgb(153, 153, 153));
            mTvDayTypeWorkDay.setBackgroundResource(R.drawable.bg_work_day_type_selected);
            mTvDayTypeWorkDay.setTextColor(Color.WHITE);
            mTvDayTypeHoliDay.setBackgroundColor(Color.TRANSPARENT);
            mTvDayTypeHoliDay.setTextColor(Color.rgb(153, 153, 153));
        } else if (partTimeStatus == 2) {//休息
            mTvDayTypeAllDay.setBackgroundColor(Color.TRANSPARENT);
            mTvDayTypeAllDay.setTextColor(Color.rgb(153, 153, 153));
            mTvDayTypeWorkDay.setBackgroundColor(Color.TRANSPARENT);
            mTvDayTypeWorkDay.setTextColor(Color.rgb(153, 153, 153));
            mTvDayTypeHoliDay.setBackgroundResource(R.drawable.bg_work_day_type_selected);
            mTvDayTypeHoliDay.setTextColor(Color.WHITE);
        } else if (partTimeStatus == 3) {//所有天
            mTvDayTypeAllDay.setBackgroundResource(R.drawable.bg_work_day_type_selected);
            mTvDayTypeAllDay.setTextColor(Color.WHITE);
            mTvDayTypeWorkDay.setBackgroundColor(Color.TRANSPARENT);
            mTvDayTypeWorkDay.setTextColor(Color.rgb(153, 153, 153));
            mTvDayTypeHoliDay.setBackgroundColor(Color.TRANSPARENT);
            mTvDayTypeHoliDay.setTextColor(Color.rgb(153, 153, 153));

        }

    }

    /**
     * Highlights only the row for the chosen tab. A value outside 0 to 3 still changes selectedTab
     * but leaves all four backgrounds as they were.
     */
    private void setSelectedTab(int tab) {
        selectedTab = tab;
        if (selectedTab == 0) {
            mLlDayLow.setBackgroundResource(R.drawable.bg_work_time_tab_selected);
            mLlDayHigh.setBackgroundResource(R.drawable.bg_work_time_tab_normal);
            mLlTimeLow.setBackgroundResource(R.drawable.bg_work_time_tab_normal);
            mLlTimeHigh.setBackgroundResource(R.drawable.bg_work_time_tab_normal);
        } else if (selectedTab == 1) {
            mLlDayLow.setBackgroundResource(R.drawable.bg_work_time_tab_normal);
            mLlDayHigh.setBackgroundResource(R.drawable.bg_work_time_tab_selected);
            mLlTimeLow.setBackgroundResource(R.drawable.bg_work_time_tab_normal);
            mLlTimeHigh.setBackgroundResource(R.drawable.bg_work_time_tab_normal);
        } else if (selectedTab == 2) {
            mLlDayLow.setBackgroundResource(R.drawable.bg_work_time_tab_normal);
            mLlDayHigh.setBackgroundResource(R.drawable.bg_work_time_tab_normal);
            mLlTimeLow.setBackgroundResource(R.drawable.bg_work_time_tab_selected);
            mLlTimeHigh.setBackgroundResource(R.drawable.bg_work_time_tab_normal);
        } else if (selectedTab == 3) {
            mLlDayLow.setBackgroundResource(R.drawable.bg_work_time_tab_normal);
            mLlDayHigh.setBackgroundResource(R.drawable.bg_work_time_tab_normal);
            mLlTimeLow.setBackgroundResource(R.drawable.bg_work_time_tab_normal);
            mLlTimeHigh.setBackgroundResource(R.drawable.bg_work_time_tab_selected);
        }
    }

    /**
     * 把2:00分解为小时和分，不足两位的补0
     */
    private String[] splitTime(String timeDaySelect) {
        // Returns null for empty input. Otherwise it works like formatTimeInt without the +2400:
        // "次日2:5" gives {"02","05"}, so the next-day marker is lost and callers must check for it
        // themselves.
        if (TextUtils.isEmpty(timeDaySelect)) {
            return null;
        }
        if (timeDaySelect.contains("次日")) {
            timeDaySelect = timeDaySelect.replace("次日", "");
        }
        String[] itemsNext = timeDaySelect.split("[:]");
        if (itemsNext[0].length() == 1) {
            itemsNext[0] = "0" + itemsNext[0];
        }
        if (itemsNext[1].length() == 1) {
            itemsNext[1] = "0" + itemsNext[1];
        }
        return itemsNext;
    }

    /**
     * When dateStart is present, the four labels are filled from the extras and the day type is
     * restyled. Otherwise the date labels keep their layout text until a picker fires.
     */
    private void readIntentExtras() {
        lowYear = getIntent().getStringExtra("year");
        lowMonth = getIntent().getStringExtra("month");
        lowDay = getIntent().getStringExtra("day");
        dateStart = getIntent().getStringExtra("dateStart");
        dateEnd = getIntent().getStringExtra("dateEnd");
        timeStart = getIntent().getStringExtra("timeStart");
        timeEnd = getIntent().getStringExtra("timeEnd");
        // Defaults to 3, all days, when the caller did not supply it.
        partTimeStatus = getIntent().getIntExtra("partimeStatus", 3);
        this.timeStartInt = getIntent().getStringExtra("time_start_int");
        this.timeEndInt = getIntent().getStringExtra("time_end_int");

        if (!TextUtils.isEmpty(dateStart)) {
            mTvDayLow.setText(dateStart);
            mTvDayHigh.setText(dateEnd);
            mTvTimeLow.setText(timeStart);
            mTvTimeHigh.setText(timeEnd);
            setDayType(partTimeStatus);
        }
        // 0 is mapped to 2 so the screen opens in short-term mode.
        postJobTimeType = getIntent().getIntExtra("postJobTimeType", 2);
        if (postJobTimeType == 0) {
            postJobTimeType = 2;//默认显示短期
        }
    }

    /**
     * Reached only when dateStart and dateEnd are both non-empty. It splits each stored
     * "yyyy.MM.dd" string into parts for its picker; for example, "2016.12.04" gives "2016", "12"
     * and "04".
     */
    private void restoreDates() {
        Date date1 = null;
        Date date2 = null;
        try {
            date1 = new SimpleDateFormat("yyyy.MM.dd").parse(dateStart);
            date2 = new SimpleDateFormat("yyyy.MM.dd").parse(dateEnd);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat formatterYear = new SimpleDateFormat("yyyy");
        SimpleDateFormat formatterMonth = new SimpleDateFormat("MM");
        SimpleDateFormat formatterDay = new SimpleDateFormat("dd");
        String y1 = formatterYear.format(date1);
        String m1 = formatterMonth.format(date1);
        String d1 = formatterDay.format(date1);
        formatterYear = new SimpleDateFormat("yyyy");
        formatterMonth = new SimpleDateFormat("MM");
        formatterDay = new SimpleDateFormat("dd");
        String y2 = formatterYear.format(date2);
        String m2 = formatterMonth.format(date2);
        String d2 = formatterDay.format(date2);
        mViewDate1.setSelectedDate(y1, m1, d1);
        mViewDate2.setSelectedDate(y2, m2, d2);
    }

    /**
     * The start time is always placed on today. The end picker's day label is chosen by checking
     * whether timeEnd contains 次日, because splitTime removes that marker.
     */
    private void restoreTimes() {
        String[] startParts = splitTime(timeStart);
        mViewTime1.setSelectedTime("今日", startParts[0] + "时", startParts[1] + "分");
        String[] endParts = splitTime(timeEnd);
        if (timeEnd.contains("次日")) {
            mViewTime2.setSelectedTime("次日", endParts[0] + "时", endParts[1] + "分");
        } else {
            mViewTime2.setSelectedTime("今日", endParts[0] + "时", endParts[1] + "分");
        }
    }


    private void submitResult() {
        Intent result = new Intent();

        // Dates are checked only in short-term mode. Long-term mode skips these checks but still
        // returns whatever the date labels hold.
        if (postJobTimeType == 2 || postJobTimeType == 0) {
            if (TextUtils.isEmpty(mTvDayLow.getText())) {
                T.ss("请先完善工作日期");
                return;
            }
            if (TextUtils.isEmpty(mTvDayHigh.getText())) {
                T.ss("请先完善工作日期");
                return;
            }
            // Removing the dots turns "2016.03.03" into 20160303. Integer order then matches
            // calendar order as long as month and day have two digits, and equal dates pass.
            dateStartDigits = mTvDayLow.getText().toString().replace(".", "");
            dateEndDigits = mTvDayHigh.getText().toString().replace(".", "");
            if (Integer.valueOf(dateStartDigits) > Integer.valueOf(dateEndDigits)) {
                T.ss("结束日期不能小于开始日期");
                return;
            }
        }

        if (TextUtils.isEmpty(mTvTimeLow.getText())) {
            T.ss("请先完善工作时间段");
            return;
        }
        if (TextUtils.isEmpty(mTvTimeHigh.getText())) {
            T.ss("请先完善工作时间段");
            return;
        }
        // Stored numeric times are used unless empty or zero, in which case they are rebuilt from
        // the labels. Note that "0000" also parses to 0 and gets rebuilt.
        if (TextUtils.isEmpty(timeStartInt) || TextUtils.isEmpty(timeEndInt) || Integer.parseInt(timeStartInt) == 0 || Integer.parseInt(timeEndInt) == 0) {
            timeStartInt = formatTimeInt(mTvTimeLow.getText().toString());
            timeEndInt = formatTimeInt(mTvTimeHigh.getText().toString());
        }
        // The start must be strictly earlier than the end. 0900 against 1800 passes, equal times
        // fail, and a next-day end such as 2600 passes against any same-day start.
        if (Integer.valueOf(timeStartInt) >= Integer.valueOf(timeEndInt)) {
            T.ss("结束时间要大于开始时间");
            return;
        }
        // The duration is logged only for 1 or 2. The completion event carries the milliseconds
        // elapsed since onCreate.
        if (postJobTimeType == 1) {
            ActionReporter.postActionWithParam("partjob-timetype-select", "long");
        } else if (postJobTimeType == 2) {
            ActionReporter.postActionWithParam("partjob-timetype-select", "short");
        }
        ActionReporter.postActionWithTwoParams("anth_module_complete_time", "partjob_time_select", String.valueOf(System.currentTimeMillis() - startTimeMillis));
        // The labels are returned exactly as shown, together with the numeric time forms, the day
        // type and the duration mode.
        result.putExtra("date_start", mTvDayLow.getText().toString());
        result.putExtra("date_end", mTvDayHigh.getText().toString());
        result.putExtra("time_start", mTvTimeLow.getText().toString());
        result.putExtra("time_start_int", timeStartInt);
        result.putExtra("time_end", mTvTimeHigh.getText().toString());
        result.putExtra("time_end_int", timeEndInt);
        result.putExtra("partimeStatus", partTimeStatus);
        result.putExtra("postJobTimeType", postJobTimeType);
        setResult(Activity.RESULT_OK, result);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back logs the same leave event as title-bar result 2 and finishes before the default key
        // handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ActionReporter.postActionWithTwoParams("anth_module_jump_time", "partjob_time_select", String.valueOf(System.currentTimeMillis() - startTimeMillis));
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Type 2 shows the date row and the date picker for the current date tab; tabs 2 and 3 leave
     * picker visibility as it is. Type 1 hides the date row and both date pickers and shows the
     * four tip texts. Any other value changes nothing, including postJobTimeType.
     */
    public void setPartTimeType(int type) {
        if (type == 2) {//短期
            postJobTimeType = 2;
            mIvPartTimeShort.setImageResource(R.mipmap.ic_part_time_checked);
            mTvPartTimeShort.setTextColor(Color.rgb(51, 51, 51));
            mIvPartTimeLong.setImageResource(R.mipmap.ic_part_time_unchecked);
            mTvPartTimeLong.setTextColor(Color.rgb(153, 153, 153));
            mTvLongTip.setVisibility(View.GONE);
            mTvLongTip1.setVisibility(View.GONE);
            mTvLongTip2.setVisibility(View.GONE);
            mTvLongTip3.setVisibility(View.GONE);
            LlDate.setVisibility(View.VISIBLE);
            mViewShortPadding.setVisibility(View.VISIBLE);
            mViewLongPadding.setVisibility(View.GONE);
            if (selectedTab == 0) {
                mViewDate1.setVisibility(View.VISIBLE);
                mViewDate2.setVisibility(View.INVISIBLE);
            } else if (selectedTab == 1) {
                mViewDate1.setVisibility(View.INVISIBLE);
                mViewDate2.setVisibility(View.VISIBLE);
            }
        } else if (type == 1) {//长期
            postJobTimeType = 1;
            mIvPartTimeLong.setImageResource(R.mipmap.ic_part_time_checked);
            mTvPartTimeLong.setTextColor(Color.rgb(51, 51, 51));
            mIvPartTimeShort.setImageResource(R.mipmap.ic_part_time_unchecked);
            mTvPartTimeShort.setTextColor(Color.rgb(153, 153, 153));
            mTvLongTip.setVisibility(View.VISIBLE);
            mTvLongTip1.setVisibility(View.VISIBLE);
            mTvLongTip2.setVisibility(View.VISIBLE);
            mTvLongTip3.setVisibility(View.VISIBLE);
            LlDate.setVisibility(View.GONE);
            mViewShortPadding.setVisibility(View.GONE);
            mViewLongPadding.setVisibility(View.VISIBLE);
            mViewDate1.setVisibility(View.INVISIBLE);
            mViewDate2.setVisibility(View.INVISIBLE);
        }

    }


}
