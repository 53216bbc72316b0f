/*
 * Shows a centered dialog in which the user types a part-time salary amount, picks a salary unit
 * and picks a pay frequency, then hands all three to a SalarySelectListener. The constructor only
 * stores the preset unit, amount and pay type. onCreate inflates the layout, binds views with
 * ButterKnife and applies the presets through updateSalaryType and updatePayType, which also
 * repaint the selection. Every tap arrives at onClick, which either changes one of the two
 * selections or, on confirm, validates the amount and unit before calling the listener. Confirm,
 * skip and the back key each report the time since onCreate to ActionReporter.
 */
package com.mitera.directhires.module.job.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mitera.directhires.R;
import com.mitera.directhires.config.ScreenConfig;
import com.mitera.directhires.utils.ActionReporter;
import com.mitera.directhires.views.MEditTextCenter;

public class PartJobSalaryInputDialog extends Dialog {
    /**
     * Kept from the constructor so focusEditText can fetch the input method service.
     */
    private Context context;
    @BindView(R.id.tv_salary_type_day)
    public TextView mTvSalaryTypeDay;
    @BindView(R.id.tv_salary_type_hour)
    public TextView mTvSalaryTypeHour;
    @BindView(R.id.tv_salary_type_dan)
    public TextView mTvSalaryTypeDan;
    @BindView(R.id.tv_salary_type_ge)
    public TextView mTvSalaryTypeGe;
    @BindView(R.id.et_job_salary)
    public MEditTextCenter mEtSalary;
    @BindView(R.id.tv_tip_error)
    public TextView mTvTipError;
    @BindView(R.id.iv_pay_type_day)
    public ImageView mIvPayTypeDay;
    @BindView(R.id.tv_pay_type_day)
    public TextView mTvPayTypeDay;
    @BindView(R.id.iv_pay_type_week)
    public ImageView mIvPayTypeWeek;
    @BindView(R.id.tv_pay_type_week)
    public TextView mTvPayTypeWeek;
    @BindView(R.id.iv_pay_type_month)
    public ImageView mIvPayTypeMonth;
    @BindView(R.id.tv_pay_type_month)
    public TextView mTvPayTypeMonth;
    @BindView(R.id.iv_pay_type_finish)
    public ImageView mIvPayTypeFinish;
    @BindView(R.id.tv_pay_type_finish)
    public TextView mTvPayTypeFinish;

    /**
     * Selected salary unit. -1 means none is chosen, which confirm rejects; taps set only 1, 2, 4
     * or 6.
     */
    int salaryUnit = -1;
    String presetSalary;
    SalarySelectListener listener;
    /**
     * Selected pay frequency, passed to the listener. onCreate turns a preset of -1 into 1.
     */
    int payType = 1;
    /**
     * Set in onCreate and subtracted from the current time when confirm, skip or back is reported,
     * giving the milliseconds spent in the dialog.
     */
    private long openTime;

    /**
     * Only stores the presets. No view exists yet, so applying them to the UI waits until
     * onCreate.
     */
    public PartJobSalaryInputDialog(@NonNull Activity context, int presetUnit, String presetSalary, int payType, SalarySelectListener listener) {
        super(context, R.style.CenterDialog);
        this.context = context;
        this.listener = listener;
        this.salaryUnit = presetUnit;
        this.presetSalary = presetSalary;
        this.payType = payType;
    }

    @OnClick({R.id.tv_salary_type_day, R.id.tv_salary_type_hour, R.id.tv_salary_type_dan, R.id.tv_salary_type_ge,
            R.id.iv_pay_type_day, R.id.tv_pay_type_day, R.id.iv_pay_type_week, R.id.tv_pay_type_week, R.id.iv_pay_type_month,
            R.id.tv_pay_type_month, R.id.iv_pay_type_finish, R.id.tv_pay_type_finish, R.id.tv_confirm, R.id.tv_skip})
    public void onClick(View view) {
        // Salary unit and pay type taps only change the selection. The icon and the label of each
        // pay option map to the same code, so either one can be tapped.
        switch (view.getId()) {
            case R.id.tv_salary_type_day:
                updateSalaryType(1);
                break;
            case R.id.tv_salary_type_hour:
                updateSalaryType(2);
                break;
            case R.id.tv_salary_type_dan:
                updateSalaryType(4);
                break;
            case R.id.tv_salary_type_ge:
                updateSalaryType(6);
                break;
            case R.id.iv_pay_type_day:
            case R.id.tv_pay_type_day:
                updatePayType(1);
                break;
            case R.id.iv_pay_type_week:
            case R.id.tv_pay_type_week:
                updatePayType(2);
                break;
            case R.id.iv_pay_type_month:
            case R.id.tv_pay_type_month:
                updatePayType(3);
                break;
            case R.id.iv_pay_type_finish:
            case R.id.tv_pay_type_finish:
                updatePayType(0);
                break;
            // The checks run in order: amount present, then amount in range, then unit chosen. The
            // first failure shows its message and returns without dismissing.
            case R.id.tv_confirm:
                if (TextUtils.isEmpty(mEtSalary.getText())) {
                    mTvTipError.setVisibility(View.VISIBLE);
                    mTvTipError.setText("请填写薪资");
                    return;
                }
                // The range is inclusive: 10 and 1000 pass, while 9 and 1001 show the range
                // message. Passing it keeps the value inside int, so the later Integer.parseInt
                // yields the same number.
                if (Long.parseLong(mEtSalary.getText().toString()) > 1000 || Long.parseLong(mEtSalary.getText().toString()) < 10) {
                    mTvTipError.setVisibility(View.VISIBLE);
                    mTvTipError.setText("薪资请填写10~1000内数字");
                    return;
                }
                if (salaryUnit == -1) {
                    mTvTipError.setVisibility(View.VISIBLE);
                    mTvTipError.setText("请选择兼职薪资单位");
                    return;
                }
                // Dismissal happens only when a listener exists. Without one the dialog stays
                // open, yet the completion time below is still reported.
                if (listener != null) {
                    listener.onSalarySelected(salaryUnit, Integer.parseInt(mEtSalary.getText().toString()), payType);
                    dismiss();
                }
                ActionReporter.postActionWithTwoParams("anth_module_complete_time",
                        "partjob_salary_pay_select",
                        String.valueOf(System.currentTimeMillis() - openTime));
                break;
            // Skip reports the elapsed time under a different action name from confirm. It closes
            // without calling the listener, so the caller's values stay as they were.
            case R.id.tv_skip:
                ActionReporter.postActionWithTwoParams("anth_module_jump_time",
                        "partjob_salary_pay_select",
                        String.valueOf(System.currentTimeMillis() - openTime));
                dismiss();
                break;
        }
    }


    /**
     * 兼职付款方式 1日结 2周结 3月结 0完结，-1按日结处理
     */
    private void updatePayType(int payType) {
        // Each branch records the chosen code and checks exactly one icon, darkening its label to
        // rgb(51,51,51) and greying the other three to rgb(153,153,153). A code other than -1, 0,
        // 1, 2 or 3 changes nothing.
        if (payType == -1) {
            this.payType = 1;
            mIvPayTypeDay.setImageResource(R.mipmap.ic_part_time_checked);
            mTvPayTypeDay.setTextColor(Color.rgb(51, 51, 51));
            mIvPayTypeWeek.setImageResource(R.mipmap.ic_part_time_unchecked);
            mTvPayTypeWeek.setTextColor(Color.rgb(153, 153, 153));
            mIvPayTypeMonth.setImageResource(R.mipmap.ic_part_time_unchecked);
            mTvPayTypeMonth.setTextColor(Color.rgb(153, 153, 153));
            mIvPayTypeFinish.setImageResource(R.mipmap.ic_part_time_unchecked);
            mTvPayTypeFinish.setTextColor(Color.rgb(153, 153, 153));
        } else if (payType == 1) {
            this.payType = 1;
            mIvPayTypeDay.setImageResource(R.mipmap.ic_part_time_checked);
            mTvPayTypeDay.setTextColor(Color.rgb(51, 51, 51));
            mIvPayTypeWeek.setImageResource(R.mipmap.ic_part_time_unchecked);
            mTvPayTypeWeek.setTextColor(Color.rgb(153, 153, 153));
            mIvPayTypeMonth.setImageResource(R.mipmap.ic_part_time_unchecked);
            mTvPayTypeMonth.setTextColor(Color.rgb(153, 153, 153));
            mIvPayTypeFinish.setImageResource(R.mipmap.ic_part_time_unchecked);
            mTvPayTypeFinish.setTextColor(Color.rgb(153, 153, 153));
        } else if (payType == 2) {
            this.payType = 2;
            mIvPayTypeDay.setImageResource(R.mipmap.ic_part_time_unchecked);
            mTvPayTypeDay.setTextColor(Color.rgb(153, 153, 153));
            mIvPayTypeWeek.setImageResource(R.mipmap.ic_part_time_checked);
            mTvPayTypeWeek.setTextColor(Color.rgb(51, 51, 51));
            mIvPayTypeMonth.setImageResource(R.mipmap.ic_part_time_unchecked);
            mTvPayTypeMonth.setTextColor(Color.rgb(153, 153, 153));
            mIvPayTypeFinish.setImageResource(R.mipmap.ic_part_time_unchecked);
            mTvPayTypeFinish.setTextColor(Color.rgb(153, 153, 153));
        } else if (payType == 3) {
            this.payType = 3;
            mIvPayTypeDay.setImageResource(R.mipmap.ic_part_time_unchecked);
            mTvPayTypeDay.setTextColor(Color.rgb(153, 153, 153));
            mIvPayTypeWeek.setImageResource(R.mipmap.ic_part_time_unchecked);
            mTvPayTypeWeek.setTextColor(Color.rgb(153, 153, 153));
            mIvPayTypeMonth.setImageResource(R.mipmap.ic_part_time_checked);
            mTvPayTypeMonth.setTextColor(Color.rgb(51, 51, 51));
            mIvPayTypeFinish.setImageResource(R.mipmap.ic_part_time_unchecked);
            mTvPayTypeFinish.setTextColor(Color.rgb(153, 153, 153));
        } else if (payType == 0) {
            this.payType = 0;
            mIvPayTypeDay.setImageResource(R.mipmap.ic_part_time_unchecked);
            mTvPayTypeDay.setTextColor(Color.rgb(153, 153, 153));
            mIvPayTypeWeek.setImageResource(R.mipmap.ic_part_time_unchecked);
            mTvPayTypeWeek.setTextColor(Color.rgb(153, 153, 153));
            mIvPayTypeMonth.setImageResource(R.mipmap.ic_part_time_unchecked);
            mTvPayTypeMonth.setTextColor(Color.rgb(153, 153, 153));
            mIvPayTypeFinish.setImageResource(R.mipmap.ic_part_time_checked);
            mTvPayTypeFinish.setTextColor(Color.rgb(51, 51, 51));
        }
    }

    /**
     * 兼职薪资单位 1天 2小时 4单 6个
     */
    private void updateSalaryType(int salaryUnit) {
        // The field is stored before the checks, so an unlisted value is kept as the unit even
        // though no label is highlighted.
        this.salaryUnit = salaryUnit;
        // Only the matching label gets the selected background and white text. The others become
        // transparent and grey, so one label is highlighted at a time.
        if (this.salaryUnit == 1) {//天
            mTvSalaryTypeDay.setBackgroundResource(R.drawable.bg_work_day_type_selected);
            mTvSalaryTypeDay.setTextColor(Color.WHITE);
            mTvSalaryTypeHour.setBackgroundColor(Color.TRANSPARENT);
            mTvSalaryTypeHour.setTextColor(Color.rgb(153, 153, 153));
            mTvSalaryTypeDan.setBackgroundColor(Color.TRANSPARENT);
            mTvSalaryTypeDan.setTextColor(Color.rgb(153, 153, 153));
            mTvSalaryTypeGe.setBackgroundColor(Color.TRANSPARENT);
            mTvSalaryTypeGe.setTextColor(Color.rgb(153, 153, 153));
        } else if (this.salaryUnit == 2) {//小时
            mTvSalaryTypeDay.setBackgroundColor(Color.TRANSPARENT);
            mTvSalaryTypeDay.setTextColor(Color.rgb(153, 153, 153));
            mTvSalaryTypeHour.setBackgroundResource(R.drawable.bg_work_day_type_selected);
            mTvSalaryTypeHour.setTextColor(Color.WHITE);
            mTvSalaryTypeDan.setBackgroundColor(Color.TRANSPARENT);
            mTvSalaryTypeDan.setTextColor(Color.rgb(153, 153, 153));
            mTvSalaryTypeGe.setBackgroundColor(Color.TRANSPARENT);
            mTvSalaryTypeGe.setTextColor(Color.rgb(153, 153, 153));
        } else if (this.salaryUnit == 4) {//单
            mTvSalaryTypeDay.setBackgroundColor(Color.TRANSPARENT);
            mTvSalaryTypeDay.setTextColor(Color.rgb(153, 153, 153));
            mTvSalaryTypeHour.setBackgroundColor(Color.TRANSPARENT);
            mTvSalaryTypeHour.setTextColor(Color.rgb(153, 153, 153));
            mTvSalaryTypeDan.setBackgroundResource(R.drawable.bg_work_day_type_selected);
            mTvSalaryTypeDan.setTextColor(Color.WHITE);
            mTvSalaryTypeGe.setBackgroundColor(Color.TRANSPARENT);
            mTvSalaryTypeGe.setTextColor(Color.rgb(153, 153, 153));
        } else if (this.salaryUnit == 6) {//个
            mTvSalaryTypeDay.setBackgroundColor(Color.TRANSPARENT);
            mTvSalaryTypeDay.setTextColor(Color.rgb(153, 153, 153));
            mTvSalaryTypeHour.setBackgroundColor(Color.TRANSPARENT);
            mTvSalaryTypeHour.setTextColor(Color.rgb(153, 153, 153));
            mTvSalaryTypeDan.setBackgroundColor(Color.TRANSPARENT);
            mTvSalaryTypeDan.setTextColor(Color.rgb(153, 153, 153));
            mTvSalaryTypeGe.setBackgroundResource(R.drawable.bg_work_day_type_selected);
            mTvSalaryTypeGe.setTextColor(Color.WHITE);
        }
    }


    /**
     * Receives the unit code, the parsed amount and the pay type code. It is called only from
     * confirm, after validation passes.
     */
    public interface SalarySelectListener {
        void onSalarySelected(int salaryType, int salaryAmount, int payType);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView, which is why
        // this call comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        openTime = System.currentTimeMillis();
        setContentView(R.layout.dialog_part_job_salary_input);
        // Binding must follow setContentView so the ids exist; every view used below relies on it.
        ButterKnife.bind(this);
        mEtSalary.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Hides the error label once the field has any text, whichever check failed. An empty
            // field leaves the label as it is.
            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(mEtSalary.getText())) {
                    mTvTipError.setVisibility(View.INVISIBLE);
                }
            }
        });

        focusEditText(mEtSalary);
        // The preset amount is shown only when a preset unit also exists. Otherwise the field is
        // cleared and no unit is chosen or highlighted.
        if (!TextUtils.isEmpty(presetSalary) && salaryUnit != -1) {
            mEtSalary.setText(presetSalary);//预设值
            updateSalaryType(salaryUnit);
        } else {
            mEtSalary.setText("");
            salaryUnit = -1;
        }
        // A preset of -1 is handled as daily pay. An unlisted code skips updatePayType, so payType
        // keeps its preset and no icon is set here.
        if (payType == -1) {
            updatePayType(1);
        } else if (payType == 1) {
            updatePayType(1);
        } else if (payType == 2) {
            updatePayType(2);
        } else if (payType == 3) {
            updatePayType(3);
        } else if (payType == 0) {
            updatePayType(0);
        }

    }

    /**
     * Makes the field focusable and focused at once, but asks for the keyboard 300 ms later on a
     * Handler tied to the calling thread's looper. The request passes no flags (0).
     */
    public void focusEditText(final EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        final InputMethodManager imm = ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                imm.showSoftInput(editText, 0);
            }
        }, 300);
    }


    /**
     * The back key reports the elapsed time under the same action as skip and dismisses without
     * calling the listener. The event is then also passed on to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ActionReporter.postActionWithTwoParams("anth_module_jump_time",
                    "partjob_salary_pay_select",
                    String.valueOf(System.currentTimeMillis() - openTime));
            dismiss();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Sizing runs after super.show(). With a known screen width the dialog takes 320/375 of it in
     * integer math: 1080 px gives 320*1080/375 = 921. A width of 0 or less falls back to
     * MATCH_PARENT, and the height always wraps its content.
     */
    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        if (ScreenConfig.screenWidth > 0)
            params.width = 320 * ScreenConfig.screenWidth / 375;
        else
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }
}
