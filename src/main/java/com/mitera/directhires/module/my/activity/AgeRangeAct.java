/*
 * Lets the user enter a minimum and maximum age and hands them back to the caller. Starting values
 * and an optional title arrive as intent extras and fill two edit fields, and the keyboard is
 * forced open on the maximum field. On done, submitAgeRange checks the pair. If it passes, it sets
 * RESULT_OK with both values and leaves through BackHelper.
 */
package com.mitera.directhires.module.my.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.common.util.BackHelper;
import com.mitera.directhires.utils.ShakeHelper;
import com.mitera.directhires.views.MEditText;
import com.monch.lbase.util.LText;
import com.monch.lbase.widget.T;

public class AgeRangeAct extends BaseActivity implements View.OnClickListener {
    InputMethodManager inputMethodManager;
    private MEditText minAgeEdit;
    private MEditText maxAgeEdit;

    private int minAge = 0;
    private int maxAge = 0;
    private String title;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_set_age_range);
        // Zero, the default when an extra is missing, means no value and leaves the matching field
        // empty.
        minAge = getIntent().getIntExtra("INPUT_LOW", 0);
        maxAge = getIntent().getIntExtra("INPUT_TOP", 0);
        title = getIntent().getStringExtra("INPUT_TITLE");
        initViews();
    }

    private void initViews() {
        String temp = "年龄要求";
        if(!LText.empty(title)) {
            temp = title;
        }
        // The back handler hides the keyboard before finishing. It reads inputMethodManager, which
        // is assigned later in this method but before any click can arrive.
        initTitle(temp, true, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                inputMethodManager.hideSoftInputFromWindow(minAgeEdit.getWindowToken(), 0); //强制隐藏键盘
                finish();
            }
        });

        minAgeEdit = (MEditText) findViewById(R.id.input_low);
        maxAgeEdit = (MEditText) findViewById(R.id.top);
        if (maxAge==0){
            maxAgeEdit.setText("");
        }else {
            maxAgeEdit.setText(maxAge+"");
        }
        if (minAge==0){
            minAgeEdit.setText("");
        }else {
            minAgeEdit.setText(minAge+"");
        }
        findViewById(R.id.btnDone).setOnClickListener(this);
        maxAgeEdit.requestFocus();
        // 获取InputMethodManager，并显示软件盘
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(maxAgeEdit, InputMethodManager.SHOW_FORCED);
    }

    private void submitAgeRange() {
        String minAge = minAgeEdit.getText().toString();
        String maxAge = maxAgeEdit.getText().toString();
        if (LText.empty(minAge)) {
            ShakeHelper.shake(minAgeEdit);
            return;
        }
        if (LText.empty(maxAge)) {
            ShakeHelper.shake(maxAgeEdit);
            return;
        }
        // Checks run in order and stop at the first failure: empty min, empty max, min above max,
        // equal values, then range. For example, 20 and 35 pass, 30 and 30 fail on equality, and
        // 16 and 30 fail the 18–70 range.
        if (Integer.valueOf(minAge) > Integer.valueOf(maxAge)) {
            T.sl("最低年龄不能高于最高年龄");
            return;
        }
        if (Integer.valueOf(minAge) == Integer.valueOf(maxAge)) {
            T.sl("最低年龄不能等于最高年龄");
            return;
        }
        if (Integer.valueOf(minAge) < 18 || Integer.valueOf(maxAge) > 70) {
            T.sl("要求年龄在18-70岁之间");
            return;
        }

        Intent data = new Intent();
        // The values go back as Strings, not ints, so the caller must read INPUT_LOW and INPUT_TOP
        // with getStringExtra even though they came in as ints.
        data.putExtra("INPUT_LOW", minAge);
        data.putExtra("INPUT_TOP", maxAge);
        setResult(RESULT_OK, data);

        inputMethodManager.hideSoftInputFromWindow(maxAgeEdit.getWindowToken(), 0); //强制隐藏键盘

        BackHelper.delayBack(this, 3);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnDone:
                submitAgeRange();
                break;
            default:
                break;
        }
    }
}
