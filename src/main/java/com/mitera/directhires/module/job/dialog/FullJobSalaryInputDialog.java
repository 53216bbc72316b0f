/*
 * Shows a two-field salary range dialog, checks the entered range and hands the accepted low and
 * high values to a SalaryListener. onCreate binds the views, fills in the defaults and raises the
 * keyboard. The text watchers hide the error tip once both fields hold text. Confirm runs the
 * checks and either shows one error or reports the range and closes. Close, back and confirm each
 * post the time elapsed since onCreate to ActionReporter, so mOpenTime must be set before any of
 * them runs.
 */
package com.mitera.directhires.module.job.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mitera.directhires.R;
import com.mitera.directhires.config.ScreenConfig;
import com.mitera.directhires.utils.ActionReporter;
import com.mitera.directhires.views.MEditTextCenter;

public class FullJobSalaryInputDialog extends Dialog {
    private Context mContext;
    SalaryListener mListener;
    /**
     * Validation, the listener call and default filling all run only in mode 0; any other value
     * skips all three.
     */
    int mMode = 0;
    String mDefaultLow, mDefaultHigh;

    @BindView(R.id.tv_error_tip)
    public TextView mTvTipError;
    @BindView(R.id.et_salary_low)
    public MEditTextCenter mEtSalaryLow;
    @BindView(R.id.et_salary_high)
    public MEditTextCenter mEtSalaryHigh;

    /**
     * Set in onCreate; every reported duration is measured from it.
     */
    private long mOpenTime;

    public FullJobSalaryInputDialog(@NonNull Activity activity, String defaultLow, String defaultHigh, SalaryListener listener) {
        super(activity, R.style.Theme_CustomDialog);
        mContext = activity;
        mListener = listener;
        mDefaultLow = defaultLow;
        mDefaultHigh = defaultHigh;
    }


    /**
     * Focus is requested at once, but the soft keyboard is asked for 300 ms later through a
     * Handler on the calling thread's looper. This way the request comes after the dialog window
     * has had time to appear.
     */
    public void showKeyboard(final EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        final InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                imm.showSoftInput(editText, 0);
            }
        }, 300);
    }

    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_close:
                ActionReporter.postActionWithTwoParams("anth_module_jump_time", "fulljob_salary_select", String.valueOf(System.currentTimeMillis() - mOpenTime));
                dismiss();
                break;
            case R.id.tv_confirm:
                // The checks run in order and stop at the first failure, each showing its own
                // message in the tip: a blank field, low above high, low under 1000 or high over
                // 50000, then high above twice low. For example, low 3000 and high 7000 pass the
                // first three checks but fail the last, since 7000 > 6000; high 6000 would pass.
                if (mMode == 0) {
                    if (TextUtils.isEmpty(mEtSalaryLow.getText()) || TextUtils.isEmpty(mEtSalaryHigh.getText())) {
                        mTvTipError.setVisibility(View.VISIBLE);
                        mTvTipError.setText("请填写薪资");
                        return;
                    } else if (Long.parseLong(mEtSalaryLow.getText().toString()) > Long.parseLong(mEtSalaryHigh.getText().toString())) {
                        mTvTipError.setVisibility(View.VISIBLE);
                        mTvTipError.setText("最高薪资不能小于最低薪资");
                        return;
                    } else if (Long.parseLong(mEtSalaryLow.getText().toString()) < 1000 || Long.parseLong(mEtSalaryHigh.getText().toString()) > 50000) {
                        mTvTipError.setVisibility(View.VISIBLE);
                        mTvTipError.setText("薪资请填写1千 ~ 5万内数字");
                        return;
                    } else if (Long.parseLong(mEtSalaryHigh.getText().toString()) > Long.parseLong(mEtSalaryLow.getText().toString()) * 2) {
                        mTvTipError.setVisibility(View.VISIBLE);
                        mTvTipError.setText("最高薪资不可超过最低的两倍");
                        return;
                    }
                }

                if (mMode == 0 && mListener != null) {
                    // After the range check both values lie in 1000..50000, so parsing them as int
                    // cannot overflow. The dialog closes only when a listener is present.
                    mListener.onSalarySelected(mMode, Integer.parseInt(mEtSalaryLow.getText().toString())
                            , Integer.parseInt(mEtSalaryHigh.getText().toString()));
                    dismiss();
                }

                // The completion time is posted whenever confirm gets past the checks, after the
                // listener call.
                ActionReporter.postActionWithTwoParams("anth_module_complete_time", "fulljob_salary_select", String.valueOf(System.currentTimeMillis() - mOpenTime));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mOpenTime = System.currentTimeMillis();
        setContentView(R.layout.layout_dialog_full_salary);
        ButterKnife.bind(this);
        // Both watchers only hide the tip, using INVISIBLE so the layout keeps its space. Only a
        // failed confirm shows the tip again.
        mEtSalaryLow.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(mEtSalaryLow.getText()) && !TextUtils.isEmpty(mEtSalaryHigh.getText())) {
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
                if (!TextUtils.isEmpty(mEtSalaryLow.getText()) && !TextUtils.isEmpty(mEtSalaryHigh.getText())) {
                    mTvTipError.setVisibility(View.INVISIBLE);
                }
            }
        });
        // The defaults are judged as a pair: if either one is missing, both fields start blank
        // instead of showing half a range.
        if (mMode == 0) {
            showKeyboard(mEtSalaryLow);
            if (TextUtils.isEmpty(mDefaultLow) || TextUtils.isEmpty(mDefaultHigh)) {
                mEtSalaryLow.setText("");
                mEtSalaryHigh.setText("");
            } else {
                mEtSalaryLow.setText(mDefaultLow);
                mEtSalaryHigh.setText(mDefaultHigh);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back is reported the same way as close and dismisses the dialog, and the key is
                // still passed on to the base class.
                ActionReporter.postActionWithTwoParams("anth_module_jump_time", "fulljob_salary_select", String.valueOf(System.currentTimeMillis() - mOpenTime));
                dismiss();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void show() {
        super.show();
        // Window attributes are set after super.show so that they apply to the shown window. Width
        // is 320/375 of the screen width in integer math, e.g. 1080 px gives 921. If the screen
        // width is not known yet, the dialog spans the full width.
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        if (ScreenConfig.screenWidth > 0) {
            lp.width = (ScreenConfig.screenWidth * 320) / 375;
        } else {
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        }
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }

    /**
     * Receives the mode and the checked low and high salaries when confirm succeeds.
     */
    public interface SalaryListener {
        void onSalarySelected(int mode, int low, int hight);
    }
}
