/*
 * Asks for a part-time job's pay: one of four unit tags plus an amount. The caller sets jobName,
 * salaryUnit and salary before the first show. onCreate builds the title, preselects the tag
 * matching salaryUnit, fills the amount box and makes the confirm background follow whether the
 * box is empty. On confirm, the amount is checked to be present and at least 8, then passed with
 * the unit code to SalaryListener.
 */
package com.mitera.directhires.module.my.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mitera.directhires.R;
import com.mitera.directhires.common.launcher.ActivityLauncher;
import com.mitera.directhires.config.ScreenConfig;
import com.mitera.directhires.utils.ActionReporter;
import com.monch.lbase.widget.T;

import java.util.ArrayList;

public class SelectPartJobSalaryDialog extends Dialog implements OnClickListener {

    public Context context;
    public String jobName;
    /**
     * salaryUnit holds the code 1, 2, 6 or 4 for tags 0 to 3. selectedTag is the index of the tag
     * last clicked and stays 0 until a click.
     */
    public int salaryUnit, selectedTag;
    /**
     * Optional preset for the amount box, applied in onCreate only when non-empty.
     */
    public String salary;
    /**
     * Filled in onCreate in tag order, so index i holds tv_tag(i+1). selectTag needs all four
     * entries.
     */
    public ArrayList<TextView> tagViews;
    private SalaryListener listener;

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.tv_tag1)
    TextView tv_tag1;
    @BindView(R.id.tv_tag2)
    TextView tv_tag2;
    @BindView(R.id.tv_tag3)
    TextView tv_tag3;
    @BindView(R.id.tv_tag4)
    TextView tv_tag4;
    @BindView(R.id.et_salary)
    EditText et_salary;
    @BindView(R.id.tv_unit)
    TextView tv_unit;
    @BindView(R.id.tv_ok)
    TextView tv_ok;

    public interface SalaryListener {
        void onSalaryConfirmed(int unit, int salary);

        void onClose();
    }

    public SelectPartJobSalaryDialog(Context context, SalaryListener listener) {
        super(context, R.style.nameDialog);
        this.context = context;
        this.listener = listener;
        this.tagViews = new ArrayList<>();
    }

    @OnClick({R.id.iv_close, R.id.tv_ok, R.id.tv_tag1, R.id.tv_tag2, R.id.tv_tag3, R.id.tv_tag4})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                if (listener != null) {
                    listener.onClose();
                }
                dismiss();
                break;
            case R.id.tv_ok:
                hideKeyboard();
                // With an empty box, T.sl is called with a prompt and the method returns, so the
                // dialog stays open.
                if (TextUtils.isEmpty(et_salary.getText().toString())) {
                    T.sl("请输入薪资");
                    return;
                }

                // The amount must be at least 8: "7" is rejected and the dialog stays open, while
                // "8" passes on.
                if (Integer.parseInt(et_salary.getText().toString()) < 8) {
                    T.sl("兼职薪资不得小于8元");
                    return;
                }

                // With no listener, nothing is reported or passed on, but the dialog still closes.
                if (listener != null) {
                    ActionReporter.postActionWithTwoParams("part_salary_comp", selectedTag + "", et_salary.getText().toString());
                    listener.onSalaryConfirmed(salaryUnit, Integer.parseInt(et_salary.getText().toString()));
                }
                dismiss();
                break;
            case R.id.tv_tag1:
                // Only these clicks change selectedTag. The preselection in onCreate sets
                // salaryUnit and leaves selectedTag as it was.
                selectedTag = 0;
                selectTag(0);
                break;
            case R.id.tv_tag2:
                selectedTag = 1;
                selectTag(1);
                break;
            case R.id.tv_tag3:
                selectedTag = 2;
                selectTag(2);
                break;
            case R.id.tv_tag4:
                selectedTag = 3;
                selectTag(3);
                break;
        }
    }

    private void hideKeyboard() {
        ActivityLauncher.hideKeyboard(context, et_salary);
        // This runs first on every confirm, so the keyboard closes whether or not validation
        // passes.
        et_salary.setCursorVisible(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_part_job_salary);
        ButterKnife.bind(this);
        // The title is built once here, so jobName must be set before the first show; a null
        // jobName is printed as "null".
        mTvTitle.setText("请选择兼职「" + jobName + "」薪资");

        tagViews.add(tv_tag1);
        tagViews.add(tv_tag2);
        tagViews.add(tv_tag3);
        tagViews.add(tv_tag4);

        // Any other salaryUnit leaves all tags unselected and tv_unit as the layout sets it.
        // salaryUnit keeps that value until a tag is clicked.
        if (salaryUnit == 1)
            selectTag(0);
        else if (salaryUnit == 2)
            selectTag(1);
        else if (salaryUnit == 6)
            selectTag(2);
        else if (salaryUnit == 4)
            selectTag(3);

        if (!TextUtils.isEmpty(salary)) {
            // The preset is set before the watcher is added, so the watcher does not run for it
            // and the confirm background is set here by hand. setSelection puts the cursor after
            // the preset text.
            et_salary.setText(salary);
            et_salary.setSelection(salary.length());
            tv_ok.setBackgroundResource(R.drawable.shape_bg_round_o);
        }
        et_salary.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The confirm background goes gray while the box is empty and back to the active
                // one when text appears. The button stays clickable either way, so onClick still
                // checks the amount.
                if (TextUtils.isEmpty(s)) {
                    tv_ok.setBackgroundResource(R.drawable.shape_bg_round_gray);
                } else {
                    tv_ok.setBackgroundResource(R.drawable.shape_bg_round_o);
                }
            }
        });
    }

    /**
     * Highlights the tag at index and resets the other three, then sets salaryUnit and the unit
     * label: index 0 gives 1, 1 gives 2, 2 gives 6, 3 gives 4. An index outside 0 to 3 clears
     * every highlight and leaves the unit and label unchanged.
     */
    void selectTag(int index) {
        for (int i = 0; i < 4; i++) {
            if (i == index) {
                tagViews.get(i).setBackgroundResource(R.drawable.shape_bg_orange_broder);
                tagViews.get(i).setTextColor(Color.rgb(255, 255, 255));
            } else {
                tagViews.get(i).setBackgroundResource(R.drawable.shape_bg_round_white);
                tagViews.get(i).setTextColor(Color.rgb(100, 100, 100));
            }
        }
        if (index == 0) {
            tv_unit.setText("元/天");
            salaryUnit = 1;
        } else if (index == 1) {
            salaryUnit = 2;
            tv_unit.setText("元/时");
        } else if (index == 2) {
            salaryUnit = 6;
            tv_unit.setText("元/个");
        } else if (index == 3) {
            salaryUnit = 4;
            tv_unit.setText("元/单");
        }
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        if (ScreenConfig.screenWidth > 0) {
            // Integer arithmetic: a 1080 px screen gives 972 px, and no recorded width means full
            // width.
            params.width = ScreenConfig.screenWidth * 9 / 10;
        } else {
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
        }
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

}
