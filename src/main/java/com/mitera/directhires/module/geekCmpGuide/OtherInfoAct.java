/*
 * Screen where a user enters one work experience (company, position, date range and work content),
 * stores it on the logged-in user and then updates the user's list of done positions. Input flows
 * from the text watcher, the position pickers and the date picker into the shared workExp object,
 * while refreshSubmitState reads the views to enable the submit button once all four have text.
 * The date row appears once company and position are filled, and the content row appears once a
 * date range is confirmed. Submitting runs validateAndSave and then saveWorkExp. On success that
 * either finishes the screen or goes through updateDoneWork to uploadWorkExp, which finishes the
 * screen.
 */
package com.mitera.directhires.module.geekCmpGuide;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.base.Request;
import com.mitera.directhires.base.RequestCallback;
import com.mitera.directhires.common.launcher.ActivityLauncher;
import com.mitera.directhires.common.dialog.DialogBtnMax2;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.module.geekCmpGuide.jobselect.JobSelectDialog;
import com.mitera.directhires.module.login.entity.UserBean;
import com.mitera.directhires.module.my.activity.PositionSelecteNewAct;
import com.mitera.directhires.module.my.entity.GeekInfoBean;
import com.mitera.directhires.module.my.entity.LevelBean;
import com.mitera.directhires.module.my.entity.WorkExperienceBean;
import com.mitera.directhires.utils.ActionReporter;
import com.mitera.directhires.utils.DateUtils;
import com.mitera.directhires.utils.GsonHolder;
import com.mitera.directhires.utils.PopupDispatcher;
import com.mitera.directhires.utils.StringUtils;
import com.mitera.directhires.utils.task.NetworkUtils;
import com.mitera.directhires.views.ScrollEditText;
import com.mitera.directhires.views.buildprop.StatusBarHelper;
import com.mitera.directhires.views.keyword.TimeRangePickerDialog;
import com.monch.lbase.net.AutoLoginException;
import com.monch.lbase.net.Failed;
import com.monch.lbase.net.Params;
import com.monch.lbase.util.LText;
import com.monch.lbase.widget.T;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity passes itself to the date picker it opens, and its onConfirm receives the chosen
 * start and end values.
 */
public class OtherInfoAct extends BaseActivity implements TimeRangePickerDialog.TimeRangeListener {
    public static final String TAG = "OtherInfoAct";

    @BindView(R.id.tv_jump)
    TextView mTvJump;
    @BindView(R.id.tv_tip)
    TextView mTvTip;
    @BindView(R.id.tv_tv_tip2)
    TextView mTvTvTip2;
    @BindView(R.id.top)
    ConstraintLayout mTop;
    @BindView(R.id.tip_1)
    TextView mTip1;
    @BindView(R.id.et_tip1)
    EditText mEtTip1;
    @BindView(R.id.line1)
    View mLine1;
    @BindView(R.id.tip_2)
    TextView mTip2;
    @BindView(R.id.et_position)
    TextView mEtTip2;
    @BindView(R.id.line2)
    View mLine2;
    @BindView(R.id.tip_3)
    TextView mTip3;
    @BindView(R.id.et_tip3)
    TextView mEtTip3;
    @BindView(R.id.line3)
    View mLine3;
    @BindView(R.id.tip_4)
    TextView mTip4;
    @BindView(R.id.et_tip4)
    ScrollEditText mEtTip4;
    @BindView(R.id.tv_cmp)
    TextView mTvCmp;
    @BindView(R.id.scroll_view)
    ScrollView mScrollView;
    @BindView(R.id.tv_none_work_exp)
    View mTvNoneWorkExp;
    /**
     * The watcher, the picker callback and onActivityResult all write into this one instance, and
     * the save path appends this same instance to the user's experience list.
     */
    WorkExperienceBean workExp = new WorkExperienceBean();
    /**
     * 选中的职位code
     */
    public String jobCode;

    TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Company and position are copied into workExp only when both are non-empty, and the
            // same condition reveals the date row. Clearing one of them later leaves the earlier
            // values in workExp.
            if (mEtTip1.getText().toString().trim().length() > 0 && mEtTip2.getText().toString().length() > 0) {
                showDateRow();
                workExp.company = mEtTip1.getText().toString().trim();
                workExp.position = mEtTip2.getText().toString().trim();
            }
            // Work content is copied on every change, even when empty, so validateAndSave and the
            // skip dialogs see its current state.
            workExp.workContent = mEtTip4.getText().toString().trim();
            if (mEtTip1.getText().toString().trim().length() > 0) {
                mLine1.setBackgroundColor(Color.parseColor("#d7d7d7"));
            }

            // Only content longer than two trimmed characters swaps in the normal background. For
            // example, "abc" swaps it, but "ab" keeps whatever background was there, including the
            // red one set by validateAndSave.
            if (mEtTip4.getText().toString().trim().length() > 2) {
                mEtTip4.setBackgroundResource(R.drawable.bg_dark_blue_radiu_3);
            }
            // onCreate registers this one watcher on all four fields, so the check runs on every
            // edit. That includes the setText calls from the position and date pickers.
            refreshSubmitState();
        }
    };

    public static void start(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, OtherInfoAct.class);
        activity.startActivity(intent);
    }

    // 店铺名字、职位、工作时间、工作内容都填写后才启用提交按钮
    private void refreshSubmitState() {
        // The check reads the views rather than workExp, so the button follows what is shown on
        // screen.
        String company = mEtTip1.getText().toString().trim();
        String position = mEtTip2.getText().toString().trim();
        String date = mEtTip3.getText().toString().trim();
        String content = mEtTip4.getText().toString().trim();
        boolean enabled = !TextUtils.isEmpty(company)
                && !TextUtils.isEmpty(position)
                && !TextUtils.isEmpty(date)
                && !TextUtils.isEmpty(content);
        setSubmitEnabled(enabled);
    }
    /**
     * The background and the enabled state change together. A disabled button does not respond to
     * taps, so tv_cmp cannot reach validateAndSave until all four fields have text.
     */
    private void setSubmitEnabled(boolean enable){
        if(enable){
            mTvCmp.setBackgroundResource(R.drawable.bg_dian_select);
        }else{
            mTvCmp.setBackgroundResource(R.drawable.bg_style2_10dp);
        }
        mTvCmp.setEnabled(enable);
    }

    private void showWorkContentRow() {
        mTip4.setVisibility(View.VISIBLE);
        mEtTip4.setVisibility(View.VISIBLE);
    }

    private void showDateRow() {
        mTip3.setVisibility(View.VISIBLE);
        mEtTip3.setVisibility(View.VISIBLE);
        mLine3.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.setStatusBarStyle(this, false, true, 0);
        StatusBarHelper.applyStatusBar(this);
        setContentView(R.layout.activity_other_info);
        ButterKnife.bind(this);
        // The watcher is attached only after ButterKnife.bind, because bind is what fills these
        // fields.
        mEtTip1.addTextChangedListener(inputWatcher);
        mEtTip2.addTextChangedListener(inputWatcher);
        mEtTip3.addTextChangedListener(inputWatcher);
        mEtTip4.addTextChangedListener(inputWatcher);
        // The button starts disabled because no text change has fired yet to run
        // refreshSubmitState.
        setSubmitEnabled(false);
        ActionReporter.postAction("workhis_show");

        // 键盘隐藏时恢复底部间距并滚动到底部
        mEtTip4.setOnKeyBoardHideListener(new ScrollEditText.OnKeyBoardHideListener() {
            @Override
            public void onKeyBackPressed(int keyCode, KeyEvent event) {
                // Removing the padding undoes the extra bottom space that a tap on et_tip4 adds.
                mTvNoneWorkExp.setPadding(0, 0, 0, 0);
                // The scroll is posted with a delay, so it runs after this call returns and sees
                // the layout with the padding removed.
                mEtTip4.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mScrollView != null) {
                            mScrollView.fullScroll(ScrollView.FOCUS_DOWN);
                        }
                    }
                }, 150L);


            }
        });
    }


    @OnClick({R.id.tv_cmp, R.id.tv_jump, R.id.et_position, R.id.et_tip3, R.id.et_tip4, R.id.tv_none_work_exp})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_none_work_exp:
                // Declining to add work experience reports the action and closes the screen
                // without saving anything.
                ActionReporter.postAction("no_work_ex");
                PopupDispatcher.reportPopupShown(90, 40001);
                finish();
                break;
            case R.id.et_position: // 供职岗位 --------------------------------------------------------------------------------------------------------------
                // Cancelling this dialog opens the full position screen for a result, which comes
                // back through onActivityResult. Picking an item instead fills the field and
                // stores its code. workExp.position is not set here: the setText inside
                // showPosition triggers the watcher, and the watcher copies the position only if
                // the company is also filled.
                JobSelectDialog dialog = new JobSelectDialog(this, new JobSelectDialog.JobSelectListener() {
                    @Override
                    public void onCancel() {
                        ActionReporter.postAction("choose_other_job");
                        Intent intent = new Intent(OtherInfoAct.this, PositionSelecteNewAct.class);
                        intent.putExtra("EDIT_TITLE", "职位名称");
                        intent.putExtra(PositionSelecteNewAct.EXTRA_FLAG, false);
                        ActivityLauncher.startForResult(OtherInfoAct.this, intent, 3, 1);
                    }

                    @Override
                    public void onJobSelected(LevelBean item) {
                        showPosition(item.name.trim());
                        jobCode = item.getCode();
                        ActionReporter.postActionWithParam("choose_suppose_job", jobCode);
                    }
                });
                dialog.show();
                break;
            case R.id.et_tip3:
                TimeRangePickerDialog timeDialog = new TimeRangePickerDialog(this, 20, DateUtils.getCurrentYear(), 0);
                timeDialog.show();
                break;
            case R.id.et_tip4:
                // The extra bottom padding on the last view lets the scroll view move further
                // down. The keyboard-hide listener set in onCreate resets it to zero.
                int padding = getResources().getDimensionPixelSize(R.dimen.space_80);
                mTvNoneWorkExp.setPadding(0, 0, 0, padding);
                mEtTip4.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mScrollView != null) {
                            mScrollView.fullScroll(ScrollView.FOCUS_DOWN);
                        }
                    }
                }, 150L);
                break;
            case R.id.tv_jump:
                ActionReporter.postAction("workhis_skip");
                // This check uses workExp, not the views. When company, position and both dates
                // are set, empty content asks whether to give up the last step, and non-empty
                // content offers to save. Otherwise the screen just closes; for example, company
                // and position filled with no date range finishes at once.
                if (workExp != null && !TextUtils.isEmpty(workExp.company)
                        && !TextUtils.isEmpty(workExp.position)
                        && workExp.startDate != 0 && workExp.endDate != 0
                        && TextUtils.isEmpty(workExp.workContent)) {

                    ActionReporter.postAction("onestep_popup");
                    DialogBtnMax2 dialogBtn = new DialogBtnMax2(OtherInfoAct.this, new DialogBtnMax2.DialogButtonListener() {
                        @Override
                        public void onCancel() {
                            ActionReporter.postActionWithParam("onestep_popup_click", String.valueOf(0));
                            finish();
                        }

                        @Override
                        public void onConfirm() {
                            ActionReporter.postActionWithParam("onestep_popup_click", String.valueOf(1));
                        }
                    });
                    dialogBtn.setTitle("还差一步就完成了").setContent("亲，还差最后一步就完成工作经历了，确定现在放弃么？").setCancelText("确定放弃")
                            .setNegativeTextColor("#A3A3A3").setConfirmText("继续完成").setPositiveTextColor("#2884FF").show();
                } else if (workExp != null && !TextUtils.isEmpty(workExp.company)
                        && !TextUtils.isEmpty(workExp.position)
                        && workExp.startDate != 0 && workExp.endDate != 0
                        && !TextUtils.isEmpty(workExp.workContent)) {
                    ActionReporter.postAction("workship_nonsave_popup");
                    DialogBtnMax2 dialogBtn = new DialogBtnMax2(OtherInfoAct.this, new DialogBtnMax2.DialogButtonListener() {
                        @Override
                        public void onCancel() {
                            ActionReporter.postActionWithParam("workship_nonsave_click", String.valueOf(0));
                            finish();
                        }

                        @Override
                        public void onConfirm() {
                            // Saving from this dialog runs the same validation as the submit
                            // button, whether or not the button is enabled.
                            validateAndSave();
                            ActionReporter.postActionWithParam("workship_nonsave_click", String.valueOf(1));
                        }
                    });
                    dialogBtn.setTitle("你还没有保存").setContent("亲，你填写的信息还没有保存，是否现在保存？").setCancelText("直接跳过")
                            .setNegativeTextColor("#A3A3A3").setConfirmText("保存").setPositiveTextColor("#2884FF").show();
                } else {
                    finish();
                }
                break;
            case R.id.tv_cmp:
                validateAndSave();
                break;
        }
    }

    /**
     * 校验工作经历并提交保存
     */
    private void validateAndSave() {
        if (workExp == null) {
            return;
        }
        // An empty company passes this check. Only a non-empty company that
        // StringUtils.isPlainText rejects turns the company underline red and stops the save.
        if (!TextUtils.isEmpty(workExp.company) && !StringUtils.isPlainText(workExp.company)) {
            mLine1.setBackgroundColor(Color.parseColor("#ff5c5b"));
            T.ss("店铺名称不能为纯数字或标点");
            return;
        }
        // Content is trimmed by the watcher before this check. A single character fails, while
        // empty content passes here and is sent as it is.
        if (!TextUtils.isEmpty(workExp.workContent) && workExp.workContent.length() < 2) {
            T.ss("工作内容限制2-1000个字");
            mEtTip4.setBackgroundResource(R.drawable.bg_red_radiu_3);
            return;
        }
        Params params = new Params();
        params.put("company", workExp.company);
        params.put("position", workExp.position);
        params.put("workContent", workExp.workContent);
        // Dates are sent as the integers received from the picker, converted to strings. They stay
        // 0 if no range was chosen.
        params.put("startDate", String.valueOf(workExp.startDate));
        params.put("endDate", String.valueOf(workExp.endDate));
        saveWorkExp(params);
    }


    @Override
    public void onCancel() {

    }


    /**
     * 保存工作经历
     */
    private void saveWorkExp(final Params params) {
        String url = ApiConfig.URL_WORK_EXPERIENCE_ADD;
        // The progress dialog is dismissed in both onComplete and onFaild, so every outcome of the
        // request closes it.
        showProgressDialog("正在处理...");
        getHttpClient().post(url, Request.buildParams(url, params), new RequestCallback() {
            @Override
            protected Object[] onParseByChildThread(JSONObject jobj, String rawData) throws JSONException, AutoLoginException {
                // This parsing runs off the main thread. A server error message gives the pair
                // [message, null]; otherwise the pair is [null, workId].
                if (jobj == null) return null;
                Request.RequestMessage msg = Request.parseErrorMessage(jobj);
                if (msg != null) return new Object[]{msg, null};
                int workId = 0;
                // workId is the "res" value from the raw body. It is 0 when the body is empty or
                // the key is missing.
                if (!TextUtils.isEmpty(rawData)) workId = new JSONObject(rawData).optInt("res");
                return new Object[]{msg, workId};
            }

            @Override
            protected void onComplete(Object... data) {
                dismissProgressDialog();
                // A null result, for example from a null JSON object, ends here with only the
                // dialog dismissed.
                if (data == null || data.length != 2) return;
                if (!Request.isSuccess((Request.RequestMessage) data[0])) return;
                int workId = (Integer) data[1];
                if (workExp != null) {
                    workExp.workId = workId;
                }
                UserBean user = UserBean.getLoginUser(UserSession.getUid());
                // If there is no cached user, or it has no geek info, nothing below runs and the
                // screen stays open.
                if (user != null) user.firstWork = true;
                if (user != null && user.userGeek != null) {
                    GeekInfoBean geek = user.userGeek;
                    // A non-empty list gets the entry appended, while a null or empty list is
                    // replaced by a new list that holds only this entry.
                    if (geek.workExperienceList != null && geek.workExperienceList.size() > 0) {
                        geek.workExperienceList.add(workExp);
                    } else {
                        geek.workExperienceList = new ArrayList<>();
                        geek.workExperienceList.add(workExp);
                    }
                    // The user is saved before the done-position step, so the new entry persists
                    // even if the later upload fails.
                    user.save();

                    // Fewer than ten done positions, for example nine, leads to updateDoneWork,
                    // which may add one more. Ten or more, or a null list, just finishes. Both
                    // paths report the same completion action.
                    if (geek.doneUserPosition != null && geek.doneUserPosition.size() < 10) {
                        ActionReporter.postAction("workhis_comp");
                        updateDoneWork();
                    } else {
                        ActionReporter.postAction("workhis_comp");
                        finish();
                    }
                }
            }

            @Override
            protected void onFaild(Failed fail) {
                T.ss(fail.error());
                dismissProgressDialog();
            }
        });
    }


    /**
     * 上传做过的职位
     */
    private void uploadWorkExp(final Params params, final UserBean user) {
        NetworkUtils networkUtil = null;
        if (!networkUtil.isNetworkAvailable()) {
            T.ss("请连接网络后重试");
            return;
        }
        // The upload posts the done-position arrays. The user passed in, whose geek info
        // updateDoneWork already changed, is saved only when the response counts as success, and
        // the screen finishes in every case.
        String url = ApiConfig.URL_GEEK_INFO_UPDATE;
        getHttpClient().post(url, Request.buildParams(url, params), new RequestCallback() {

            @Override
            protected Object[] onParseByChildThread(JSONObject jobj, String rawData) throws JSONException, AutoLoginException {
                if (jobj == null) return null;
                Request.RequestMessage msg = Request.parseErrorMessage(jobj);
                if (msg != null) return new Object[]{msg};
                return new Object[]{msg};
            }

            @Override
            protected void onComplete(Object... data) {
                if (Request.isSuccess((Request.RequestMessage) data[0])) {
                    user.save();
                }
                finish();
            }

            @Override
            protected void onFaild(Failed fail) {
                T.ss(fail.error());
                finish();
            }
        });
    }


    @Override
    public void onConfirm(int startDate, int endDate) {
        // DateUtils formats the displayed text, while the raw integers go into workExp. There they
        // feed the save request and the skip checks, where 0 counts as unset.
        mEtTip3.setText(DateUtils.formatYearRange(startDate, endDate, 20));
        workExp.startDate = startDate;
        workExp.endDate = endDate;
        // The content row is revealed only after a date is chosen, and the scroll brings it into
        // view.
        showWorkContentRow();
        mEtTip3.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mScrollView != null) {
                    mScrollView.fullScroll(ScrollView.FOCUS_DOWN);
                }
            }
        }, 150L);
    }

    /**
     * Setting the text triggers the watcher. The bottom padding set here uses the space_42 size
     * rather than the space_80 size used on the et_tip4 tap. The scroll is skipped once the
     * content row is visible, so later position changes don't move the view.
     */
    private void showPosition(String level2) {
        if (mEtTip2 != null) {
            mEtTip2.setText(level2);
            int padding = getResources().getDimensionPixelSize(R.dimen.space_42);
            mTvNoneWorkExp.setPadding(0, 0, 0, padding);
            if (mEtTip4.getVisibility() == View.VISIBLE) {
                return;
            }

            mEtTip2.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mScrollView != null) {
                        mScrollView.fullScroll(ScrollView.FOCUS_DOWN);
                    }
                }
            }, 150L);
        }
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result is read as a position from RESULT_LEVEL, and the position screen is the
        // only one started for a result here. Unlike the dialog path, this writes workExp.position
        // directly, using the untrimmed name while the field shows the trimmed one.
        if (resultCode == RESULT_OK) {
            LevelBean levelBean = (LevelBean) data.getSerializableExtra("RESULT_LEVEL");
            if (null != workExp) {
                showPosition(levelBean.name.trim());
                workExp.position = levelBean.getName();
                jobCode = levelBean.getCode();
            }
        }
    }


    /**
     * Builds the done-position list and uploads it. All entries are copied, and jobCode is appended
     * only when no entry has the same code. Entries with an empty code, or all entries when jobCode
     * is empty, are always copied.
     */
    private void updateDoneWork() {
        ArrayList<LevelBean> doneWorkPositionList = new ArrayList<>();
        UserBean userBean = UserBean.getLoginUser(UserSession.getUid());
        GeekInfoBean geekInfo;
        // If the user has no geek info, a fresh GeekInfoBean is used. Its list is null, so nothing
        // is added, and the new bean is never attached to the user.
        if (userBean.userGeek != null) {
            geekInfo = userBean.userGeek;
        } else {
            geekInfo = new GeekInfoBean();
        }
        // A null list skips both branches, so an empty list is uploaded. An empty list gets only
        // the new position.
        if (geekInfo.doneUserPosition != null && geekInfo.doneUserPosition.size() > 0) {
            //判断是否存在该doneWorkCode
            boolean exists = false;
            for (LevelBean tmp : geekInfo.doneUserPosition) {
                //code 有可能为空的
                if (LText.empty(tmp.code) || LText.empty(jobCode)) {
                    doneWorkPositionList.add(tmp);
                    continue;
                }
                // For example, with codes [A, "", B] and jobCode B, all three entries are copied,
                // exists becomes true and nothing is appended. With jobCode C, the entry
                // (workExp.position, C) is appended as a fourth.
                if (jobCode.equals(tmp.code)) {
                    exists = true;
                }
                doneWorkPositionList.add(tmp);
            }
            //不存在
            if (!exists) {
                LevelBean levelBean = new LevelBean();
                levelBean.setName(workExp.position);
                levelBean.setCode(jobCode);
                doneWorkPositionList.add(levelBean);
            }
        } else if (geekInfo.doneUserPosition != null && geekInfo.doneUserPosition.size() == 0) {
            LevelBean levelBean = new LevelBean();
            levelBean.setName(workExp.position);
            levelBean.setCode(jobCode);
            doneWorkPositionList.add(levelBean);
        }
        // Names and codes go into parallel arrays in list order. Gson serializes them to JSON as
        // the didWorkStr and didWork parameters.
        final String[] didWork = new String[doneWorkPositionList.size()];
        final String[] didWorkStr = new String[doneWorkPositionList.size()];
        for (int i = 0; i < doneWorkPositionList.size(); i++) {
            didWorkStr[i] = doneWorkPositionList.get(i).getName();
            didWork[i] = doneWorkPositionList.get(i).getCode();
        }

        if (geekInfo != null) {
            // The in-memory geek info is replaced before the upload and is persisted only by
            // uploadWorkExp on success.
            geekInfo.doneUserPosition = doneWorkPositionList;
        }
        Params params = new Params();
        params.put("didWork", GsonHolder.getGson().toJson(didWork));
        params.put("didWorkStr", GsonHolder.getGson().toJson(didWorkStr));
        uploadWorkExp(params, userBean);
    }

}
