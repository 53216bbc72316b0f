/*
 * Collects a newly registered boss's first job in one of two forms, full-time or part-time, each
 * writing its own Job draft. Only one form is shown at a time (jobType), but both drafts and their
 * views keep what was entered when switching. Text watchers, switches, pickers and salary dialogs
 * are listener objects built on this screen; the static methods at the end let classes of this
 * package read the drafts, store picker choices and run checkInput. The part-time work time comes
 * back from BossPubFirstJobWorkTimePartAct through onActivityResult. "完成" runs checkJob on that
 * form's draft and, if it passes, opens BossPubFirstJobDescAct with it.
 */
package com.mitera.directhires.module.job.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.common.widget.GCommonTitleBar;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.module.common.picker.RequirementPicker;
import com.mitera.directhires.module.job.dialog.FullJobSalaryInputDialog;
import com.mitera.directhires.module.job.dialog.PartJobSalaryInputDialog;
import com.mitera.directhires.module.main.entity.Job;
import com.mitera.directhires.module.my.entity.LevelBean;
import com.mitera.directhires.module.web.WebViewActivity;
import com.mitera.directhires.views.MSwitchButton;
import com.mitera.directhires.views.MTextView;
import com.monch.lbase.util.LText;
import com.monch.lbase.util.SP;
import com.monch.lbase.widget.T;

import java.util.Calendar;

/**
 * First-job form shown to a newly registered boss: pick full-time or part-time, then fill in the
 * title, requirements, salary, (part-time) work time and contact. "完成" checks every field and
 * opens {@link BossPubFirstJobDescAct} for the description, which publishes the job.
 */
public class BossPubFirstJobAct extends BaseActivity {

    /** Request code of the part-time work time screen. */
    static final int REQ_WORK_TIME = 104;

    public ImageView mIvFullJob;
    public TextView mTvFullJobTitle;
    public ImageView mIvPartJob;
    public TextView mTvPartJobTitle;
    public ConstraintLayout mClFull;
    public ConstraintLayout mClPart;
    public MTextView mTvPositionHyFull;
    public TextView mTvPositionNameTitleFull;
    public TextView mTvPositionNameTip1Full;
    public EditText mEtPositionNameFull;
    public View mLinePositionNameFull;
    public RelativeLayout mRlSalaryFull;
    public TextView mTvBaseInfoFull;
    public TextView mTvSalaryFull;
    public TextView mTvSalaryTypeFull;
    public EditText mEtPhoneFull;
    public MSwitchButton mSbHideContactFull;
    public TextView mTvCompleteFull;
    public TextView mTvPositionHyTip1Full;
    public MTextView mTvPositionHyPart;
    public TextView mTvPositionNameTitlePart;
    public TextView mTvPositionNameTip1Part;
    public EditText mEtPositionNamePart;
    public View mLinePositionNamePart;
    public RelativeLayout mRlWorktimePart;
    public RelativeLayout mRlSalaryPart;
    public TextView mTvBaseInfoPart;
    public TextView mTvSalaryPart;
    public EditText mEtPhonePart;
    public MSwitchButton mSbHideContactPart;
    public TextView mTvCompletePart;
    public TextView mTvPositionHyTip1Part;
    public TextView mTvWorkTimePart;
    public GCommonTitleBar mTitleBar;
    public TextView mTvPubJobFullProtocol;
    public TextView mTvPubJobProtocol;

    /** 1 full-time form, 2 part-time form. */
    int jobType = 1;
    /**
     * Separate drafts per form, so switching between full-time and part-time loses nothing.
     */
    private Job fullJob = new Job();
    private Job partJob = new Job();
    /**
     * Requirement choices per form, set only through the static setters below.
     */
    private LevelBean fullExperienceLevel;
    private LevelBean fullDegreeLevel;
    private String fullLowAge;
    private String fullHighAge;
    private LevelBean partExperienceLevel;
    private LevelBean partDegreeLevel;
    private String partLowAge;
    private String partHighAge;
    /** Work time picked for the part-time job, as the work time screen returns it. */
    private String dateStart;
    private String dateEnd;
    private String timeStart;
    private String timeEnd;
    private String timeStartInt;
    private String timeEndInt;
    /**
     * These defaults (3 and 2) are sent to the work time screen until it answers, and are also the
     * fallbacks when its result lacks them.
     */
    private int partimeStatus = 3;
    private int postJobTimeType = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_boss_pub_first_job);
        ButterKnife.bind(this);
        // The kind values match the jobType numbering: 1 full-time, 2 part-time.
        fullJob.kind = 1;
        partJob.kind = 2;
        // The last stored phone prefills both drafts and both contact fields, so draft and field
        // start out equal.
        String phone = SP.get().getString("com.mitera.directhires.DATA_PHONE_LAST");
        fullJob.contact = phone;
        partJob.contact = phone;
        // Both drafts start with showContact 1, and both switches start checked to match.
        fullJob.showContact = 1;
        partJob.showContact = 1;
        mEtPhoneFull.setText(phone);
        mEtPhonePart.setText(phone);
        mSbHideContactFull.setChecked(true);
        mSbHideContactPart.setChecked(true);
        mTitleBar.setTitleBarListener(new BossPubFirstJobAct$1(this));
        // Only a boss sent here with "jump" may skip the first job.
        mTitleBar.getRightTextView().setText("跳过");
        // The skip button is shown only when the caller passed "jump" as true; with no extra it
        // stays hidden.
        mTitleBar.getRightTextView().setVisibility(getIntent().getBooleanExtra("jump", false) ? View.VISIBLE : View.GONE);
        // One listener object per field and per form, so each edits its own form.
        mEtPhoneFull.addTextChangedListener(new BossPubFirstJobAct$6(this));
        mEtPhonePart.addTextChangedListener(new BossPubFirstJobAct$7(this));
        mEtPositionNameFull.addTextChangedListener(new BossPubFirstJobAct$8(this));
        mEtPositionNamePart.addTextChangedListener(new BossPubFirstJobAct$9(this));
        mSbHideContactFull.setOnCheckedChangeListener(new BossPubFirstJobAct$10(this));
        mSbHideContactPart.setOnCheckedChangeListener(new BossPubFirstJobAct$11(this));
        // Runs last, after the phones are prefilled, so checkInput sees them when it sets the
        // buttons.
        selectJobType(1);
    }

    /**
     * Shows the form of the given kind (1 full-time, 2 part-time) and hides the other.
     */
    void selectJobType(int type) {
        // Both buttons are rechecked by checkInput whichever form is shown, so a hidden form's
        // button stays current too.
        jobType = type;
        mClFull.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        mClPart.setVisibility(type == 2 ? View.VISIBLE : View.GONE);
        mTvFullJobTitle.setSelected(type == 1);
        mIvFullJob.setSelected(type == 1);
        mTvPartJobTitle.setSelected(type == 2);
        mIvPartJob.setSelected(type == 2);
        checkInput();
    }

    /**
     * Routes the clicks the view binder registers.
     */
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_full_job || id == R.id.tv_full_job_title || id == R.id.full_job_card) {
            selectJobType(1);
        } else if (id == R.id.iv_part_job || id == R.id.tv_part_job_title || id == R.id.part_job_card) {
            selectJobType(2);
        } else if (id == R.id.full_position_card) {
            // The time the picker opens is handed to both the select and the skip listener.
            long startTime = System.currentTimeMillis();
            RequirementPicker picker = new RequirementPicker(this);
            picker.setLevelSelectListener(new BossPubFirstJobAct$3(this, startTime));
            picker.setOnSkipListener(new BossPubFirstJobAct$2(this, startTime));
            picker.show();
        } else if (id == R.id.part_position_card) {
            long startTime = System.currentTimeMillis();
            RequirementPicker picker = new RequirementPicker(this);
            picker.setLevelSelectListener(new BossPubFirstJobAct$5(this, startTime));
            picker.setOnSkipListener(new BossPubFirstJobAct$4(this, startTime));
            picker.show();
        } else if (id == R.id.rl_salary_full) {
            // Salaries that are 0 or less open as empty fields rather than "0": lowSalary 3000
            // prefills "3000", lowSalary 0 prefills "".
            new FullJobSalaryInputDialog(this, fullJob.lowSalary > 0 ? String.valueOf(fullJob.lowSalary) : "",
                    fullJob.highSalary > 0 ? String.valueOf(fullJob.highSalary) : "", new BossPubFirstJobAct$13(this)).show();
        } else if (id == R.id.rl_salary_part) {
            // The part-time dialog also starts from the draft's salaryType and payType.
            new PartJobSalaryInputDialog(this, partJob.salaryType, partJob.lowSalary > 0 ? String.valueOf(partJob.lowSalary) : "",
                    partJob.payType, new BossPubFirstJobAct$12(this)).show();
        } else if (id == R.id.rl_worktime_part) {
            // The pickers start at today (the screen parses the year, month and day it is given).
            Calendar today = Calendar.getInstance();
            // Calendar.MONTH counts from 0, hence the +1: a month value of 2 is sent as "3". The
            // earlier choices and the two status values go along so the work time screen reopens
            // with them.
            BossPubFirstJobWorkTimePartAct.start(this, String.valueOf(today.get(Calendar.YEAR)),
                    String.valueOf(today.get(Calendar.MONTH) + 1), String.valueOf(today.get(Calendar.DAY_OF_MONTH)),
                    dateStart, dateEnd, timeStart, timeEnd, partimeStatus,
                    timeStartInt, timeEndInt, postJobTimeType);
        } else if (id == R.id.tv_complete_full) {
            // checkJob writes the trimmed title and contact into the draft before the description
            // screen gets it.
            if (checkJob(fullJob, mEtPositionNameFull, mTvSalaryFull, mEtPhoneFull, false)) {
                BossPubFirstJobDescAct.start(this, fullJob, 1);
            }
        } else if (id == R.id.tv_complete_part) {
            if (checkJob(partJob, mEtPositionNamePart, mTvSalaryPart, mEtPhonePart, true)) {
                BossPubFirstJobDescAct.start(this, partJob, 2);
            }
        } else if (id == R.id.tv_pub_job_full_protocol || id == R.id.tv_pub_job_pro) {
            // The forms' protocol links open the publishing rules page.
            WebViewActivity.start(this, ApiConfig.dzRulerPublishUrl);
        }
    }

    /**
     * Checks the fields of one form in screen order and names the first one that is missing.
     */
    boolean checkJob(Job job, EditText title, TextView salary, EditText phone, boolean part) {
        // Fields are checked in screen order (title, requirements, work time for part-time only,
        // salary, contact), and only the first missing one is named before returning false.
        if (TextUtils.isEmpty(title.getText().toString().trim())) {
            T.ss("请填写职位名称");
            return false;
        }
        // The title is stored only once it is known to be non-empty; it stays stored even if a
        // later check fails.
        job.title = title.getText().toString().trim();
        // Requirements are judged on the draft's experienceDesc and degreeDesc, not on the text
        // shown in the form.
        if (TextUtils.isEmpty(job.experienceDesc) || TextUtils.isEmpty(job.degreeDesc)) {
            T.ss("请选择职位要求");
            return false;
        }
        // Work time counts as chosen once onActivityResult has written its text.
        if (part && TextUtils.isEmpty(mTvWorkTimePart.getText())) {
            T.ss("请选择工作时间");
            return false;
        }
        if (TextUtils.isEmpty(salary.getText())) {
            T.ss("请填写薪资");
            return false;
        }
        if (TextUtils.isEmpty(phone.getText().toString().trim())) {
            T.ss("请填写联系方式");
            return false;
        }
        job.contact = phone.getText().toString().trim();
        return true;
    }

    /**
     * Enables "完成" of the shown form once every one of its fields has a value.
     */
    void checkInput() {
        // Checks the raw, untrimmed text, so a title of only spaces enables "完成", while checkJob
        // then rejects it with "请填写职位名称".
        mTvCompleteFull.setEnabled(!TextUtils.isEmpty(mEtPositionNameFull.getText()) && !TextUtils.isEmpty(mTvBaseInfoFull.getText())
                && !TextUtils.isEmpty(mTvSalaryFull.getText()) && !TextUtils.isEmpty(mEtPhoneFull.getText()));
        mTvCompletePart.setEnabled(!TextUtils.isEmpty(mEtPositionNamePart.getText()) && !TextUtils.isEmpty(mTvBaseInfoPart.getText())
                && !TextUtils.isEmpty(mTvWorkTimePart.getText()) && !TextUtils.isEmpty(mTvSalaryPart.getText())
                && !TextUtils.isEmpty(mEtPhonePart.getText()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, a cancelled screen and a missing result are all ignored.
        if (requestCode != REQ_WORK_TIME || resultCode != RESULT_OK || data == null) {
            return;
        }
        dateStart = data.getStringExtra("date_start");
        dateEnd = data.getStringExtra("date_end");
        timeStart = data.getStringExtra("time_start");
        timeEnd = data.getStringExtra("time_end");
        timeStartInt = data.getStringExtra("time_start_int");
        timeEndInt = data.getStringExtra("time_end_int");
        partimeStatus = data.getIntExtra("partimeStatus", 3);
        postJobTimeType = data.getIntExtra("postJobTimeType", 2);
        partJob.partimeStatus = partimeStatus;
        // Every non-digit is removed before parsing, so separators such as "-" or "." drop out and
        // only the digits are read as the 8-digit date.
        partJob.startDate8 = LText.getInt(dateStart.replaceAll("\\D", ""));
        partJob.endDate8 = LText.getInt(dateEnd.replaceAll("\\D", ""));
        // The *_int extras are parsed as they come, without stripping.
        partJob.startTime4 = LText.getInt(timeStartInt);
        partJob.endTime4 = LText.getInt(timeEndInt);
        // Shown as "dateStart-dateEnd timeStart-timeEnd"; this text is what checkJob and
        // checkInput read as a chosen work time.
        mTvWorkTimePart.setText(dateStart + "-" + dateEnd + " " + timeStart + "-" + timeEnd);
        checkInput();
    }

    /**
     * The accessors below give classes of this package access to the private drafts and to
     * checkInput.
     */
    static Job getFullJob(BossPubFirstJobAct act) {
        return act.fullJob;
    }

    static Job getPartJob(BossPubFirstJobAct act) {
        return act.partJob;
    }

    static void onInputChanged(BossPubFirstJobAct act) {
        act.checkInput();
    }

    /**
     * The setters below store the requirement picker's choices for each form.
     */
    static void setFullExperienceLevel(BossPubFirstJobAct act, LevelBean level) {
        act.fullExperienceLevel = level;
    }

    static void setFullDegreeLevel(BossPubFirstJobAct act, LevelBean level) {
        act.fullDegreeLevel = level;
    }

    static void setFullLowAge(BossPubFirstJobAct act, String age) {
        act.fullLowAge = age;
    }

    static void setFullHighAge(BossPubFirstJobAct act, String age) {
        act.fullHighAge = age;
    }

    static void setPartExperienceLevel(BossPubFirstJobAct act, LevelBean level) {
        act.partExperienceLevel = level;
    }

    static void setPartDegreeLevel(BossPubFirstJobAct act, LevelBean level) {
        act.partDegreeLevel = level;
    }

    static void setPartLowAge(BossPubFirstJobAct act, String age) {
        act.partLowAge = age;
    }

    static void setPartHighAge(BossPubFirstJobAct act, String age) {
        act.partHighAge = age;
    }
}
