/*
 * Lets the user choose a part-time day type and a daily start and end time, then returns the
 * choice to the launching screen as an activity result. initData reads any earlier choice from the
 * intent, defaulting to 9:00 to 18:00, builds the two time-picker dialogs and checks a radio
 * button from timeType. onClick records in pickerTarget which dialog it opens, and onDateSet uses
 * that to write the picked time into the matching label, display string and compact number.
 * saveTime checks the pair and returns it with setResult; the end picker spans today and tomorrow,
 * so an end after midnight gets a next-day prefix and 24 added to its hour.
 */
package com.mitera.directhires.module.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.views.MTextView;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.jzxiang.pickerview.data.Type;
import com.monch.lbase.widget.T;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class GeekPartJobIntentionTimeAct extends BaseActivity implements OnDateSetListener {

    @BindView(R.id.ic_back)
    ImageView mIcBack;
    @BindView(R.id.tv_title)
    MTextView mTvTitle;
    @BindView(R.id.ic_share)
    TextView mIcShare;
    @BindView(R.id.iv_collect1)
    ImageView mTvCollect1;
    @BindView(R.id.fl_filter)
    RelativeLayout mFlParent;
    @BindView(R.id.rb_any)
    RadioButton mRbAny;
    @BindView(R.id.rb_workday)
    RadioButton mRbWorkday;
    @BindView(R.id.rb_weekend)
    RadioButton mRbWeekend;
    @BindView(R.id.rg_time)
    RadioGroup mRgTime;
    @BindView(R.id.time_start)
    TextView mTimeStart;
    @BindView(R.id.time_end)
    TextView mTimeEnd;
    /**
     * Picked instants in milliseconds, 0 until the user picks; each one bounds the other dialog
     * the next time onClick opens it.
     */
    public long startMillis;
    public long endMillis;
    TimePickerDialog startDialog;
    TimePickerDialog endDialog;
    String today;
    String tomorrow;
    String todayDot;
    /**
     * Hour without zero padding followed by two-digit minutes, so 9:05 becomes "905" and 18:30
     * becomes "1830"; saveTime compares these strings as integers.
     */
    SimpleDateFormat hmFormat = new SimpleDateFormat("Hmm");
    SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
    SimpleDateFormat hourFormat = new SimpleDateFormat("HH");
    SimpleDateFormat minuteFormat = new SimpleDateFormat("mm");
    SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Each time is kept twice: the text shown and returned, and the compact number used for the
     * start-before-end check.
     */
    String startTimeText;
    String startTimeInt;
    String endTimeText;
    String endTimeInt;
    int timeType;
    /**
     * 0 before any dialog opens, 1 while picking the start, 2 while picking the end; onDateSet
     * ignores picks when it is 0.
     */
    private int pickerTarget = 0;

    private void initData() {
        this.mTvTitle.setText("兼职时间");
        this.mTvCollect1.setVisibility(View.GONE);
        this.mIcShare.setText("保存");
        // These extra keys are the same ones saveTime writes, so a value returned earlier can be
        // passed back in to reopen with it.
        startTimeText = getIntent().getStringExtra("time_start");
        endTimeText = getIntent().getStringExtra("time_end");
        startTimeInt = getIntent().getStringExtra("time_start_int");
        endTimeInt = getIntent().getStringExtra("time_end_int");
        timeType = getIntent().getIntExtra("timeType", 0);

        // When no start is given, the label, text and number are set together, so the check in
        // saveTime still works without a pick.
        if (TextUtils.isEmpty(startTimeText)) {
            mTimeStart.setText("9:00");
            startTimeText = "9:00";
            startTimeInt = "900";
        } else {
            mTimeStart.setText(startTimeText);
        }

        if (TextUtils.isEmpty(endTimeText)) {
            mTimeEnd.setText("18:00");
            endTimeText = "18:00";
            endTimeInt = "1800";
        } else {
            mTimeEnd.setText(endTimeText);
        }

        // Adding zero days leaves the current date; the "yyyy-MM-dd" string is later matched
        // against the day of a picked end time.
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, 0);

        today = new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime());

        Calendar cal1 = Calendar.getInstance();
        cal1.add(Calendar.DATE, 0);

        todayDot = new SimpleDateFormat("yyyy.MM.dd").format(cal1.getTime());

        Calendar cal2 = Calendar.getInstance();
        // Calendar carries the extra day across month and year ends, so tomorrow is right on the
        // last day of a month.
        cal2.add(Calendar.DATE, 1);//日期加1天，如果是日期减一则是-1

        tomorrow = new SimpleDateFormat("yyyy-MM-dd").format(cal2.getTime());

        try {
            // The start picker's range is today from 00:00 to 23:59, while the end picker below
            // runs to tomorrow 23:59 so that a shift ending after midnight can be chosen.
            startDialog = new TimePickerDialog.Builder()
                    .setType(Type.DAY_HOUR_MIN)
                    .setMinMillseconds(new SimpleDateFormat("yyyy-MM-dd hh:mm").parse(today + " 00:00").getTime())
                    .setMaxMillseconds(new SimpleDateFormat("yyyy-MM-dd hh:mm").parse(today + " 23:59").getTime())
                    .setCallBack(this)
                    .setCyclic(true)
                    .build();
            if (startDialog != null) {
                startDialog.limitTime = true;
            }
            endDialog = new TimePickerDialog.Builder()
                    .setType(Type.DAY_HOUR_MIN)
                    .setMinMillseconds(new SimpleDateFormat("yyyy-MM-dd hh:mm").parse(today + " 00:00").getTime())
                    .setMaxMillseconds(new SimpleDateFormat("yyyy-MM-dd hh:mm").parse(tomorrow + " 23:59").getTime())
                    .setCallBack(this)
                    .setCyclic(true)
                    .build();
            if (endDialog != null) {
                endDialog.limitTime = true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // timeType 0 and 1 both check the workday button, 2 checks weekend and 3 checks any; any
        // other value leaves the group unchecked.
        switch (timeType) {
            case 0:
                mRbWorkday.setChecked(true);
                break;
            case 1:
                mRbWorkday.setChecked(true);
                break;
            case 2:
                mRbWeekend.setChecked(true);
                break;
            case 3:
                mRbAny.setChecked(true);
                break;
            default:
                break;
        }
    }

    private void saveTime() {
        Intent intent = new Intent();
        // timeType is parsed from the checked button's tag, so each radio button in the layout
        // must carry an integer tag.
        intent.putExtra("timeType", Integer.parseInt(mRgTime.findViewById(mRgTime.getCheckedRadioButtonId()).getTag()
                .toString()));
        if (TextUtils.isEmpty(startTimeText)) {
            T.ss("请先完善工作时间段");
            return;
        }
        if (TextUtils.isEmpty(endTimeText)) {
            T.ss("请先完善工作时间段");
            return;
        }
        // Example: start "900" and end "1800" pass; an end of next-day 01:30 is "2530", which
        // beats any same-day start; start "1800" with end "900" is rejected.
        if (Integer.valueOf(startTimeInt) >= Integer.valueOf(endTimeInt)) {
            T.ss("结束时间要大于开始时间");
            return;
        }
        intent.putExtra("time_start", startTimeText);
        intent.putExtra("time_start_int", startTimeInt);
        intent.putExtra("time_end", endTimeText);
        intent.putExtra("time_end_int", endTimeInt);
        // The result is set only after every check passes; leaving through back sets no result.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerDialog, long millSeconds) {
        // Start times are always same-day, so they need only the plain "HH:mm" text and the
        // unpadded "Hmm" number.
        if (pickerTarget == 1) {
            startMillis = millSeconds;
            Date d = new Date(millSeconds);
            mTimeStart.setText(timeFormat.format(d));
            startTimeText = timeFormat.format(d);
            startTimeInt = hmFormat.format(d);
        } else if (pickerTarget == 2) {
            endMillis = millSeconds;
            Date d = new Date(millSeconds);
            Date day = new Date(millSeconds);
            // The picked day is compared with the strings fixed in initData; an end on neither day
            // changes nothing.
            String str = dayFormat.format(day);
            if (str.equals(today)) {
                mTimeEnd.setText(timeFormat.format(d));
                endTimeText = timeFormat.format(d);
                endTimeInt = hmFormat.format(d);
            } else if (str.equals(tomorrow)) {
                mTimeEnd.setText("次日" + timeFormat.format(d));
                endTimeText = "次日" + timeFormat.format(d);
                String hour = hourFormat.format(d);
                String minute = minuteFormat.format(d);
                // Example: next-day 01:30 gives hour "01", so 1 + 24 = 25 and minute "30" yields
                // "2530".
                endTimeInt = (Integer.valueOf(hour) + 24) + "" + minute;
            }
        }
    }

    @OnClick({R.id.ic_back, R.id.ic_share, R.id.time_start, R.id.time_end})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.ic_share:
                saveTime();
                break;
            case R.id.time_start:
                // Before showing, each dialog is bounded by the other time: the start may not pass
                // endMillis and the end may not precede startMillis.
                pickerTarget = 1;
                startDialog.maxTimeLimit = endMillis;
                startDialog.minTimeLimit = 0;
                startDialog.show(getSupportFragmentManager(), "day_hour_minute");
                break;
            case R.id.time_end:
                pickerTarget = 2;
                endDialog.minTimeLimit = startMillis;
                endDialog.maxTimeLimit = 0;
                endDialog.show(getSupportFragmentManager(), "day_hour_minute");
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_part_job_time);
        // Binding has to happen before initData, which writes straight into the bound views.
        ButterKnife.bind(this);
        this.initData();
    }
}
