/*
 * Creates or edits one work-experience entry for the logged-in job seeker and keeps the cached
 * user record in step with the server. onCreate reads the entry, the source tag and the delete
 * flag from the intent, then initViews either fills the form from the entry or starts a blank one.
 * Tapping a row opens a picker or input screen (request codes 0, 3 and 5) or a year-range dialog,
 * and their results are written into both the views and workExperience. submit checks the form and
 * calls submitWork, whose success handler updates the cached user and may pass on to
 * collectDonePositions and saveDonePositions before finishWithResult closes the screen. Deleting
 * goes through a confirm dialog into deleteWork.
 */
package com.mitera.directhires.module.my.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.base.Request;
import com.mitera.directhires.base.Request.RequestMessage;
import com.mitera.directhires.base.RequestCallback;
import com.mitera.directhires.common.dialog.ConfirmDialog;
import com.mitera.directhires.common.dialog.ConfirmDialog.ConfirmDialogListener;
import com.mitera.directhires.common.launcher.ActivityLauncher;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.exception.EventTracker;
import com.mitera.directhires.module.login.entity.UserBean;
import com.mitera.directhires.module.my.entity.GeekInfoBean;
import com.mitera.directhires.module.my.entity.LevelBean;
import com.mitera.directhires.module.my.entity.WorkExperienceBean;
import com.mitera.directhires.utils.DateUtils;
import com.mitera.directhires.utils.GsonHolder;
import com.mitera.directhires.utils.ShakeHelper;
import com.mitera.directhires.utils.task.NetworkUtils;
import com.mitera.directhires.views.MTextView;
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
 * 编辑工作经历界面
 */
public class GeekJobEditAct extends BaseActivity implements View.OnClickListener, CompoundButton
        .OnCheckedChangeListener, ConfirmDialogListener, TimeRangePickerDialog.TimeRangeListener {
    /**
     * Toggle whose left drawable shows whether the saved position will also be added to the
     * did-work position list; its state is kept in syncEnabled.
     */
    private TextView syncView;

    /**
     * Set by initViews to "EDIT" when an entry arrived in the intent and to "ADD" otherwise.
     */
    private String mode;

    /**
     * Entry under edit, taken from the "WorkExperienceBean" extra or created empty in initViews.
     * After initViews it is non-null, so the picker callbacks write into it directly.
     */
    public WorkExperienceBean workExperience;
    /**
     * Read from the "lid" extra and sent unchanged as the lid parameter in submit; launch sets it
     * to "regis".
     */
    private String source; // 来源

    /**
     * Read from the "canDelete" extra. When true, the delete button is shown and a successful save
     * updates the cached entry by workId instead of appending a new one.
     */
    public boolean canDelete = false;
    private MTextView positionView;
    private MTextView companyView;
    private MTextView dateView;

    private MTextView contentView;
    private View deleteView;
    /**
     * Starts true and is flipped by the syncView click handler. A successful save goes on to sync
     * only when both this and canSyncPositions are true.
     */
    private boolean syncEnabled = true;
    /**
     * Scratch list that collectDonePositions rebuilds on each call and then installs as the user's
     * doneUserPosition.
     */
    private ArrayList<LevelBean> positions = new ArrayList<>();

    private MTextView positionTipView, companyTipView, dateTipView, contentTipView;

    /**
     * Code of the position returned by the picker (request 3). It stays null if the user never
     * picks, and collectDonePositions then treats it as matching no existing position.
     */
    public String positionCode;
    /**
     * Set only by onActivityResult when a picker returns RESULT_OK with data; a year-range change
     * does not set it. The close button and the back key read it to decide whether to ask before
     * discarding.
     */
    private boolean hasUnsavedChanges = false;
    /**
     * initViews clears this when the user already has 10 or more did-work positions.
     */
    public boolean canSyncPositions = true;


    /**
     * Posts the form parameters to the save endpoint behind a progress dialog. onComplete expects
     * two elements, the RequestMessage and the returned id, and updates the cached user only on a
     * success message.
     */
    private void submitWork(Params p) {
        String url = ApiConfig.URL_WORK_EXP_SAVE;
        showProgressDialog("正在处理...");
        getHttpClient().post(url, Request.buildParams(url, p), new RequestCallback() {

            @Override
            protected void onComplete(Object... datas) {
                dismissProgressDialog();
                // Any other shape leaves the cached data and the screen untouched; the progress
                // dialog is already dismissed.
                if (datas == null || datas.length != 2) {
                    return;
                }
                if (Request.isSuccess((RequestMessage) datas[0])) {
                    // The res value read from the raw body (0 for an empty body); for a new entry
                    // it becomes the entry's workId.
                    int res = (Integer) datas[1];
                    // canDelete doubles as the edit flag here: false means the entry was just
                    // added.
                    if (!canDelete) {
                        if (workExperience != null) {
                            workExperience.workId = res;
                        }
                        // 非编辑操作
                        UserBean currentUser = UserBean.getLoginUser(UserSession.getUid());
                        // Sets firstWork on the cached user, which is saved a few lines below.
                        currentUser.firstWork = true;
                        // 保存到本地
                        if (currentUser != null) {
                            GeekInfoBean geekInfoBean = currentUser.userGeek;
                            if (geekInfoBean != null) {
                                // A non-empty list has the entry appended; a null or empty list is
                                // replaced by a new list holding only this entry.
                                if (geekInfoBean.workExperienceList != null && geekInfoBean.workExperienceList.size() > 0) {
                                    geekInfoBean.workExperienceList.add(workExperience);
                                } else {
                                    geekInfoBean.workExperienceList = new ArrayList<WorkExperienceBean>();
                                    geekInfoBean.workExperienceList.add(workExperience);
                                }
                            }
                            // Saves the cached user even when userGeek was null and nothing was
                            // appended.
                            currentUser.save();
                            // 添加信标
                            EventTracker.track("F3_c_profile_add_exp_com", null,null);
                        }
                        T.ss("发布成功");
                    } else {
                        // Edit path: each cached entry whose workId matches has its content,
                        // company, position and dates copied from the edited bean, then the user
                        // is saved. No entry is added when none matches.
                        UserBean currentUser = UserBean.getLoginUser(UserSession.getUid());
                        if (currentUser != null) {
                            GeekInfoBean geekInfoBean = currentUser.userGeek;
                            if (geekInfoBean != null && geekInfoBean.workExperienceList != null && geekInfoBean.workExperienceList.size() > 0) {
                                for (int i = 0; i < geekInfoBean.workExperienceList.size(); i++) {
                                    if (geekInfoBean.workExperienceList.get(i).workId == workExperience.workId) {
                                        geekInfoBean.workExperienceList.get(i).workId = workExperience.workId;
                                        geekInfoBean.workExperienceList.get(i).workContent = workExperience.workContent;
                                        geekInfoBean.workExperienceList.get(i).company = workExperience.company;
                                        geekInfoBean.workExperienceList.get(i).position = workExperience.position;
                                        geekInfoBean.workExperienceList.get(i).startDate = workExperience.startDate;
                                        geekInfoBean.workExperienceList.get(i).endDate = workExperience.endDate;
                                    }
                                }
                            }
                            currentUser.save();
                        }
                        T.ss("编辑成功");
                    }
                    // 完成操作，返回上一页
                    // 是否直接同步到求职期望一份
                    if (syncEnabled && canSyncPositions) {
                        collectDonePositions();
                    } else {
                        finishWithResult();
                    }
                }
            }

            @Override
            protected void onFaild(Failed failed) {
                T.ss(failed.error());
                dismissProgressDialog();
            }


            @Override
            protected Object[] onParseByChildThread(JSONObject object, String rawData) throws JSONException, AutoLoginException {
                // A null object returns null, which onComplete treats as unusable and ignores.
                if (object == null) {
                    return null;
                }
                // When parseMessage returns a message, the id is not parsed and the second slot
                // stays null.
                RequestMessage rm = Request.parseMessage(object);
                if (rm != null) {
                    return new Object[]{rm, null};
                }
                // The id comes from re-parsing rawData rather than from object; an empty body
                // gives 0.
                int res = TextUtils.isEmpty(rawData) ? 0 : new JSONObject(rawData).optInt("res");
                return new Object[]{rm, res};
            }
        });

    }

    /**
     * 同步到求职期望
     */
    private void saveDonePositions(Params p, final UserBean loginUser) {
        // Posts the did-work code and name lists. On success it saves the passed user, whose
        // doneUserPosition collectDonePositions has already replaced, and closes. Offline it shows
        // a message and returns, so the screen stays open although the work entry is already
        // saved.
        if (!NetworkUtils.isNetworkAvailable()) {
            T.ss("请连接网络后重试");
            return;
        }
        String url = ApiConfig.URL_GEEK_UPDATE_DID_WORK;
        getHttpClient().post(url, Request.buildParams(url, p), new RequestCallback() {

            @Override
            protected void onComplete(Object... datas) {

                // Only a non-null array holding a success message saves and closes; a non-success
                // message leaves the screen open.
                if (datas != null && Request.isSuccess((RequestMessage) datas[0])) {
                    loginUser.save();
                    finishWithResult();
                }
            }

            @Override
            protected void onFaild(Failed failed) {
                //出错，不再重试
                T.ss(failed.error());
                // After a failed request the screen still closes with RESULT_OK, because the work
                // entry itself was saved. The in-memory did-work list has been replaced but is not
                // saved here.
                finishWithResult();
            }

            @Override
            protected Object[] onParseByChildThread(JSONObject object, String rawData) throws JSONException, AutoLoginException {
                // Only the message is needed, so a non-null object always yields a one-element
                // array.
                if (object == null) {
                    return null;
                }
                RequestMessage rm = Request.parseMessage(object);
                if (rm != null) {
                    return new Object[]{rm};
                }
                return new Object[]{rm};
            }
        });
    }

    /**
     * Sends the delete as a GET with a workId parameter. On success it removes the matching cached
     * entries, saves, sets RESULT_OK and closes. Only the delete confirm dialog in onClick calls
     * it.
     */
    private void deleteWork(String workId) {
        String url = ApiConfig.URL_WORK_EXP_DELETE;
        Params p = new Params();
        p.put("workId", workId);
        showProgressDialog("正在处理...");
        getHttpClient().get(url, Request.buildParams(url, p), new RequestCallback() {

            @Override
            protected void onComplete(Object... datas) {
                dismissProgressDialog();
                // A null result is reported with a message and nothing changes.
                if (datas == null) {
                    T.ss("网络连接异常，数据提交失败");
                    return;
                }
                if (Request.isSuccess((RequestMessage) datas[0])) {
                    // Cache update, result and closing all happen only when a cached user exists;
                    // without one, the screen stays open after a successful delete.
                    UserBean currentUser = UserBean.getLoginUser(UserSession.getUid());
                    // 保存到本地
                    if (currentUser != null) {
                        GeekInfoBean geekInfoBean = currentUser.userGeek;
                        if (geekInfoBean != null && geekInfoBean.workExperienceList != null && geekInfoBean.workExperienceList.size() > 0) {
                            for (int i = 0; i < geekInfoBean.workExperienceList.size(); i++) {
                                if (geekInfoBean.workExperienceList.get(i).workId == workExperience.workId) {
                                    geekInfoBean.workExperienceList.remove(i);
                                }
                            }
                        }
                        currentUser.save();
                        T.ss("删除成功");
                        setResult(RESULT_OK);
                        ActivityLauncher.finishActivity(GeekJobEditAct.this);
                    }
                }
            }

            @Override
            protected void onFaild(Failed failed) {
                T.ss(failed.error());
                dismissProgressDialog();
            }


            @Override
            protected Object[] onParseByChildThread(JSONObject object, String rawData) throws JSONException, AutoLoginException {
                if (object == null) {
                    return null;
                }
                RequestMessage rm = Request.parseMessage(object);
                if (rm != null) {
                    return new Object[]{rm, null};
                }
                return new Object[]{rm};
            }
        });
    }


    /**
     * Opens the screen without an entry and with lid "regis", so it starts in add mode with the
     * delete button hidden.
     */
    public static void launch(Activity context) {
        Intent intent = new Intent();
        intent.setClass(context, GeekJobEditAct.class);
        intent.putExtra("lid", "regis");
        context.startActivity(intent);
    }


    /**
     * Finds the views, connects the four field rows and the delete button to onClick, and fills
     * the form. It has to run after onCreate has read the extras, because canDelete and
     * workExperience decide delete visibility and mode.
     */
    private void initViews() {
        positionView = (MTextView) findViewById(R.id.tv_select_position);
        companyView = (MTextView) findViewById(R.id.tv_input_company_name);
        dateView = (MTextView) findViewById(R.id.tv_select_job_time);
        contentView = (MTextView) findViewById(R.id.tv_input_job_content);

        positionTipView = (MTextView) findViewById(R.id.tv_position_tip);
        companyTipView = (MTextView) findViewById(R.id.tv_company_tip);
        dateTipView = (MTextView) findViewById(R.id.tv_time_tip);
        contentTipView = (MTextView) findViewById(R.id.tv_job_content_tip);
        deleteView = findViewById(R.id.tv_cancel);

        findViewById(R.id.ll_select_position).setOnClickListener(GeekJobEditAct.this);
        findViewById(R.id.ll_input_company).setOnClickListener(GeekJobEditAct.this);
        findViewById(R.id.ll_select_time).setOnClickListener(GeekJobEditAct.this);
        findViewById(R.id.ll_input_content).setOnClickListener(GeekJobEditAct.this);

        deleteView.setOnClickListener(GeekJobEditAct.this);
        if (canDelete) {
            deleteView.setVisibility(View.VISIBLE);
        } else {
            deleteView.setVisibility(View.GONE);
        }
        if (workExperience != null) {
            mode = "EDIT";
            positionView.setText(workExperience.position);
            companyView.setText(workExperience.company);
            // endDate 0 means ongoing. With startDate 2015 and endDate 0 this shows "2015-至今", and
            // with endDate 2018 it shows "2015-2018". onConfirm formats later changes through
            // DateUtils.formatYearRange instead.
            String time = workExperience.startDate + "-" + (workExperience.endDate == 0 ? "至今" : workExperience.endDate);
            dateView.setText(time);
            contentView.setText(workExperience.workContent);
        } else {
            mode = "ADD";
            workExperience = new WorkExperienceBean();
        }
        // Each click flips syncEnabled and swaps the checkbox drawable; a tracking event is sent
        // only when turning it off.
        syncView = (TextView) findViewById(R.id.tv_sync_to_job_wish);
        syncView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (syncEnabled) {
                    EventTracker.track("F3_c_profile_workexperience_synchro_cancle", null,null);
                    syncEnabled = false;
                    syncView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_new_checkbox_off_mini ,0 ,0 ,0);
                } else {
                    syncEnabled = true;
                    syncView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_new_checkbox_on_mini ,0 ,0 ,0);
                }
            }
        });

        // Reads the cached login user; a missing userGeek is handled as an empty GeekInfoBean.
        UserBean user = UserBean.getLoginUser(UserSession.getUid());
        GeekInfoBean geekInfoBean;
        if (user.userGeek != null) {
            geekInfoBean = user.userGeek;
        } else {
            geekInfoBean = new GeekInfoBean();
        }
        // 求职期望最多十项，达到10项则不再同步
        if (geekInfoBean.doneUserPosition != null && geekInfoBean.doneUserPosition.size() >= 10) {
            syncView.setVisibility(View.GONE);
            canSyncPositions = false;
        } else if (geekInfoBean.doneUserPosition != null && geekInfoBean.doneUserPosition.size() < 10) {
            syncView.setVisibility(View.VISIBLE);
            canSyncPositions = true;
        }
    }

    /**
     * Rebuilds the did-work list by copying existing positions in order until one's code equals
     * positionCode. If none match, it appends the new position (name from workExperience.position,
     * code positionCode) and posts both lists. If one matches, the position already exists and the
     * screen simply finishes.
     */
    private void collectDonePositions() {
        positions.clear();
        UserBean user = UserBean.getLoginUser(UserSession.getUid());
        GeekInfoBean geekInfoBean;
        if (user.userGeek != null) {
            geekInfoBean = user.userGeek;
        } else {
            geekInfoBean = new GeekInfoBean();
        }
        if (geekInfoBean.doneUserPosition != null && geekInfoBean.doneUserPosition.size() > 0) {
            for (int i = 0; i < geekInfoBean.doneUserPosition.size(); i++) {
                // An entry with an empty code, or an empty positionCode, never counts as a match.
                // Example: codes [A, B] and positionCode B copies A and then breaks, giving sizes
                // 1 and 2, so the screen finishes. With positionCode C, both are copied and C is
                // appended.
                if (LText.empty(geekInfoBean.doneUserPosition.get(i).code) || LText.empty(positionCode) || !positionCode.equals(geekInfoBean.doneUserPosition.get(i).code)) {
                    positions.add(geekInfoBean.doneUserPosition.get(i));
                } else {
                    break;
                }
            }
            if (positions.size() == geekInfoBean.doneUserPosition.size()) {
                LevelBean levelBean = new LevelBean();
                levelBean.setName(workExperience.position);
                levelBean.setCode(positionCode);
                positions.add(levelBean);
            } else {
                // 已经存在不作操作
                finishWithResult();
                return;
            }
        } else {
            LevelBean levelBean = new LevelBean();
            levelBean.setName(workExperience.position);
            levelBean.setCode(positionCode);
            positions.add(levelBean);
        }
        // The two arrays run in parallel: index i holds the name and code of the same position.
        // Gson turns them into JSON arrays for didWorkStr and didWork.
        String[] nameList = new String[positions.size()];
        String[] codeList = new String[positions.size()];
        for (int i = 0; i < positions.size(); i++) {
            nameList[i] = positions.get(i).getName();
            codeList[i] = positions.get(i).getCode();
        }
        if (geekInfoBean != null) {
            // Swaps in the new list before the request is sent; only saveDonePositions' success
            // path saves it.
            geekInfoBean.doneUserPosition = positions;
        }
        Params p = new Params();
        p.put("didWork", GsonHolder.getGson().toJson(codeList));
        p.put("didWorkStr", GsonHolder.getGson().toJson(nameList));
        saveDonePositions(p, user);
    }


    /**
     * Sets RESULT_OK, closes the screen and posts GeekEduExpGuide.GuideEventB on the default
     * EventBus. All success paths of save and sync end here.
     */
    private void finishWithResult() {
        setResult(RESULT_OK);
        ActivityLauncher.finishActivity(this);
        // 向向导页发事件
        org.greenrobot.eventbus.EventBus.getDefault().post(new GeekEduExpGuide.GuideEventB());
    }

    /**
     * Listener callback for the discard prompts opened by the title close button and the back key;
     * closes without saving.
     */
    public void onConfirm() {
        ActivityLauncher.finishActivity(this);
    }

    /**
     * Year-range callback: stores the start year and shows the range formatted with the same 20
     * the dialog is given. An end of 0 or below is stored as 0, the ongoing value that initViews
     * displays. hasUnsavedChanges is not set here.
     */
    @Override
    public void onConfirm(int startTime, int endTime) {
        workExperience.startDate = startTime;
        dateView.setText(DateUtils.formatYearRange(startTime, endTime, 20));
        if (endTime <= 0) {
            workExperience.endDate = 0;
        } else {
            workExperience.endDate = endTime;
        }
    }

    @Override
    public void onCancel() {

    }

    public void onCancel2() {

    }

    /**
     * Checks the four displayed texts in order and stops at the first empty one, shaking its tip
     * label with a message. It then builds the request; workId is sent only when greater than 0,
     * so a new entry goes without it.
     */
    public void submit() {
        String positionName = positionView.getText().toString();
        String company = companyView.getText().toString();
        String date = dateView.getText().toString();
        String content = contentView.getText().toString();
        if (LText.empty(positionName)) {
            ShakeHelper.shakeAndToast(positionTipView, "请填写职位名称");
            return;
        }

        if (LText.empty(company)) {
            ShakeHelper.shakeAndToast(companyTipView, "请填写公司名称");
            return;
        }
        if (LText.empty(date)) {
            ShakeHelper.shakeAndToast(dateTipView, "请选择时间段");
            return;
        }
        if (LText.empty(content)) {
            ShakeHelper.shakeAndToast(contentTipView, "请填写工作内容");
            return;
        }
        Params p = new Params();
        if (workExperience != null && workExperience.workId > 0) {
            p.put("workId", String.valueOf(workExperience.workId));
        }
        p.put("company", company);
        p.put("position", positionName);
        p.put("workContent", content);
        // Dates come from the bean rather than the date text; the text is only checked for being
        // non-empty.
        p.put("startDate", String.valueOf(workExperience.startDate));
        p.put("endDate", String.valueOf(workExperience.endDate));
        p.put("lid", source);
        submitWork(p);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled screen or missing data leaves the form and hasUnsavedChanges unchanged.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        hasUnsavedChanges = true;
        switch (requestCode) {
            // These request codes match those passed in onClick: 0 is company, 3 is position, 5 is
            // work content.
            case 0:
                String companyName = data.getStringExtra("INPUT_DATA");
                companyView.setText(companyName);
                workExperience.company = companyName;
                break;
            case 3:// 选择职位
                LevelBean item = (LevelBean) data.getSerializableExtra("RESULT_LEVEL");
                positionView.setText(item.getName());
                workExperience.position = item.getName();
                positionCode = item.getCode();
                break;
            case 5:
                String jobContent = data.getStringExtra("INPUT_DATA");
                // An empty content result keeps the previous text and bean value and only sets the
                // ic_spread drawable.
                if (!LText.empty(jobContent)) {
                    contentView.setText(jobContent);
                    workExperience.workContent = jobContent;
                } else {
                    contentView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_spread, 0);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

    }

    @Override
    public void onClick(View view) {
        // The third argument to startForResult is the request code that onActivityResult switches
        // on.
        switch (view.getId()) {
            case R.id.ll_select_position:// 选择职位名称
                Intent positionIntent = new Intent(GeekJobEditAct.this, PositionSelecteNewAct.class);
                positionIntent.putExtra("EDIT_TITLE", "职位名称");
                positionIntent.putExtra(PositionSelecteNewAct.EXTRA_SELECT_OPTION, false);
                ActivityLauncher.startForResult(GeekJobEditAct.this, positionIntent, 3, 1);
                break;
            case R.id.ll_input_company:// 输入公司名称
                Intent companyIntent = new Intent(GeekJobEditAct.this, InputActivity.class);
                companyIntent.putExtra("INPUT_TITLE", "公司名称");
                companyIntent.putExtra("IS_INPUT_SAVE", false);
                companyIntent.putExtra("INPUT_DATA", companyView.getText().toString());
                // Company input gets INPUT_LENGTH 16 and single-line mode; the content input below
                // gets 1000, multi-line, and may return empty.
                companyIntent.putExtra("INPUT_LENGTH", 16);
                companyIntent.putExtra("IS_INPUT_MORE", false);
                ActivityLauncher.startForResult(GeekJobEditAct.this, companyIntent, 0, 3);
                break;
            case R.id.ll_select_time:
                int startTime = 0;
                int endTime = 0;
                // After initViews workExperience is not null, so the dialog opens on the stored
                // years, both 0 for a new entry.
                if(workExperience == null){
                    startTime = DateUtils.getCurrentYear();
                }else{
                    startTime = workExperience.startDate;
                    endTime = workExperience.endDate;
                }
                TimeRangePickerDialog dialog = new TimeRangePickerDialog(GeekJobEditAct.this, 20, startTime, endTime);
                dialog.show();
                break;
            case R.id.ll_input_content:
                Intent contentIntent = new Intent(GeekJobEditAct.this, InputActivity.class);
                contentIntent.putExtra("INPUT_TITLE", "工作内容");
                contentIntent.putExtra("IS_INPUT_SAVE", false);
                String content = "";
                if (workExperience != null) {
                    if (!LText.empty(workExperience.workContent)) {
                        content = workExperience.workContent;
                    }
                }
                contentIntent.putExtra("INPUT_DATA", content);
                contentIntent.putExtra("INPUT_LENGTH", 1000);
                contentIntent.putExtra("IS_INPUT_MORE", true);
                contentIntent.putExtra("IS_CAN_RETURN_EMPTY", true);
                ActivityLauncher.startForResult(GeekJobEditAct.this, contentIntent, 5, 3);
                break;
            case R.id.tv_cancel:// 删除工作经历
                // The positive button calls onConfirm on this listener, so confirming here
                // deletes the entry instead of closing the screen.
                ConfirmDialog d = new ConfirmDialog(GeekJobEditAct.this, new ConfirmDialogListener() {
                    public void onConfirm() {
                        deleteWork(String.valueOf(workExperience.workId));
                    }

                    public void onCancel() {

                    }
                });
                d.setTitle("友情提示");
                d.setContent("您确定要删除此经历？");
                d.setPositiveText("确定");
                d.setNegativeText("取消");
                d.show();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are read before initViews uses them. A missing entry means add mode, and a
        // missing canDelete defaults to false.
        super.onCreate(savedInstanceState);
        workExperience = (WorkExperienceBean) getIntent().getSerializableExtra("WorkExperienceBean");
        source = getIntent().getStringExtra("lid");
        canDelete = getIntent().getBooleanExtra("canDelete", false);
        setContentView(R.layout.act_my_job_edit);
        ButterKnife.bind(this);
        // Title bar: the left close button runs the unsaved-changes check and the right action
        // calls submit.
        initTitle("工作经历", true, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With unsaved picker results, closing asks first. The activity itself is the
                // dialog listener, so its onConfirm runs on confirm.
                if (hasUnsavedChanges) {
                    ConfirmDialog d = new ConfirmDialog(GeekJobEditAct.this, GeekJobEditAct.this);
                    d.setTitle("友情提示");
                    d.setContent("内容尚未保存，确定放弃？");
                    d.setPositiveText("确定");
                    d.setNegativeText("取消");
                    d.show();
                } else {
                    ActivityLauncher.finishActivity(GeekJobEditAct.this);
                }
            }
        }, R.drawable.icon_dialog_close, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submit();
            }
        }, 0, null, "", null);
        initViews();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back with unsaved picker results opens the discard dialog and consumes the key;
        // otherwise the default back handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && hasUnsavedChanges) {
            ConfirmDialog d = new ConfirmDialog(GeekJobEditAct.this, this);
            d.setTitle("友情提示");
            d.setContent("内容尚未保存，确定放弃？");
            d.setPositiveText("确定");
            d.setNegativeText("取消");
            d.show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }



}
