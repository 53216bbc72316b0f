/*
 * Lets the user pick a salary type and enter a lower and upper amount, then returns them to the
 * caller as the activity result. onCreate reads the starting amounts, type and title from the
 * launching intent and loads the type list from CommonConfigManager before initViews builds the
 * screen. Tapping a type button re-enables all type buttons, disables the chosen one and changes
 * the unit label. Submit runs validateAndSubmit, which applies per-type limits and finishes with
 * RESULT_OK only if every check passes. The salaryType field is the shared state that links the
 * type buttons, the validation and the result.
 */
package com.mitera.directhires.module.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;

import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.common.CommonConfigManager;
import com.mitera.directhires.common.launcher.ActivityLauncher;
import com.mitera.directhires.module.my.entity.LevelBean;
import com.mitera.directhires.utils.ShakeHelper;
import com.mitera.directhires.views.MEditText;
import com.mitera.directhires.views.MTextView;
import com.monch.lbase.util.LText;
import com.monch.lbase.widget.T;
import com.lordera.http.R;

import java.util.ArrayList;

public class SalaryRangePartJobAct extends BaseActivity implements OnClickListener {
    private MEditText lowEdit, topEdit;
    private MTextView unitView;
    /**
     * Starting amounts from the intent; 0 means no value and leaves the matching field blank.
     */
    private int lowValue = 0, topValue = 0;
    /**
     * Type code 0 month, 1 day, 2 hour, 3 week, 4 piece, 5 times, matching the button codes used
     * in initViews and onClick.
     */
    private int salaryType = 0;
    private String title;
    private MTextView dayView, weekView, monthView, hourView, pieceView, timesView;
    InputMethodManager inputMethodManager;
    private ArrayList<LevelBean> levelList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_input_salary_range_part_job);
        // Amounts arrive as int extras, but validateAndSubmit returns them as String extras under
        // the same keys.
        lowValue = getIntent().getIntExtra("INPUT_LOW", 0);
        topValue = getIntent().getIntExtra("INPUT_TOP", 0);
        // Defaults to -1 when absent, which initViews turns into the hour type.
        salaryType = getIntent().getIntExtra("SALARYTYPE", -1);
        title = getIntent().getStringExtra("INPUT_TITLE");
        // The configured salary types; their codes decide which type buttons are made visible.
        levelList = (ArrayList<LevelBean>) CommonConfigManager.getInstance().getSalaryLevelList();
        initViews();
    }

    private void initViews() {
        // Falls back to a fixed title when the caller passes no title or an empty one.
        String titleText = LText.empty(title) ? "薪资要求" : title;
        // The back action hides the keyboard before finishing. inputMethodManager is set only at
        // the end of initViews, which runs before any tap can reach this listener.
        initTitle(titleText, true, new OnClickListener() {
            @Override
            public void onClick(View v) {
                inputMethodManager.hideSoftInputFromWindow(dayView.getWindowToken(), 0);
                finish();
            }


        });

        lowEdit = (MEditText) findViewById(R.id.lowerBound);
        topEdit = (MEditText) findViewById(R.id.top);

        dayView = (MTextView) findViewById(R.id.dayView);
        weekView = (MTextView) findViewById(R.id.weekView);
        monthView = (MTextView) findViewById(R.id.monthView);
        hourView = (MTextView) findViewById(R.id.hourView);
        pieceView = (MTextView) findViewById(R.id.pieceView);
        timesView = (MTextView) findViewById(R.id.timesView);
        // With a null or empty list, no visibility changes are made to the type buttons or the
        // divider here.
        if (null != levelList && levelList.size() > 0) {
            // The middle divider is shown only when more than three types are offered; for example
            // 4 types show it and 3 hide it.
            if (levelList.size() > 3)
                findViewById(R.id.middleLine).setVisibility(View.VISIBLE);
            else
                findViewById(R.id.middleLine).setVisibility(View.GONE);
            // show only the salary types offered by the level list
            for (int i = 0; i < levelList.size(); i++) {
                LevelBean item = levelList.get(i);
                if (null != item) {
                    // Each code shows its button. Codes outside 0 to 5 and null items are ignored,
                    // so a button keeps its layout visibility unless its code is listed.
                    switch (Integer.valueOf(item.getCode())) {
                        case 0:

                            monthView.setVisibility(View.VISIBLE);
                            break;
                        case 1:

                            dayView.setVisibility(View.VISIBLE);
                            break;
                        case 2:

                            hourView.setVisibility(View.VISIBLE);
                            break;
                        case 3:

                            weekView.setVisibility(View.VISIBLE);
                            break;
                        case 4:

                            pieceView.setVisibility(View.VISIBLE);
                            break;
                        case 5:

                            timesView.setVisibility(View.VISIBLE);
                            break;
                        default:
                            break;
                    }
                }
            }
        }
        unitView = (MTextView) findViewById(R.id.unitView);

        // A zero amount gives an empty field, so the user sees no value rather than "0"; for
        // example lowValue 1500 gives "1500".
        if (lowValue == 0) {
            lowEdit.setText("");
        } else {
            lowEdit.setText(lowValue + "");
        }

        if (topValue == 0) {
            topEdit.setText("");
        } else {
            topEdit.setText(topValue + "");
        }

        dayView.setOnClickListener(this);
        weekView.setOnClickListener(this);
        monthView.setOnClickListener(this);
        hourView.setOnClickListener(this);
        pieceView.setOnClickListener(this);
        timesView.setOnClickListener(this);

        findViewById(R.id.submit).setOnClickListener(this);

        // All buttons are re-enabled first so that exactly one, the selected type, ends up
        // disabled; a disabled button marks the current choice.
        resetTypeViews();
        if (salaryType == 0) {
            monthView.setEnabled(false);
            unitView.setText("元/月");
        } else if (salaryType == 1) {
            dayView.setEnabled(false);
            unitView.setText("元/天");
        } else if (salaryType == 2) {
            hourView.setEnabled(false);
            unitView.setText("元/时");
        } else if (salaryType == 3) {
            unitView.setText("元/周");
            weekView.setEnabled(false);
        } else if (salaryType == 4) {
            pieceView.setEnabled(false);
            unitView.setText("元/单");
        } else if (salaryType == 5) {
            timesView.setEnabled(false);
            unitView.setText("元/次");
        } else {
            // Any incoming type outside 0 to 5, including the -1 default, becomes the hour type,
            // so salaryType is always 0 to 5 after this.
            hourView.setEnabled(false);
            unitView.setText("元/时");
            salaryType = 2;
        }

        // Focus goes to the lower field and the keyboard is forced open so the user can type at
        // once.
        lowEdit.requestFocus();
        lowEdit.requestFocus();
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_NOT_ALWAYS);

    }

    /**
     * Enables every type button; callers then disable the selected one.
     */
    private void resetTypeViews() {
        dayView.setEnabled(true);
        weekView.setEnabled(true);
        monthView.setEnabled(true);
        hourView.setEnabled(true);
        pieceView.setEnabled(true);
        timesView.setEnabled(true);
    }

    /**
     * Reads both fields as text and checks them against the current salaryType. Each case checks,
     * in order: lower field empty (shake it), upper field empty (shake it), lower below the type
     * minimum, upper above the type maximum, lower above upper, and upper more than twice lower.
     * The first failure shows a toast or shakes a field and returns without a result.
     */
    private void validateAndSubmit() {
        String lowValueStr = lowEdit.getText().toString();
        String topValueStr = topEdit.getText().toString();
        // salaryType is always 0 to 5 here, so every type reaches its own case.
        if (salaryType < 6) {
            switch (salaryType) {
                case 0:
                    if (LText.empty(lowValueStr)) {
                        ShakeHelper.shake(lowEdit);
                        return;
                    }
                    if (LText.empty(topValueStr)) {
                        ShakeHelper.shake(topEdit);
                        return;
                    }
                    // Monthly limits are 850 to 30000.
                    if (Integer.valueOf(lowValueStr) < 850) {
                        T.sl("最低工资不能低于850");
                        return;
                    }
                    if (Integer.valueOf(topValueStr) > 30000) {
                        T.sl("最高工资不能高于30000");
                        return;
                    }
                    if (Integer.valueOf(lowValueStr) > Integer.valueOf(topValueStr)) {
                        T.sl("最低工资不能高于最高工资");
                        return;
                    }
                    // Upper may be at most twice lower: low 1000 with top 2000 passes (2000 is not
                    // below 2000), but top 2500 fails because 2000 < 2500.
                    if (Integer.valueOf(lowValueStr) * 2 < Integer.valueOf(topValueStr)) {
                        T.sl("最高工资不能高于最低工资的两倍");
                        return;
                    }
                    break;
                case 1:
                    if (LText.empty(lowValueStr)) {
                        ShakeHelper.shake(lowEdit);
                        return;
                    }
                    if (LText.empty(topValueStr)) {
                        ShakeHelper.shake(topEdit);
                        return;
                    }
                    // Daily limits are 40 to 3000.
                    if (Integer.valueOf(lowValueStr) < 40) {
                        T.sl("最低日薪不能小于40元");
                        return;
                    }
                    if (Integer.valueOf(topValueStr) > 3000) {
                        T.sl("最高日薪不能大于3000元");
                        return;
                    }
                    if (Integer.valueOf(lowValueStr) > Integer.valueOf(topValueStr)) {
                        T.sl("最低日薪不能高于最高日薪");
                        return;
                    }
                    if (Integer.valueOf(lowValueStr) * 2 < Integer.valueOf(topValueStr)) {
                        T.sl("最高日薪不能高于最低日薪的两倍");
                        return;
                    }
                    break;

                case 2:
                    if (LText.empty(lowValueStr)) {
                        ShakeHelper.shake(lowEdit);
                        return;
                    }
                    if (LText.empty(topValueStr)) {
                        ShakeHelper.shake(topEdit);
                        return;
                    }
                    // Hourly limits are 7 to 850.
                    if (Integer.valueOf(lowValueStr) < 7) {
                        T.sl("最低时薪不能小于7元");
                        return;
                    }
                    if (Integer.valueOf(topValueStr) > 850) {
                        T.sl("最高时薪不能大于850元");
                        return;
                    }
                    if (Integer.valueOf(lowValueStr) > Integer.valueOf(topValueStr)) {
                        T.sl("最低工资不能高于最高工资");
                        return;
                    }
                    if (Integer.valueOf(lowValueStr) * 2 < Integer.valueOf(topValueStr)) {
                        T.sl("最高时薪不能高于最低时薪的两倍");
                        return;
                    }
                    break;
                case 3:
                    if (LText.empty(lowValueStr)) {
                        ShakeHelper.shake(lowEdit);
                        return;
                    }
                    if (LText.empty(topValueStr)) {
                        ShakeHelper.shake(topEdit);
                        return;
                    }
                    // Weekly limits are 40 to 21000.
                    if (Integer.valueOf(lowValueStr) < 40) {
                        T.sl("最低周薪不能小于40元");
                        return;
                    }
                    if (Integer.valueOf(topValueStr) > 21000) {
                        T.sl("最高周薪不能大于21000元");
                        return;
                    }
                    if (Integer.valueOf(lowValueStr) > Integer.valueOf(topValueStr)) {
                        T.sl("最低工资不能高于最高工资");
                        return;
                    }
                    if (Integer.valueOf(lowValueStr) * 2 < Integer.valueOf(topValueStr)) {
                        T.sl("最高周薪不能高于最低周薪的两倍");
                        return;
                    }
                    break;
                case 4:
                    if (LText.empty(lowValueStr)) {
                        ShakeHelper.shake(lowEdit);
                        return;
                    }
                    if (LText.empty(topValueStr)) {
                        ShakeHelper.shake(topEdit);
                        return;
                    }
                    // Per-piece limits are 1 to 500, and the per-times case uses the same range.
                    if (Integer.valueOf(lowValueStr) < 1) {
                        T.sl("最低薪酬不能小于1元每单");
                        return;
                    }
                    if (Integer.valueOf(topValueStr) > 500) {
                        T.sl("最高薪酬不能大于500元每单");
                        return;
                    }
                    if (Integer.valueOf(lowValueStr) > Integer.valueOf(topValueStr)) {
                        T.sl("最低工资不能高于最高工资");
                        return;
                    }
                    if (Integer.valueOf(lowValueStr) * 2 < Integer.valueOf(topValueStr)) {
                        T.sl("最高薪酬不能高于最低薪酬的两倍");
                        return;
                    }
                    break;
                case 5:
                    if (LText.empty(lowValueStr)) {
                        ShakeHelper.shake(lowEdit);
                        return;
                    }
                    if (LText.empty(topValueStr)) {
                        ShakeHelper.shake(topEdit);
                        return;
                    }
                    if (Integer.valueOf(lowValueStr) < 1) {
                        T.sl("最低薪酬不能小于1元每次");
                        return;
                    }
                    if (Integer.valueOf(topValueStr) > 500) {
                        T.sl("最高薪酬不能大于500元每次");
                        return;
                    }
                    if (Integer.valueOf(lowValueStr) > Integer.valueOf(topValueStr)) {
                        T.sl("最低工资不能高于最高工资");
                        return;
                    }
                    if (Integer.valueOf(lowValueStr) * 2 < Integer.valueOf(topValueStr)) {
                        T.sl("最高薪酬不能高于最低薪酬的两倍");
                        return;
                    }
                    break;
            }
        }

        // Only reached when every check passed. The type goes back as an int and the amounts as
        // the raw strings the user typed.
        Intent intent = new Intent();
        intent.putExtra("SALARYTYPE", salaryType);
        intent.putExtra("INPUT_LOW", lowValueStr);
        intent.putExtra("INPUT_TOP", topValueStr);
        setResult(RESULT_OK, intent);
        // The keyboard is hidden before the activity finishes so it does not stay open over the
        // caller.
        inputMethodManager.hideSoftInputFromWindow(lowEdit.getWindowToken(), 0);
        ActivityLauncher.finishActivity(this, 3);
    }

    @Override
    public void onClick(View v) {
        // Submit validates; each type button switches salaryType and the unit label without
        // touching the amounts already typed.
        switch (v.getId()) {
            case R.id.submit:
                validateAndSubmit();
                break;
            case R.id.monthView:
                resetTypeViews();
                monthView.setEnabled(false);
                salaryType = 0;
                unitView.setText("元/月");
                break;
            case R.id.dayView:
                resetTypeViews();
                // Only the day button sets the upper field visible; the other type buttons leave
                // its visibility unchanged.
                topEdit.setVisibility(View.VISIBLE);
                dayView.setEnabled(false);
                unitView.setText("元/天");
                salaryType = 1;
                break;
            case R.id.hourView:
                resetTypeViews();
                hourView.setEnabled(false);
                salaryType = 2;
                unitView.setText("元/时");
                break;
            case R.id.weekView:
                resetTypeViews();
                weekView.setEnabled(false);
                salaryType = 3;
                unitView.setText("元/周");
                break;
            case R.id.pieceView:
                resetTypeViews();
                pieceView.setEnabled(false);
                salaryType = 4;
                unitView.setText("元/单");
                break;
            case R.id.timesView:
                resetTypeViews();
                timesView.setEnabled(false);
                salaryType = 5;
                unitView.setText("元/次");
                break;
        }
    }

}
