/*
 * Screen for editing a part-time job's experience, degree and age requirements: it is started with
 * the current values as intent extras, shows them, lets the user change each one, and returns them
 * all to the caller. Experience and degree are picked in a SingleWheelPickerDialog. Its selection
 * comes back through onLevelSelected, routed by the row id given to the dialog. Age is picked in
 * AgeRangeAct, started for result with request code 1000 and read back in onActivityResult. The
 * code and description fields hold the state that submitRequirements validates and puts into the
 * result Intent, under the same keys they were read from.
 */
package com.mitera.directhires.module.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;

import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.common.CommonConfigManager;
import com.mitera.directhires.common.launcher.ActivityLauncher;
import com.mitera.directhires.exception.EventTracker;
import com.mitera.directhires.module.my.entity.LevelBean;
import com.mitera.directhires.utils.ShakeHelper;
import com.mitera.directhires.views.MTextView;
import com.mitera.directhires.views.keyword.SingleWheelPickerDialog;
import com.mitera.directhires.views.keyword.SingleWheelPickerDialog.SingleWheelListener;
import com.monch.lbase.util.LText;

import java.util.List;

public class PartJobRequireAct extends BaseActivity implements View.OnClickListener, SingleWheelListener {

    private MTextView degreeView;
    private MTextView experienceView;
    private MTextView ageView;
    /**
     * Codes and descriptions start from the launching intent (0 and null when absent) and are
     * overwritten by each picker selection; they are what the result carries.
     */
    public int degreeCode;
    public int experienceCode;
    /**
     * Age bounds; 0 means not set, and submitRequirements refuses to return until both are
     * positive.
     */
    public int highAge;
    public int lowAge;
    public String degreeDes;
    public String experienceDes;

    private List<LevelBean> degreeOptions;
    private List<LevelBean> experienceOptions;

    /**
     * Current-selection beans handed to the pickers; each is built only once, on the first tap of
     * its row, from the code held at that moment.
     */
    LevelBean degreeLevel = null;
    LevelBean experienceLevel = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        degreeCode = getIntent().getIntExtra("degree", 0);
        experienceCode = getIntent().getIntExtra("experience", 0);
        degreeDes = getIntent().getStringExtra("degreeDes");
        experienceDes = getIntent().getStringExtra("experienceDes");
        highAge = getIntent().getIntExtra("highAge", 0);
        lowAge = getIntent().getIntExtra("lowAge", 0);
        setContentView(R.layout.act_part_job_require);
        // The title bar's confirm icon is the path that submits; finishing any other way sets no
        // result, so the caller gets RESULT_CANCELED.
        initTitle("工作要求", true, null, R.mipmap.ic_title_bar_sure, new OnClickListener() {
            @Override
            public void onClick(View v) {
                submitRequirements();
            }
        }, 0, null, null, null);
        findViewById(R.id.ll_experience).setOnClickListener(this);
        findViewById(R.id.ll_degree).setOnClickListener(this);
        findViewById(R.id.ll_age).setOnClickListener(this);
        experienceView = (MTextView) findViewById(R.id.tv_experience);
        // The label is only set when a description was passed in; submitRequirements later tests
        // the view's text for emptiness, not the description field.
        if (!TextUtils.isEmpty(experienceDes)) {
            experienceView.setText(experienceDes);
        }
        degreeView = (MTextView) findViewById(R.id.tv_degree);
        if (!TextUtils.isEmpty(degreeDes)) {
            degreeView.setText(degreeDes);
        }
        ageView = (MTextView) findViewById(R.id.tv_age);
        // With no upper bound, e.g. highAge 0, the label shows the open "18 ~"; with lowAge 20 and
        // highAge 35 it shows "20~35".
        if (highAge > 0) {
            ageView.setText(lowAge + "~" + highAge);
        } else {
            ageView.setText("18 ~");
        }
    }

    private void submitRequirements() {
        // Checks run in screen order and stop at the first failure, shaking that row and showing a
        // toast.
        if (LText.empty(experienceView.getText().toString())) {
            ShakeHelper.shakeAndToast(experienceView, "请填写经验要求");
            return;
        }
        if (LText.empty(degreeView.getText().toString())) {
            ShakeHelper.shakeAndToast(degreeView, "请填写学历要求");
            return;
        }


        // Both bounds must be positive, so the default "18 ~" label does not count as an answer
        // until AgeRangeAct returns values.
        if (highAge <= 0 || lowAge <= 0) {
            ShakeHelper.shakeAndToast(ageView, "请填写年龄要求");
            return;
        }

        Intent intent = new Intent();
        intent.putExtra("degree", degreeCode);
        intent.putExtra("degreeDes", degreeDes);
        intent.putExtra("experience", experienceCode);
        intent.putExtra("experienceDes", experienceDes);
        intent.putExtra("highAge", highAge);
        intent.putExtra("lowAge", lowAge);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1000, the age picker, is handled; a cancelled result leaves the ages
        // unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1000:
                    if (null == data) return;
                    // AgeRangeAct is sent the bounds as int extras but returns them as strings,
                    // which Integer.valueOf parses; e.g. "45" and "20" give highAge 45 and lowAge
                    // 20.
                    String top = data.getStringExtra("INPUT_TOP");
                    String low = data.getStringExtra("INPUT_LOW");
                    highAge = Integer.valueOf(top);
                    lowAge = Integer.valueOf(low);
                    ageView.setText(lowAge + "-" + highAge);
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_age:
                EventTracker.track("f3_b_publish_parttime_require_age", null, null);
                Intent intent = new Intent(this, AgeRangeAct.class);
                intent.putExtra("INPUT_TITLE", "年龄要求");
                intent.putExtra("INPUT_TOP", highAge);
                intent.putExtra("INPUT_LOW", lowAge);
                // Request code 1000 ties this launch to the matching case in onActivityResult.
                ActivityLauncher.startForResult(this, intent, 1000, 1);
                break;
            case R.id.ll_experience:
                EventTracker.track("f3_b_publish_parttime_require_exeperience", null, null);
                // Options come from CommonConfigManager on the first tap only and are reused on
                // later taps.
                if (experienceOptions == null) {
                    experienceOptions = CommonConfigManager.getInstance().getExperienceList();
                }
                if (experienceLevel == null) {
                    experienceLevel = new LevelBean();
                    experienceLevel.code = experienceCode + "";
                }
                // Passing the row id R.id.ll_experience lets onLevelSelected tell which picker
                // answered, since this one listener serves both dialogs.
                SingleWheelPickerDialog experienceDialog = new SingleWheelPickerDialog(this, experienceOptions, "工作经验", 0, R.id.ll_experience, experienceLevel);
                experienceDialog.show();
                break;
            case R.id.ll_degree:
                EventTracker.track("f3_b_publish_parttime_require_degree", null, null);
                if (degreeOptions == null) {
                    degreeOptions = CommonConfigManager.getInstance().getDegreeList();
                }
                if (degreeLevel == null) {
                    degreeLevel = new LevelBean();
                    degreeLevel.code = degreeCode + "";
                }
                SingleWheelPickerDialog degreeDialog = new SingleWheelPickerDialog(this, degreeOptions, "学历要求", 0, R.id.ll_degree, degreeLevel);
                degreeDialog.show();
                break;
        }
    }

    @Override
    public void onLevelSelected(LevelBean levelBean, int id) {
        // A null selection is ignored, so the previous values stay.
        if (levelBean == null) return;
        switch (id) {
            case R.id.ll_experience:
                // The bean's code is a decimal string parsed back into the int code returned to
                // the caller; the name becomes both the label and the description.
                experienceCode = Integer.valueOf(levelBean.code);
                experienceDes = levelBean.name;
                experienceView.setText(levelBean.name);
                break;
            case R.id.ll_degree:
                degreeView.setText(levelBean.name);
                degreeCode = Integer.valueOf(levelBean.code);
                degreeDes = levelBean.name;
                break;
        }
    }

    /**
     * Cancelling a picker leaves every field unchanged.
     */
    @Override
    public void onPickerCanceled(int id) {

    }
}
