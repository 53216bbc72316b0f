/*
 * Lets an employer choose short-term or long-term part-time work and, for short-term, a start and
 * end date, then returns the choice to the launching activity. launch packs the initial date
 * parts, any earlier range, the time type and a Job into the intent, and starts this screen for
 * request code 104. onCreate binds the views, reads those extras into labels and fields,
 * preselects the earlier end date in the end-date picker, attaches the picker listener and applies
 * the time type. The title bar's submit action runs submitResult, which validates the short-term
 * range and finishes with RESULT_OK; cancel and back finish without setting a result.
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

import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.common.widget.GCommonTitleBar;
import com.mitera.directhires.module.main.entity.Job;
import com.mitera.directhires.utils.ActionReporter;
import com.mitera.directhires.views.PartJobWorkTimeSelectDateLayout1;
import com.mitera.directhires.views.PartJobWorkTimeSelectDateLayout2;
import com.mitera.directhires.views.PartJobWorkTimeSelectTimeLayout1;
import com.mitera.directhires.views.PartJobWorkTimeSelectTimeLayout2;
import com.monch.lbase.widget.T;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class BossPartJobExtendWorkTimePartAct extends BaseActivity {

    private int selectMode = 1;

    GCommonTitleBar mTitleBar;

    PartJobWorkTimeSelectDateLayout1 mViewDate1;

    PartJobWorkTimeSelectDateLayout2 mViewDate2;

    PartJobWorkTimeSelectTimeLayout1 mViewTime1;

    PartJobWorkTimeSelectTimeLayout2 mViewTime2;

    /**
     * Chooses which picker is shown and how picks are handled: 0 shows mViewDate1 and makes the
     * listener ignore picks; 1 shows mViewDate2 and writes picks into mTvDayHigh. No code in this
     * class assigns it after initialization.
     */
    private int dateLayoutType = 1;

    //当前页面打开的时间戳
    private long openTime;

    /**
     * Raw day parts from the launch intent, used only to build currentDate.
     */
    private String initYear, initMonth, initDay;

    //结束日期当前时间
    String currentDate;

    //结果集
    String startDate;
    String endDate;

    /**
     * Last non-empty year, month and day reported by the end-date picker; a pick with an empty
     * part keeps the earlier value for that part.
     */
    private String selectedYear, selectedMonth, selectedDay;

    TextView mTvDayLow;

    TextView mTvDayHigh;

    LinearLayout mLlDayLow;

    LinearLayout mLlDayHigh;

    LinearLayout mLlTimeLow;

    LinearLayout mLlTimeHigh;

    TextView mTvTimeLow;

    TextView mTvTimeHigh;

    ImageView mIvPartTimeShort;

    TextView mTvPartTimeShort;

    ImageView mIvPartTimeLong;

    TextView mTvPartTimeLong;

    TextView mTvLongTip;

    TextView mTvLongTip1;

    TextView mTvLongTip2;

    LinearLayout LlDate;

    View mViewShortPadding;

    View mViewLongPadding;

    TextView mTvDayTypeAllDay;

    TextView mTvDayTypeWorkDay;

    TextView mTvDayTypeHoliDay;

    /**
     * Range handed in by the caller; dateEnd is parsed as yyyy.MM.dd in initEndDateView, and a
     * non-empty dateStart decides whether the labels are prefilled.
     */
    private String dateStart;
    private String dateEnd;

    /**
     * Joins the parts into a yyyyMMdd-style string for numeric comparison. A one-digit month or
     * day gets a leading zero, so month "3" and day "7" become "03" and "07" after the year. An
     * empty year yields "" whatever the others hold, which turns off the current-date check in
     * submitResult. An empty month or day is simply left out, giving a shorter string.
     */
    private String buildDateString(String year, String month, String day) {
        if (TextUtils.isEmpty(year)) {
            return "";
        }
        if (TextUtils.isEmpty(month)) {
            month = "";
        } else if (month.length() == 1) {
            month = "0" + month;
        }
        if (TextUtils.isEmpty(day)) {
            day = "";
        } else if (day.length() == 1) {
            day = "0" + day;
        }
        return year + month + day;
    }

    /**
     * Starts the screen for a result under request code 104; the result intent carries date_start,
     * date_end, postJobTimeType and job, and job is read back with getSerializableExtra.
     */
    public static void launch(Activity activity, String year, String month, String day, String dateStart, String dateEnd,int postJobTimeType,Job job) {
        Intent intent = new Intent();
        intent.setClass(activity, BossPartJobExtendWorkTimePartAct.class);
        intent.putExtra("year", year);
        intent.putExtra("month", month);
        intent.putExtra("day", day);
        intent.putExtra("dateStart", dateStart);
        intent.putExtra("dateEnd", dateEnd);
        intent.putExtra("postJobTimeType", postJobTimeType);
        intent.putExtra("job", job);

        activity.startActivityForResult(intent, 104);
    }

    /**
     * Preselects the earlier end date in mViewDate2 by parsing dateEnd as yyyy.MM.dd and
     * formatting it into a four-digit year and two-digit month and day. It runs before
     * bindDateSelectListener, so no listener is attached while this preselection is made.
     */
    private void initEndDateView() {
        //如果之前有选择过日期,就更新最高时间
        if (!TextUtils.isEmpty(dateEnd)) {
            Date date = null;
            try {
                date = new SimpleDateFormat("yyyy.MM.dd").parse(dateEnd);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");
            SimpleDateFormat monthFormat = new SimpleDateFormat("MM");
            SimpleDateFormat dayFormat = new SimpleDateFormat("dd");

            String endYear = yearFormat.format(date);
            String endMonth = monthFormat.format(date);
            String endDay = dayFormat.format(date);

            mViewDate2.setSelectedDate(endYear, endMonth, endDay);
        }
    }

    /**
     * Stores the picked parts in fields and, in layout type 1, writes them into mTvDayHigh as
     * year.month.day, the dotted form whose dots submitResult strips before comparing.
     */
    private void bindDateSelectListener() {
        mViewDate2.setOnDateSelectListener(new PartJobWorkTimeSelectDateLayout2.DateSelectListener() {
            @Override
            public void onDateSelected(int yearPos, String yearValue, int monthPos, String monthValue, int dayPos, String dayValue) {
                if (!TextUtils.isEmpty(yearValue)) {
                    selectedYear = yearValue;
                }
                if (!TextUtils.isEmpty(monthValue)) {
                    selectedMonth = monthValue;
                }
                if (!TextUtils.isEmpty(dayValue)) {
                    selectedDay = dayValue;
                }
                if (dateLayoutType == 0) {
                    return;
                }
                if (dateLayoutType == 1)
                    mTvDayHigh.setText(selectedYear + "." + selectedMonth + "." + selectedDay);
            }
        });

    }

    /**
     * Must run after ButterKnife.bind because it writes into the date labels. The end label is set
     * only together with a non-empty dateStart, and then receives dateEnd as given. A missing
     * postJobTimeType defaults to 2 and an explicit 0 becomes 2, so short-term is the fallback.
     */
    private void readIntentExtras() {
        initYear = getIntent().getStringExtra("year");
        initMonth = getIntent().getStringExtra("month");
        initDay = getIntent().getStringExtra("day");
        currentDate = buildDateString(initYear, initMonth, initDay);

        dateStart = getIntent().getStringExtra("dateStart");
        dateEnd = getIntent().getStringExtra("dateEnd");

        if(!TextUtils.isEmpty(dateStart)){
            mTvDayLow.setText(dateStart);
            mTvDayHigh.setText(dateEnd);
        }

        postJobTimeType = getIntent().getIntExtra("postJobTimeType", 2);
        if(postJobTimeType == 0){
            postJobTimeType = 2;
        }
        job = (Job) getIntent().getSerializableExtra("job");
    }

    private Job job;
    /**
     * In short-term mode, both labels must be non-empty. For labels in yyyy.MM.dd form, removing
     * the dots gives an eight-digit number whose integer order matches calendar order and fits in
     * an int. The end must not precede currentDate, when that is known, nor the start. Each failed
     * check calls T.ss and returns without finishing. Long-term mode skips every date check, and
     * the labels' dotted text is returned unchanged.
     */
    private void submitResult() {
        Intent intent = new Intent();

        if (postJobTimeType == 2 || postJobTimeType == 0) {
            if (TextUtils.isEmpty(mTvDayLow.getText())) {
                T.ss("请先完善工作日期");
                return;
            }

            if (TextUtils.isEmpty(mTvDayHigh.getText())) {
                T.ss("请先完善工作日期");
                return;
            }

            startDate = mTvDayLow.getText().toString().replace(".", "");
            endDate = mTvDayHigh.getText().toString().replace(".", "");

            if (!TextUtils.isEmpty(currentDate) && Integer.valueOf(endDate) < Integer.valueOf(currentDate)) {
                T.ss("结束日期不能小于当前日期");
                return;
            }

            if (Integer.valueOf(startDate) > Integer.valueOf(endDate)) {
                T.ss("结束日期不能小于开始日期");
                return;
            }

        }

        // The time-type event is sent only for types 1 and 2, and the Job event only when a job
        // came in with the intent.
        if (postJobTimeType == 1) {
            ActionReporter.postActionWithParam("partjob-timetype-select","long");
        }else if (postJobTimeType == 2){
            ActionReporter.postActionWithParam("partjob-timetype-select","short");
        }

        if(job != null){
            ActionReporter.postActionWithTwoParams("extend-job-status", job.jobId + "","1");

        }


        intent.putExtra("date_start", mTvDayLow.getText().toString());
        intent.putExtra("date_end", mTvDayHigh.getText().toString());
        intent.putExtra("postJobTimeType", postJobTimeType);
        intent.putExtra("job", job);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_boss_part_job_time_part_time);
        // Order matters: views are bound before readIntentExtras fills them, and
        // switchPostJobTimeType runs last so the visibility it sets uses the type read from the
        // intent.
        ButterKnife.bind(this);

        // Start point for the elapsed milliseconds reported when the user cancels.
        openTime = System.currentTimeMillis();

        readIntentExtras();
        mTitleBar.setTitleBarListener(new GCommonTitleBar.TitleBarListener() {
            @Override
            public void onClicked(View view, int actionType, String title) {
                // Action 2 cancels: it reports how long the screen was open and finishes without a
                // result. Action 3 submits and may stay on the screen if validation fails. Other
                // action types are ignored.
                switch (actionType) {
                    case 2://取消
                        ActionReporter.postActionWithTwoParams("anth_module_jump_time", "partjob_time_select",String.valueOf(System.currentTimeMillis() - openTime));
                        finish();
                        break;

                    case 3:

                        submitResult();
                        break;
                }
            }
        });

        initEndDateView();
        bindDateSelectListener();

        switchPostJobTimeType(postJobTimeType);
    }

    //1:长期 2:短期
    private int postJobTimeType = 2;

    /**
     * Applies a time type to both the field and the UI. Type 2 highlights short-term with the
     * darker 0x333333 text, hides the long-term tips, and shows the date row with the picker
     * chosen by dateLayoutType. Type 1 highlights long-term, shows the tips, and hides the date
     * row and both pickers. Any other value changes nothing, so the previous type stays.
     */
    public void switchPostJobTimeType(int postJobTimeType) {

        if (2 == postJobTimeType) {
            this.postJobTimeType = 2;

            mIvPartTimeShort.setImageResource(R.mipmap.icon_goods_choose);
            mTvPartTimeShort.setTextColor(Color.rgb(0x33, 0x33, 0x33));

            mIvPartTimeLong.setImageResource(R.mipmap.icon_goods_nochoose);
            mTvPartTimeLong.setTextColor(Color.rgb(0x99, 0x99, 0x99));

            mTvLongTip.setVisibility(View.GONE);
            mTvLongTip1.setVisibility(View.GONE);
            mTvLongTip2.setVisibility(View.GONE);

            LlDate.setVisibility(View.VISIBLE);
            mViewShortPadding.setVisibility(View.VISIBLE);
            mViewLongPadding.setVisibility(View.GONE);

            // The unused picker is INVISIBLE rather than GONE, so it still takes up its space in
            // the layout.
            if (dateLayoutType == 0) {
                mViewDate1.setVisibility(View.VISIBLE);
                mViewDate2.setVisibility(View.INVISIBLE);
            } else if (dateLayoutType == 1) {
                mViewDate1.setVisibility(View.INVISIBLE);
                mViewDate2.setVisibility(View.VISIBLE);
            }

        } else if (1 == postJobTimeType) {
            this.postJobTimeType = 1;

            mIvPartTimeLong.setImageResource(R.mipmap.icon_goods_choose);
            mTvPartTimeLong.setTextColor(Color.rgb(0x33, 0x33, 0x33));

            mIvPartTimeShort.setImageResource(R.mipmap.icon_goods_nochoose);
            mTvPartTimeShort.setTextColor(Color.rgb(0x99, 0x99, 0x99));

            mTvLongTip.setVisibility(View.VISIBLE);
            mTvLongTip1.setVisibility(View.VISIBLE);
            mTvLongTip2.setVisibility(View.VISIBLE);


            LlDate.setVisibility(View.GONE);
            mViewShortPadding.setVisibility(View.GONE);
            mViewLongPadding.setVisibility(View.VISIBLE);

            mViewDate1.setVisibility(View.INVISIBLE);
            mViewDate2.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The icon and text of each option lead to the same switch, so tapping either one selects that
     * option.
     */
    @OnClick({R.id.iv_part_time_short, R.id.tv_part_time_short, R.id.iv_part_time_long, R.id.tv_part_time_long})
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.iv_part_time_short:
            case R.id.tv_part_time_short:
                switchPostJobTimeType(2);
                break;

            case R.id.iv_part_time_long:
            case R.id.tv_part_time_long:
                switchPostJobTimeType(1);
                break;
        }
    }


    /**
     * Back finishes without setting a result, like cancel, but sends no elapsed-time event; super
     * still receives the key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
