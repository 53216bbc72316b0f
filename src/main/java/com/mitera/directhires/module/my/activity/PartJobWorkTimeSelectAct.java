/*
 * Screen for choosing a part-time job's date range, daily hours and week option (workdays,
 * weekends or any time). It is started with the current values as extras and returns them under
 * the same keys when saved. Three TimePickerDialogs share this activity as their
 * OnDateSetListener, so onClick records in pickerType which field is being edited before showing
 * one, and onDateSet uses that value to decide where the picked millis go. Each field keeps a
 * display string, and each time also keeps an HHmm digit string that saveAndFinish compares to
 * make sure the end comes after the start. Leaving by back asks for confirmation and returns no
 * result.
 */
package com.mitera.directhires.module.my.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.common.dialog.ConfirmDialog;
import com.mitera.directhires.common.dialog.ConfirmDialog.ConfirmDialogListener;
import com.mitera.directhires.utils.DateUtils;
import com.mitera.directhires.views.MTextView;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.monch.lbase.widget.T;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class PartJobWorkTimeSelectAct extends BaseActivity implements OnClickListener, OnDateSetListener {
    /**
     * Millis of the last picked dates and times, used as each other's limits in the pickers; a
     * time passed in as text leaves its millis at 0.
     */
    public long startDateMillis, endDateMillis, startTimeMillis, endTimeMillis;
    /**
     * Week option: 1 workdays, 2 weekends, 3 any time, matching the button that sets each value in
     * onClick; 0 from the intent is turned into 1.
     */
    public int partTimeStatus;
    /**
     * timeStartInt and timeEndInt hold a time as HHmm digits, e.g. "900" or "1730", with 24 added
     * to the hour for an end on the next day, so plain integer comparison orders them.
     */
    String dateStartText, dateEndText, timeStartText, timeStartInt, timeEndText, timeEndInt;
    /**
     * Formats used by onDateSet to turn a picked millis into display text, HHmm digits, or hour
     * and minute parts.
     */
    SimpleDateFormat hhmmFormat = new SimpleDateFormat("HHmm"), hhColonMmFormat = new SimpleDateFormat("HH:mm"), hourFormat = new SimpleDateFormat("HH"), minuteFormat =
            new SimpleDateFormat("mm"), dateFormat = new SimpleDateFormat("yyyy-MM-dd"), dateDotFormat = new SimpleDateFormat("yyyy.MM.dd");
    /**
     * today and tomorrow (yyyy-MM-dd) let onDateSet tell whether an end time falls on the same day
     * or the next; todayDotted is the default start date; maxDate caps the date picker.
     */
    String today, todayDotted, tomorrow, maxDate;
    @BindView(R.id.date_start)
    MTextView dateStart;
    @BindView(R.id.date_end)
    MTextView dateEnd;
    @BindView(R.id.time_start)
    MTextView timeStart;
    @BindView(R.id.time_end)
    MTextView timeEnd;
    @BindView(R.id.tv_part_job_anytime)
    TextView tvAnytime;
    @BindView(R.id.tv_part_job_workday)
    TextView tvWorkday;
    @BindView(R.id.tv_part_job_weekend)
    TextView tvWeekend;
    TimePickerDialog dateDialog;
    /**
     * Which field the next onDateSet result belongs to: 1 start time, 2 end time, 3 start date, 4
     * end date.
     */
    private int pickerType = 0;
    TimePickerDialog startTimeDialog, endTimeDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dateStartText = getIntent().getStringExtra("date_start");
        dateEndText = getIntent().getStringExtra("date_end");
        timeStartText = getIntent().getStringExtra("time_start");
        timeEndText = getIntent().getStringExtra("time_end");
        timeStartInt = getIntent().getStringExtra("time_start_int");
        timeEndInt = getIntent().getStringExtra("time_end_int");
        partTimeStatus = getIntent().getIntExtra("partimeStatus", 0);

        setContentView(R.layout.act_part_job_work_time_select);
        ButterKnife.bind(this);
        initTitle("兼职时间", true, null, 0, null, 0, null, "保存", new OnClickListener() {
            @Override
            public void onClick(View v) {
                saveAndFinish();
            }
        });

        final Calendar today = Calendar.getInstance();
        // Adding 0 days leaves the calendar at now, so the formatted string is today's date.
        today.add(Calendar.DAY_OF_MONTH, 0);
        this.today = new SimpleDateFormat("yyyy-MM-dd").format(today.getTime());
        final Calendar todayDotted = Calendar.getInstance();
        todayDotted.add(Calendar.DAY_OF_MONTH, 0);
        this.todayDotted = new SimpleDateFormat("yyyy.MM.dd").format(todayDotted.getTime());
        final Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        this.tomorrow = new SimpleDateFormat("yyyy-MM-dd").format(tomorrow.getTime());
        final Calendar maxDate = Calendar.getInstance();
        // 2000 days ahead is the latest date the date picker offers.
        maxDate.add(Calendar.DAY_OF_MONTH, 2000);


        dateStart.setOnClickListener(this);
        // With no start date passed in, today is shown and saved, but startDateMillis stays 0, so
        // the end-date picker gets a lower limit of 0 until a start date is picked.
        if (TextUtils.isEmpty(dateStartText)) {
            dateStart.setText(this.todayDotted);
            dateStartText = this.todayDotted;
        } else {
            dateStart.setText(dateStartText);
            startDateMillis = dotDateMillis(dateStartText);
        }
        dateEnd.setOnClickListener(this);
        // The end date has no default; saveAndFinish rejects the screen until one is picked.
        if (!TextUtils.isEmpty(dateEndText)) {
            dateEnd.setText(dateEndText);
            endDateMillis = dotDateMillis(dateEndText);
        }
        timeStart.setOnClickListener(this);
        // Defaults are 9:00 to 18:00, with digits "900" and "1800", so the comparison in
        // saveAndFinish works before anything is picked.
        if (TextUtils.isEmpty(timeStartText)) {
            timeStart.setText("9:00");
            timeStartText = "9:00";
            timeStartInt = "900";
        } else {
            timeStart.setText(timeStartText);
        }
        timeEnd.setOnClickListener(this);
        if (TextUtils.isEmpty(timeEndText)) {
            timeEnd.setText("18:00");
            timeEndText = "18:00";
            timeEndInt = "1800";
        } else {
            timeEnd.setText(timeEndText);
        }

        tvAnytime.setOnClickListener(this);
        tvWorkday.setOnClickListener(this);
        tvWeekend.setOnClickListener(this);

        // A missing or 0 status becomes 1, so the workday button is highlighted on a fresh screen.
        if (partTimeStatus == 0) {
            partTimeStatus = 1;
            updateWeekButtons(partTimeStatus);
        } else {
            updateWeekButtons(partTimeStatus);
        }
        this.maxDate = new SimpleDateFormat("yyyy-MM-dd").format(maxDate.getTime());

        try {
            // Built from today's date strings: the start-time picker spans today 00:00 to 23:59,
            // and the end-time picker runs to tomorrow 23:59 so an end after midnight can be
            // chosen. The date picker runs from today to maxDate.
            this.startTimeDialog = new TimePickerDialog.Builder().setType(Type.DAY_HOUR_MIN).setMinMillseconds(new SimpleDateFormat("yyyy-MM-dd hh:mm").parse(this.today + " 00:00").getTime()).setMaxMillseconds(new SimpleDateFormat("yyyy-MM-dd hh:mm").parse(this.today + " 23:59").getTime()).setCallBack(this).setCyclic(true).build();
            if (this.startTimeDialog != null) {
                this.startTimeDialog.limitTime = true;
            }

            this.endTimeDialog = new TimePickerDialog.Builder().setType(Type.DAY_HOUR_MIN).setMinMillseconds(new SimpleDateFormat("yyyy-MM-dd hh:mm").parse(this.today + " 00:00").getTime()).setMaxMillseconds(new SimpleDateFormat("yyyy-MM-dd hh:mm").parse(this.tomorrow + " 23:59").getTime()).setCallBack(this).setCyclic(true).build();
            if (this.endTimeDialog != null) {
                this.endTimeDialog.limitTime = true;
            }


            this.dateDialog = new TimePickerDialog.Builder().setType(Type.YEAR_MONTH_DAY).setMinMillseconds(new SimpleDateFormat("yyyy-MM-dd hh:mm").parse(this.today + " 00:00").getTime()).setMaxMillseconds(new SimpleDateFormat("yyyy-MM-dd hh:mm").parse(this.maxDate + " 23:50").getTime()).setCallBack(this).build();
            // A ParseException in any parse ends the block, so the dialogs after it are not built.
            if (this.dateDialog == null) {
                return;
            } else {
                this.dateDialog.limitDate = true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Highlights the button for the given code with the selected background and white text and
     * shows the other two as normal with red text; a code other than 1 to 3 changes nothing.
     */
    private void updateWeekButtons(int code) {
        if (code == 1) {
            this.tvAnytime.setBackgroundResource(R.drawable.bg_part_time_btn_normal);
            this.tvWorkday.setBackgroundResource(R.drawable.bg_part_time_btn_selected);
            this.tvWeekend.setBackgroundResource(R.drawable.bg_part_time_btn_normal);
            this.tvAnytime.setTextColor(Color.rgb(255, 81, 81));
            this.tvWorkday.setTextColor(Color.rgb(255, 255, 255));
            this.tvWeekend.setTextColor(Color.rgb(255, 81, 81));
        } else if (code == 2) {
            this.tvAnytime.setBackgroundResource(R.drawable.bg_part_time_btn_normal);
            this.tvWorkday.setBackgroundResource(R.drawable.bg_part_time_btn_normal);
            this.tvWeekend.setBackgroundResource(R.drawable.bg_part_time_btn_selected);
            this.tvAnytime.setTextColor(Color.rgb(255, 81, 81));
            this.tvWorkday.setTextColor(Color.rgb(255, 81, 81));
            this.tvWeekend.setTextColor(Color.rgb(255, 255, 255));
        } else if (code == 3) {
            this.tvAnytime.setBackgroundResource(R.drawable.bg_part_time_btn_selected);
            this.tvWorkday.setBackgroundResource(R.drawable.bg_part_time_btn_normal);
            this.tvWeekend.setBackgroundResource(R.drawable.bg_part_time_btn_normal);
            this.tvAnytime.setTextColor(Color.rgb(255, 255, 255));
            this.tvWorkday.setTextColor(Color.rgb(255, 81, 81));
            this.tvWeekend.setTextColor(Color.rgb(255, 81, 81));
        }
    }

    /**
     * Confirming finishes without setResult, so the caller gets RESULT_CANCELED and no data;
     * cancelling keeps the screen open.
     */
    private void confirmDiscard() {
        final ConfirmDialog dialog = new ConfirmDialog(PartJobWorkTimeSelectAct.this, new ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                PartJobWorkTimeSelectAct.this.finish();
            }

            @Override
            public void onCancel() {
            }
        });
        dialog.setNegativeText("取消");
        dialog.setPositiveText("确定");
        dialog.setContent("内容尚未保存，确定放弃？");
        dialog.show();
    }

    /**
     * Checks run in order and stop at the first failure with a toast: both dates, then both times,
     * then end after start.
     */
    private void saveAndFinish() {
        Intent intent = new Intent();
        if (TextUtils.isEmpty(dateStartText)) {
            T.ss("请先完善工作日期");
            return;
        }
        if (TextUtils.isEmpty(dateEndText)) {
            T.ss("请先完善工作日期");
            return;
        }
        if (TextUtils.isEmpty(timeStartText)) {
            T.ss("请先完善工作时间段");
            return;
        }
        if (TextUtils.isEmpty(timeEndText)) {
            T.ss("请先完善工作时间段");
            return;
        }
        // Compares the HHmm digits as integers, e.g. start "2200" against a next-day end "2530"
        // passes, while "1800" against "900" fails.
        if (Integer.valueOf(timeStartInt) >= Integer.valueOf(timeEndInt)) {
            T.ss("结束时间要大于开始时间");
            return;
        }
        intent.putExtra("date_start", dateStartText);
        intent.putExtra("date_end", dateEndText);
        intent.putExtra("time_start", timeStartText);
        intent.putExtra("time_start_int", timeStartInt);
        intent.putExtra("time_end", timeEndText);
        intent.putExtra("time_end_int", timeEndInt);
        intent.putExtra("partimeStatus", partTimeStatus);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onDateSet(final TimePickerDialog dialog, final long millis) {

        if (this.pickerType == 1) {
            startTimeMillis = millis;
            Date date = new Date(millis);
            timeStart.setText(hhColonMmFormat.format(date));
            timeStartText = hhColonMmFormat.format(date);
            timeStartInt = hhmmFormat.format(date);
        } else if (this.pickerType == 2) {
            endTimeMillis = millis;
            Date date = new Date(millis);
            Date tommorrow = new Date(millis);
            String dayStr = dateFormat.format(tommorrow);
            // The end-time picker covers today and tomorrow, so the picked day decides the format;
            // a day that is neither updates only endTimeMillis.
            if (dayStr.equals(today)) {
                timeEnd.setText(hhColonMmFormat.format(date));
                timeEndText = hhColonMmFormat.format(date);
                timeEndInt = hhmmFormat.format(date);
            } else if (dayStr.equals(tomorrow)) {
                timeEnd.setText("次日" + hhColonMmFormat.format(date));
                timeEndText = "次日" + hhColonMmFormat.format(date);
                // E.g. 01:30 on the next day gives hours "01", so timeEndInt becomes "25" + "30" =
                // "2530" and the text is "次日01:30".
                String hours = hourFormat.format(date);
                String minutes = minuteFormat.format(date);
                // an end time on the next day is stored with 24 added to the hour
                timeEndInt = (Integer.valueOf(hours) + 24) + "" + minutes;
            }
        } else if (this.pickerType == 3) {
            // Dates are stored in the dotted yyyy.MM.dd form, the same form dotDateMillis reads
            // when the screen is reopened with them.
            Date date = new Date(millis);
            dateStartText = dateDotFormat.format(date);
            dateStart.setText(dateStartText);
            startDateMillis = millis;
        } else if (this.pickerType == 4) {
            Date date = new Date(millis);
            dateEndText = dateDotFormat.format(date);
            dateEnd.setText(dateEndText);
            endDateMillis = millis;
        }

    }

    /** The millis of a passed-in yyyy.MM.dd date, or 0 when it can't be read. */
    private long dotDateMillis(String text) {
        Date date = DateUtils.parseDate(text, dateDotFormat);
        return date == null ? 0 : date.getTime();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                confirmDiscard();
                break;
            case R.id.tv_part_job_anytime:
                partTimeStatus = 3;
                updateWeekButtons(partTimeStatus);
                break;
            case R.id.tv_part_job_workday:
                partTimeStatus = 1;
                updateWeekButtons(partTimeStatus);
                break;
            case R.id.tv_part_job_weekend:
                partTimeStatus = 2;
                updateWeekButtons(partTimeStatus);
                break;
            case R.id.date_start:
                // Each case sets pickerType before showing, because onDateSet has no other way to
                // know which field was edited.
                this.pickerType = 3;
                // The dates passed in (or picked here) bound each other's picker.
                dateDialog.maxDateLimit = endDateMillis;
                // The date dialog is shared by both dates and keeps its limits between shows, so
                // the bound that does not apply is reset to 0.
                dateDialog.minDateLimit = 0;
                dateDialog.show(this.getSupportFragmentManager(), "year_month_day");
                break;
            case R.id.date_end:
                this.pickerType = 4;
                dateDialog.minDateLimit = startDateMillis;
                dateDialog.maxDateLimit = 0;
                dateDialog.show(this.getSupportFragmentManager(), "year_month_day");
                break;
            case R.id.time_start:
                this.pickerType = 1;
                // The time dialogs follow the same pattern: the start is capped by the picked end,
                // and the end has the picked start as its floor.
                startTimeDialog.maxTimeLimit = endTimeMillis;
                startTimeDialog.minTimeLimit = 0;
                startTimeDialog.show(this.getSupportFragmentManager(), "day_hour_minute");
                break;
            case R.id.time_end:
                this.pickerType = 2;
                endTimeDialog.minTimeLimit = startTimeMillis;
                endTimeDialog.maxTimeLimit = 0;
                endTimeDialog.show(this.getSupportFragmentManager(), "day_hour_minute");
                break;
        }


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed by returning true and routed to the discard confirmation instead of
        // closing at once.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            confirmDiscard();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
