/*
 * Lets a job seeker enter a salary, either as a monthly range or as a single daily or hourly
 * amount, and picks the mode with three tabs. onCreate reads the starting values, the title, a
 * caller tag and a source id from intent extras, and initViews then fills the inputs and marks the
 * current tab by disabling it. Tab clicks change salaryType and show or hide the upper-bound
 * input. The confirm button runs validateAndSubmit, which either posts the values to the server
 * through submitSalary or hands them back to the caller as an activity result. The back key and
 * the title's back button both ask before the screen discards edits.
 */
package com.mitera.directhires.module.my.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;

import com.mitera.directhires.R;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.base.Request;
import com.mitera.directhires.base.Request.RequestMessage;
import com.mitera.directhires.base.RequestCallback;
import com.mitera.directhires.common.dialog.ConfirmDialog;
import com.mitera.directhires.common.launcher.ActivityLauncher;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.module.login.entity.UserBean;
import com.mitera.directhires.module.main.fragment.geek.event.GeekInfoChangedEvent;
import com.mitera.directhires.module.my.entity.GeekInfoBean;
import com.mitera.directhires.utils.ActionReporter;
import com.mitera.directhires.utils.ShakeHelper;
import com.mitera.directhires.utils.task.NetworkUtils;
import com.mitera.directhires.views.MEditText;
import com.mitera.directhires.views.MTextView;
import com.monch.lbase.net.AutoLoginException;
import com.monch.lbase.net.Failed;
import com.monch.lbase.net.Params;
import com.monch.lbase.util.LText;
import com.monch.lbase.widget.T;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * salaryType is the state shared by the whole screen: 0 is monthly with a low and a top value, 1
 * is daily and 2 is hourly, each with only a low value. The tab listeners write it, and validation
 * and submission read it.
 */
public class SalaryRangeAct extends BaseActivity implements View.OnClickListener {

    /**
     * Assigned near the end of initViews, which runs from onCreate, so it is already set when the
     * title back button, the back key or confirm use it.
     */
    InputMethodManager inputMethodManager;
    private String title;
    /**
     * Caller tag. Only the value "GFindFragentNew" makes confirm save to the server; any other
     * value, including null, returns the input as a result instead.
     */
    private String from;
    /**
     * Optional source id. When it is non-empty, a successful server save reports a
     * "comp_salary_source" action with it.
     */
    private String sourceLid;
    /**
     * Starting amounts from the intent. 0 means none was given, and the input is then left empty
     * rather than showing "0".
     */
    private int lowValue = 0;
    private int topValue = 0;
    private int salaryType = 0;
    private MEditText lowSalaryInput;
    private MEditText highSalaryInput;
    private MTextView monthTab;//月结
    private MTextView dayTab;//日结
    private MTextView hourTab;//小时计
    private View rangeSeparator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_salary_range);
        // The extras are read as ints, while the result intent built in validateAndSubmit puts
        // INPUT_LOW and INPUT_TOP back as Strings.
        lowValue = getIntent().getIntExtra("INPUT_LOW", 0);
        topValue = getIntent().getIntExtra("INPUT_TOP", 0);
        salaryType = getIntent().getIntExtra("SALARYTYPE", 0);
        title = getIntent().getStringExtra("INPUT_TITLE");
        from = getIntent().getStringExtra("FROM");
        sourceLid = getIntent().getStringExtra("lid");
        initViews();
    }

    /**
     * Sends salaryLow, salaryType and salaryTop to the salary-update endpoint. On success it
     * copies them into the cached login user's geek info, saves it, broadcasts a change and closes
     * the screen. Without a network it shows a toast and sends nothing.
     */
    private void submitSalary(final Params params) {
        if (!NetworkUtils.isNetworkAvailable()) {
            T.ss("请连接网络后重试");
            return;
        }
        final String url = ApiConfig.URL_GEEK_UPDATE_SALARY;
        getHttpClient().post(url, Request.buildParams(url, params), new RequestCallback() {

            @Override
            protected void onComplete(Object... args) {
                RequestMessage message = (RequestMessage) args[0];
                if (Request.isSuccess(message)) {
                    // If no cached user or no geek info exists, the remote save still happened,
                    // but the screen stays open and no event is posted.
                    UserBean user = UserBean.getLoginUser(UserSession.getUid());
                    if (user == null) return;
                    GeekInfoBean uinfo = user.userGeek;
                    if (uinfo == null) return;
                    uinfo.salaryType = Integer.valueOf((String) params.getMap().get("salaryType"));
                    uinfo.salaryLow = Integer.valueOf((String) params.getMap().get("salaryLow"));
                    // Branches on the activity's current salaryType rather than on the submitted
                    // param. Daily and hourly amounts store the low value as the top as well, so a
                    // daily 200 is kept as 200–200.
                    if (salaryType == 0) {
                        uinfo.salaryTop = Integer.valueOf((String) params.getMap().get("salaryTop"));
                    } else if (1 == salaryType || 2 == salaryType) {
                        uinfo.salaryTop = Integer.valueOf((String) params.getMap().get("salaryLow"));
                    }
                    user.save();
                    if (!TextUtils.isEmpty(sourceLid)) {
                        ActionReporter.postActionWithParam("comp_salary_source", sourceLid);
                    }
                    // Lets subscribers that show the seeker's profile reload the new salary.
                    EventBus.getDefault().post(new GeekInfoChangedEvent());
                    finish();
                }
            }

            // Runs off the main thread and wraps the parsed message so that onComplete can read it
            // as args[0]. A null response yields null instead.
            protected Object[] onParseByChildThread(JSONObject response, String requestUrl) throws JSONException, AutoLoginException {
                if (response == null) return null;
                RequestMessage message = Request.parseMessage(response);
                if (message != null) return new Object[]{message};
                return new Object[]{message};
            }

            protected void onFaild(Failed fail) {
            }
        });

    }

    private void initViews() {
        // A missing or empty title falls back to the default "薪资要求".
        if (LText.empty(title)) {
            title = "薪资要求";
        }

        initTitle(title, true, new OnClickListener() {
            @Override
            public void onClick(View v) {
                inputMethodManager.hideSoftInputFromWindow(monthTab.getWindowToken(), 0); //强制隐藏软键盘
                showExitDialog();
            }
        });

        lowSalaryInput = (MEditText) findViewById(R.id.et_input);
        highSalaryInput = (MEditText) findViewById(com.lordera.http.R.id.top);
        monthTab = (MTextView) findViewById(R.id.month);
        dayTab = (MTextView) findViewById(R.id.day);
        rangeSeparator = findViewById(R.id.number_range_separator);
        hourTab = (MTextView) findViewById(R.id.hour);
        // Prefills the inputs from the extras. Daily (1) and hourly (2) hide the top input and the
        // separator because those modes take one value.
        switch (salaryType) {
            case 0:
                if (lowValue == 0) {
                    lowSalaryInput.setText("");
                } else {
                    lowSalaryInput.setText(lowValue + "");
                }

                if (topValue == 0) {
                    highSalaryInput.setText("");
                } else {
                    highSalaryInput.setText(topValue + "");
                }
                break;
            case 1:
                if (lowValue == 0) {
                    lowSalaryInput.setText("");
                } else {
                    lowSalaryInput.setText(lowValue + "");
                }

                rangeSeparator.setVisibility(View.GONE);
                highSalaryInput.setVisibility(View.GONE);
                break;
            case 2:
                if (lowValue == 0) {
                    lowSalaryInput.setText("");
                } else {
                    lowSalaryInput.setText(lowValue + "");
                }
                rangeSeparator.setVisibility(View.GONE);
                highSalaryInput.setVisibility(View.GONE);
                break;
        }
        monthTab.setOnClickListener(this);
        dayTab.setOnClickListener(this);
        hourTab.setOnClickListener(this);
        findViewById(R.id.btn_confirm).setOnClickListener(this);

        // The selected tab is shown as disabled, so every tab is first re-enabled before one is
        // turned off.
        enableAllTabs();
        if (salaryType == 0) {
            monthTab.setEnabled(false);
        } else if (salaryType == 1) {
            dayTab.setEnabled(false);
        } else if (salaryType == 2) {
            hourTab.setEnabled(false);
        } else {
            salaryType = 0;
            monthTab.setEnabled(false);
        }

        this.lowSalaryInput.requestFocus();
        this.lowSalaryInput.requestFocus();
        inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.toggleSoftInput(2, 2);
        //强制显示键盘

    }


    /**
     * Clears the selected look on all three tabs before a new one is disabled.
     */
    private void enableAllTabs() {
        monthTab.setEnabled(true);
        dayTab.setEnabled(true);
        hourTab.setEnabled(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.month:
                // Switching tabs keeps whatever text is already in the inputs. Only the visibility
                // and salaryType change.
                enableAllTabs();
                highSalaryInput.setVisibility(View.VISIBLE);
                rangeSeparator.setVisibility(View.VISIBLE);
                monthTab.setEnabled(false);
                salaryType = 0;
                break;
            case R.id.day:
                enableAllTabs();
                highSalaryInput.setVisibility(View.GONE);
                rangeSeparator.setVisibility(View.GONE);
                dayTab.setEnabled(false);
                salaryType = 1;
                break;
            case R.id.hour:
                enableAllTabs();
                highSalaryInput.setVisibility(View.GONE);
                rangeSeparator.setVisibility(View.GONE);
                hourTab.setEnabled(false);
                salaryType = 2;
                break;
            case R.id.btn_confirm:
                validateAndSubmit();
                break;
        }
    }

    /**
     * Checks the input for the current salaryType, then saves or returns it. An empty required
     * field shakes that field, and a rule failure shows a toast; either one stops before anything
     * is sent.
     */
    private void validateAndSubmit() {
        String lowSalary = this.lowSalaryInput.getText().toString();
        String highSalary = this.highSalaryInput.getText().toString();
        if (salaryType == 0) {
            if (LText.empty(lowSalary)) {
                ShakeHelper.shake(lowSalaryInput);
                return;
            }
            if (LText.empty(highSalary)) {
                ShakeHelper.shake(highSalaryInput);
                return;
            }

            // Monthly rules in order: low must be below top, then low must be 850–30000, then top
            // at most twice low. For example, 5000–9000 passes because 5000*2=10000 ≥ 9000, while
            // 5000–11000 fails the last check and 800–1200 fails the range.
            if (Integer.valueOf(lowSalary) > Integer.valueOf(highSalary)) {
                T.sl("最低月工资不能高于最高月工资");
                return;
            }
            if (Integer.valueOf(lowSalary).intValue() == Integer.valueOf(highSalary).intValue()) {
                T.sl("最低月工资不能等于最高月工资");
                return;
            }
            if (Integer.valueOf(lowSalary) < 850 || Integer.valueOf(lowSalary) > 30000) {
                T.sl("最低月工资在850-30000之间");
                return;
            }
            if (Integer.valueOf(lowSalary) * 2 < Integer.valueOf(highSalary)) {
                T.sl("最高月工资不能高于最低月工资的两倍");
                return;
            }

        } else if (salaryType == 1) {
            if (LText.empty(lowSalary)) {
                ShakeHelper.shake(lowSalaryInput);
                return;
            }
            // Daily amount must be 40–3000 inclusive, so 40 passes and 39 fails.
            if (Integer.valueOf(lowSalary) < 40 || Integer.valueOf(lowSalary) > 3000) {
                T.sl("每天工资在40-3000元之间");
                return;
            }
        } else {
            if (LText.empty(lowSalary)) {
                ShakeHelper.shake(lowSalaryInput);
                return;
            }
            if (Integer.valueOf(lowSalary) < 7 || Integer.valueOf(lowSalary) > 800) {
                T.sl("每小时工资在7-800元之间");
                return;
            }
        }

        // The server path passes the top text even for daily or hourly, where the hidden field
        // still holds whatever it had. submitSalary then ignores it for those types.
        if ("GFindFragentNew".equals(from)) {
            //谋职更新
            Params params = new Params();
            params.put("salaryLow", lowSalary);
            params.put("salaryType", String.valueOf(salaryType));
            params.put("salaryTop", highSalary);
            submitSalary(params);
        } else {
            // Returns the values to the caller instead of saving. SALARYTYPE stays an int, but
            // both amounts go back as the raw input Strings.
            Intent intent = new Intent();
            intent.putExtra("SALARYTYPE", salaryType);
            intent.putExtra("INPUT_LOW", lowSalary);
            intent.putExtra("INPUT_TOP", highSalary);
            setResult(Activity.RESULT_OK, intent);
            ActivityLauncher.finishWithAnim(SalaryRangeAct.this, 3);
        }
        inputMethodManager.hideSoftInputFromWindow(this.lowSalaryInput.getWindowToken(), 0); //强制隐藏软键盘
    }

    /**
     * Asks whether to drop the unsaved input. Confirming closes the screen without saving or
     * setting a result, and cancelling leaves it open.
     */
    private void showExitDialog() {

        ConfirmDialog confirmDialog = new ConfirmDialog(this, new ConfirmDialog.ConfirmDialogListener() {

            public void onConfirm() {
                finish();
            }

            public void onCancel() {
            }
        });

        confirmDialog.setNegativeText("取消");
        confirmDialog.setPositiveText("确定");

        confirmDialog.setContent("内容尚未保存，确定放弃？");
        confirmDialog.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed so the activity does not close right away. It goes through the same
        // discard prompt as the title's back button, and all other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            inputMethodManager.hideSoftInputFromWindow(monthTab.getWindowToken(), 0); //强制隐藏软键盘
            showExitDialog();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
