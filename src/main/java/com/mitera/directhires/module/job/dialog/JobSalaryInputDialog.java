/*
 * Shows a salary-entry dialog with three tabs, which the tab ids for month, day and hour map to
 * type codes 0, 1 and 2. Type 0 shows a low/high pair of fields, and the other two types share one
 * field. onCreate binds the views, applies the starting type, restores saved values and opens the
 * keyboard, while tab clicks only restyle the tabs and switch panels through updateSalaryType. On
 * OK, onClick checks the entries for the current type and shows the first failing rule in the
 * error line. If every rule passes, it hands the type, low and high to the listener and dismisses.
 * Text watchers hide the error again once the needed fields are filled.
 */
package com.mitera.directhires.module.job.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mitera.directhires.R;
import com.mitera.directhires.config.ScreenConfig;
import com.mitera.directhires.utils.ActionReporter;
import com.mitera.directhires.views.MEditTextCenter;

public class JobSalaryInputDialog extends Dialog {


    @BindView(R.id.tv_salary_type_month)
    public TextView mTvSalaryTypeMonth;
    @BindView(R.id.tv_salary_type_day)
    public TextView mTvSalaryTypeDay;
    @BindView(R.id.tv_salary_type_hour)
    public TextView mTvSalaryTypeHour;
    @BindView(R.id.et_salary_low)
    public MEditTextCenter mEtSalaryLow;
    @BindView(R.id.et_salary_high)
    public MEditTextCenter mEtSalaryHigh;
    @BindView(R.id.et_salary)
    public MEditTextCenter mEtSalary;
    @BindView(R.id.tv_tip_error)
    public TextView mTvTipError;

    @BindView(R.id.ll_salary_month)
    public LinearLayout mLlSalaryMonth;
    @BindView(R.id.ll_salary_other)
    public LinearLayout mLlSalaryOther;

    /**
     * Used only to reach the input-method service in showKeyboardFor.
     */
    private Context context;
    OnSalaryConfirmListener listener;
    /**
     * Current tab code; it starts at the constructor value and only updateSalaryType changes it,
     * and onClick validates and reports according to it.
     */
    int salaryType;
    /**
     * Initial values from the caller; onCreate restores them only when both are non-empty, and
     * types 1 and 2 show only the low one.
     */
    String savedSalaryLow, savedSalaryHigh;


    public JobSalaryInputDialog(@NonNull Context context,
                                int salaryType, String salaryLow, String salaryHigh, OnSalaryConfirmListener listener) {
        super(context, R.style.FullDialog);
        this.context = context;
        this.salaryType = salaryType;
        this.savedSalaryLow = salaryLow;
        this.savedSalaryHigh = salaryHigh;
        this.listener = listener;
    }


    /**
     * Records the type and restyles the tab strip. The chosen tab gets white text on the accent
     * colour, the others get accent text on white, and either the month panel or the shared panel
     * is shown. The outer tabs use image backgrounds and the middle one a plain colour. A code
     * other than 0, 1 or 2 is stored but changes no view, and the OK path then only checks that
     * the single field is non-empty.
     */
    private void updateSalaryType(int type) {
        salaryType = type;
        if (salaryType == 0) {
            mLlSalaryMonth.setVisibility(View.VISIBLE);
            mLlSalaryOther.setVisibility(View.GONE);
            mTvSalaryTypeMonth.setBackgroundResource(R.mipmap.ic_salary_left_choice);
            mTvSalaryTypeDay.setBackgroundColor(Color.WHITE);
            mTvSalaryTypeHour.setBackgroundResource(R.mipmap.ic_salary_right_white);
            mTvSalaryTypeMonth.setTextColor(Color.WHITE);
            mTvSalaryTypeDay.setTextColor(Color.rgb(255, 92, 91));
            mTvSalaryTypeHour.setTextColor(Color.rgb(255, 92, 91));
        } else if (salaryType == 1) {
            mLlSalaryMonth.setVisibility(View.GONE);
            mLlSalaryOther.setVisibility(View.VISIBLE);
            mTvSalaryTypeMonth.setBackgroundResource(R.mipmap.ic_salary_left_white);
            mTvSalaryTypeDay.setBackgroundColor(Color.rgb(255, 92, 91));
            mTvSalaryTypeHour.setBackgroundResource(R.mipmap.ic_salary_right_white);
            mTvSalaryTypeMonth.setTextColor(Color.rgb(255, 92, 91));
            mTvSalaryTypeDay.setTextColor(Color.WHITE);
            mTvSalaryTypeHour.setTextColor(Color.rgb(255, 92, 91));
        } else if (salaryType == 2) {
            mLlSalaryMonth.setVisibility(View.GONE);
            mLlSalaryOther.setVisibility(View.VISIBLE);
            mTvSalaryTypeMonth.setBackgroundResource(R.mipmap.ic_salary_left_white);
            mTvSalaryTypeDay.setBackgroundColor(Color.WHITE);
            mTvSalaryTypeHour.setBackgroundResource(R.mipmap.ic_salary_right_choice);
            mTvSalaryTypeMonth.setTextColor(Color.rgb(255, 92, 91));
            mTvSalaryTypeDay.setTextColor(Color.rgb(255, 92, 91));
            mTvSalaryTypeHour.setTextColor(Color.WHITE);
        }
    }


    /**
     * OK validates before reporting. Each failed rule shows its message in mTvTipError and
     * returns, so the dialog stays open and the entered text is kept.
     */
    @OnClick({R.id.tv_salary_type_month, R.id.tv_salary_type_day, R.id.tv_salary_type_hour, R.id.tv_ok, R.id.tv_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_salary_type_month:
                updateSalaryType(0);
                break;
            case R.id.tv_salary_type_day:
                updateSalaryType(1);
                break;
            case R.id.tv_salary_type_hour:
                updateSalaryType(2);
                break;
            case R.id.tv_ok:
                if (salaryType == 0) {
                    if (TextUtils.isEmpty(mEtSalaryLow.getText()) || TextUtils.isEmpty(mEtSalaryHigh.getText())) {
                        mTvTipError.setVisibility(View.VISIBLE);
                      mTvTipError.setText("请填写薪资");
                        return;
                    }

                    // Equal low and high pass; only a low greater than the high is rejected.
                    if (Long.parseLong(mEtSalaryLow.getText().toString()) > Long.parseLong(mEtSalaryHigh.getText().toString())) {
                        mTvTipError.setVisibility(View.VISIBLE);
                        mTvTipError.setText("最高薪资不能小于最低薪资");
                        return;
                    }

                    // Runs after the order check, so low <= high here, and testing low against
                    // 1000 and high against 50000 bounds both values; for example, 800 to 1500
                    // fails and 1000 to 50000 passes.
                    if (Long.parseLong(mEtSalaryLow.getText().toString()) < 1000 || Long.parseLong(mEtSalaryHigh.getText().toString()) > 50000) {
                        mTvTipError.setVisibility(View.VISIBLE);
                        mTvTipError.setText("薪资请填写1千 ~ 5万内数字");
                        return;
                    }

                    // Example: low 3000 with high 7000 fails because 7000 > 6000, while high 6000
                    // passes, since exactly twice the low is allowed.
                    if (Long.parseLong(mEtSalaryHigh.getText().toString()) > Long.parseLong(mEtSalaryLow.getText().toString()) * 2) {
                        mTvTipError.setVisibility(View.VISIBLE);
                        mTvTipError.setText("最高薪资不可超过最低的两倍");
                        return;
                    }

                } else {
                    if (TextUtils.isEmpty(mEtSalary.getText())) {
                        mTvTipError.setVisibility(View.VISIBLE);
                        mTvTipError.setText("请填写薪资");
                        return;
                    }


                    // Day amounts must lie in 50 to 1000 and hour amounts in 10 to 200, both ends
                    // included; a day value of 40 or an hour value of 201 is rejected.
                    if (salaryType == 1) {
                        if (Long.parseLong(mEtSalary.getText().toString()) > 1000 || Long.parseLong(mEtSalary.getText().toString()) < 50) {
                            mTvTipError.setVisibility(View.VISIBLE);
                            mTvTipError.setText("薪资请填写50~1000内数字");
                            return;
                        }
                    }

                    if (salaryType == 2) {
                        if (Long.parseLong(mEtSalary.getText().toString()) > 200 || Long.parseLong(mEtSalary.getText().toString()) < 10) {
                            mTvTipError.setVisibility(View.VISIBLE);
                            mTvTipError.setText("薪资请填写10~200内数字");
                            return;
                        }
                    }
                }

                // Single-value types report the same number as both low and high, so the listener
                // always receives a range. With a null listener, a valid OK neither reports nor
                // dismisses.
                if (salaryType == 0) {
                    if (listener != null) {
                        listener.onSalaryConfirm(salaryType,
                                Integer.parseInt(mEtSalaryLow.getText().toString()),
                                Integer.parseInt(mEtSalaryHigh.getText().toString()));
                        dismiss();
                    }
                } else {
                    if (listener != null) {
                        listener.onSalaryConfirm(salaryType,
                                Integer.parseInt(mEtSalary.getText().toString()),
                                Integer.parseInt(mEtSalary.getText().toString()));
                        dismiss();
                    }
                }
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }


    /**
     * Makes the field focusable and focuses it at once, but asks the input method to show the
     * keyboard only 300 ms later, through a Handler on the calling thread's looper.
     */
    public void showKeyboardFor(final EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();

        final InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                imm.showSoftInput(editText, 0);
            }
        }, 300);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since Android rejects window features requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_job_salary_input);
        // Binding here, after setContentView, fills the @BindView fields; none of them is usable
        // before this line.
        ButterKnife.bind(this);
        ActionReporter.postAction("repeat_jpopup");

        // Hide the error tip once the salary input is filled in
        mEtSalaryLow.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The tip hides only once both range fields are non-empty; INVISIBLE keeps its
                // space in the layout, so the dialog height does not change.
                if (TextUtils.isEmpty(mEtSalaryLow.getText()) || TextUtils.isEmpty(mEtSalaryHigh.getText())) {
                } else {
                    mTvTipError.setVisibility(View.INVISIBLE);
                }

            }
        });

        mEtSalaryHigh.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(mEtSalaryLow.getText()) || TextUtils.isEmpty(mEtSalaryHigh.getText())) {
                } else {
                    mTvTipError.setVisibility(View.INVISIBLE);
                }
            }
        });


        mEtSalary.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Hides the tip as soon as the single field has any text, without checking its
                // range again.
                if (!TextUtils.isEmpty(mEtSalary.getText())) {
                    mTvTipError.setVisibility(View.INVISIBLE);
                }
            }
        });


        // The keyboard opens on the field for the initial type, and the selector and panels show
        // that type whether or not saved values exist.
        updateSalaryType(salaryType);
        if (salaryType == 0) {
            showKeyboardFor(mEtSalaryLow);

            if (!TextUtils.isEmpty(savedSalaryLow) && !TextUtils.isEmpty(savedSalaryHigh)) {
                mEtSalaryLow.setText(savedSalaryLow);
                mEtSalaryHigh.setText(savedSalaryHigh);
            } else {
                mEtSalaryLow.setText("");
                mEtSalaryHigh.setText("");
            }
        } else if (salaryType == 1) {
            showKeyboardFor(mEtSalary);

            // Saved values are used only when both are present, even though these types show just
            // the low one; otherwise the field is cleared.
            if (!TextUtils.isEmpty(savedSalaryLow) && !TextUtils.isEmpty(savedSalaryHigh)) {
                mEtSalary.setText(savedSalaryLow);
            } else {
                mEtSalary.setText("");
            }
        } else if (salaryType == 2) {
            showKeyboardFor(mEtSalary);

            if (!TextUtils.isEmpty(savedSalaryLow) && !TextUtils.isEmpty(savedSalaryHigh)) {
                mEtSalary.setText(savedSalaryLow);
            } else {
                mEtSalary.setText("");
            }
        }
    }


    @Override
    public void show() {
        // super.show() runs first, and on the first call it runs onCreate. The window is then
        // sized to 86% of the stored screen width: 1080 px gives 1080*86/100 = 928 px after
        // integer division. When that width is not known, the window takes the full width; in both
        // cases the height wraps the content.
        super.show();
        Window window = getWindow();
        android.view.WindowManager.LayoutParams attributes = window.getAttributes();
        if (ScreenConfig.screenWidth > 0) {
            attributes.width = ScreenConfig.screenWidth * 86 / 100;
        } else {
            attributes.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;
        }
        attributes.height = android.view.WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
    }

    /**
     * Receives the type code with low and high; for types 1 and 2, low equals high.
     */
    public interface OnSalaryConfirmListener {
        void onSalaryConfirm(int type, int low, int high);
    }
}
