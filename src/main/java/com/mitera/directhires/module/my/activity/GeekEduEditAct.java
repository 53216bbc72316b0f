/*
 * Edits one education record (school, major, degree and a year range), pre-filled from an
 * EduExperienceBean extra or, for a new record, with only the degree taken from the logged-in
 * user's profile. School and major come back from InputActivity results, and degree and dates come
 * from picker dialogs; all of them are written into the shared eduExp bean. Saving checks the
 * displayed texts and posts the fields. On success it updates the cached user's eduExperienceList,
 * then either opens the main screen (noWork) or finishes with RESULT_OK and posts an EduExpEvent.
 * Deleting calls the server only for a record that already has an id, and back navigation asks
 * before discarding edits that modified has recorded.
 */
package com.mitera.directhires.module.my.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.base.Request;
import com.mitera.directhires.base.Request.RequestMessage;
import com.mitera.directhires.base.RequestCallback;
import com.mitera.directhires.common.CommonConfigManager;
import com.mitera.directhires.common.launcher.ActivityLauncher;
import com.mitera.directhires.common.dialog.ConfirmDialog;
import com.mitera.directhires.common.dialog.ConfirmDialog.ConfirmDialogListener;
import com.mitera.directhires.common.widget.GCommonTitleBar;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.exception.EventTracker;
import com.mitera.directhires.module.login.entity.UserBean;
import com.mitera.directhires.module.main.activity.MainActivity;
import com.mitera.directhires.module.my.entity.EduExperienceBean;
import com.mitera.directhires.module.my.entity.GeekInfoBean;
import com.mitera.directhires.module.my.entity.LevelBean;
import com.mitera.directhires.utils.DateUtils;
import com.mitera.directhires.utils.ShakeHelper;
import com.mitera.directhires.views.MTextView;
import com.mitera.directhires.views.keyword.SingleWheelPickerDialog;
import com.mitera.directhires.views.keyword.SingleWheelPickerDialog.SingleWheelListener;
import com.mitera.directhires.views.keyword.TimeRangePickerDialog;
import com.mitera.directhires.views.keyword.TimeRangePickerDialog.TimeRangeListener;
import com.monch.lbase.net.AutoLoginException;
import com.monch.lbase.net.Failed;
import com.monch.lbase.net.Params;
import com.monch.lbase.util.LText;
import com.monch.lbase.widget.T;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class GeekEduEditAct extends BaseActivity implements View.OnClickListener, ConfirmDialogListener,
        SingleWheelListener, TimeRangeListener {

    /**
     * Tip labels act only as shake targets when save validation fails on the matching field.
     */
    private MTextView eduTip;
    private MTextView schoolTip;
    private MTextView majorTip;
    private MTextView dateTip;
    /**
     * Value views: save validation reads their displayed text, and the school and major sent to
     * the server come from these views, not from eduExp.
     */
    private MTextView schoolView;
    private MTextView majorView;
    private MTextView degreeView;
    private MTextView dateView;

    /**
     * Set only in onActivityResult when a school or major input comes back OK; degree and date
     * picks leave it false. It decides whether back asks for confirmation.
     */
    private boolean modified = false;// 修改或新填写

    /**
     * Degree choices, built on the first tap of the degree row with the "不限" entry removed, then
     * reused for later taps.
     */
    private List<LevelBean> levelList;

    /**
     * initViews replaces a missing extra with a new bean, so the pickers and the save path all
     * mutate this one instance, and the add path inserts this same object into the cached list.
     */
    public EduExperienceBean eduExp = null; // 编辑传递过来的

    /**
     * Shows the delete button, and on a successful save picks the edit path (replace in the cached
     * list) instead of the add path.
     */
    public boolean canDelete = false;
    private GCommonTitleBar titleBar;

    /**
     * From IS_NO_WORK: shows the title bar's right text and sends back and successful save to
     * goToMain instead of a plain finish.
     */
    private boolean noWork;
    /**
     * Sent unchanged as the "lid" save parameter; both launch helpers set it to "regis".
     */
    public String lid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every extra is read before setContentView, because initViews depends on eduExp, noWork
        // and canDelete already being set.
        Intent intent = getIntent();
        canDelete = getIntent().getBooleanExtra("canDelete", false);
        lid = getIntent().getStringExtra("lid");
        eduExp = (EduExperienceBean) intent.getSerializableExtra("EduExperienceBean");
        noWork = getIntent().getBooleanExtra("IS_NO_WORK", false);
        setContentView(R.layout.activity_geek_edu_exp);
        initViews();
    }

    /**
     * Positive button of the discard dialog: drops the unsaved edits by finishing, with no result
     * set.
     */
    public void onConfirm() {
        ActivityLauncher.finishActivity(this);
    }

    private void initViews() {
        eduTip = (MTextView) findViewById(R.id.edu_type_tip);
        schoolTip = (MTextView) findViewById(R.id.school_tip);
        majorTip = (MTextView) findViewById(R.id.major_tip);
        dateTip = (MTextView) findViewById(R.id.date_tip);
        findViewById(R.id.edu_school_layout).setOnClickListener(this);
        findViewById(R.id.edu_major_layout).setOnClickListener(this);
        findViewById(R.id.edu_type_layout).setOnClickListener(this);
        findViewById(R.id.date_layout).setOnClickListener(this);

        schoolView = (MTextView) findViewById(R.id.school);
        majorView = (MTextView) findViewById(R.id.major);
        degreeView = (MTextView) findViewById(R.id.edu_type);
        dateView = (MTextView) findViewById(R.id.date);


        MTextView saveView = (MTextView) findViewById(R.id.right_txt);
        MTextView deleteView = (MTextView) findViewById(R.id.edu_delete);
        titleBar = (GCommonTitleBar) findViewById(R.id.title_bar);
        // The right text is visible only in noWork mode, where a type 3 click from the title bar
        // goes to the main screen.
        if(noWork){
            titleBar.getRightTextView().setVisibility(View.VISIBLE);
        }else{
            titleBar.getRightTextView().setVisibility(View.GONE);
        }
        titleBar.setTitleBarListener(new GCommonTitleBar.TitleBarListener() {
            public void onClicked(View v, int type, String value) {
                // Type 2 takes the same branches as the back key in onKeyDown: confirm if
                // modified, otherwise goToMain or finish.
                if (type == 2) {
                    if (modified) {
                        ConfirmDialog confirmDialog = new ConfirmDialog(GeekEduEditAct.this, GeekEduEditAct.this);
                        confirmDialog.setTitle("友情提示");
                        confirmDialog.setContent("内容尚未保存，确定放弃？");
                        confirmDialog.setPositiveText("确定");
                        confirmDialog.setNegativeText("取消");
                        confirmDialog.show();
                    } else {
                        if(noWork){
                            goToMain();
                        }else{
                            ActivityLauncher.finishActivity(GeekEduEditAct.this);
                        }
                    }
                }else if(type == 3){
                    if(noWork){
                        goToMain();
                    }
                }
            }
        });
        // right_txt is the save button; onClick runs validation and submitEdu when this id is
        // clicked.
        saveView.setText("保存");
        saveView.setOnClickListener(this);
        if (canDelete) {
            deleteView.setVisibility(View.VISIBLE);
        } else {
            deleteView.setVisibility(View.GONE);
        }
        deleteView.setOnClickListener(this);

        // 非新填写
        if (this.eduExp != null) {
            // An existing record shows all four fields; the 20 matches the value
            // TimeRangePickerDialog receives in onClick.
            dateView.setText(DateUtils.formatYearRange(this.eduExp.startDate, this.eduExp.endDate, 20));
            schoolView.setTextWithVisibility(this.eduExp.school, View.VISIBLE);
            majorView.setTextWithVisibility(this.eduExp.major, View.VISIBLE);
            degreeView.setTextWithVisibility(this.eduExp.degreeDesc, View.VISIBLE);
        } else {
            // New record: only degree and degreeDesc are pre-filled, and only when the cached user
            // has a geek profile; school, major and dates stay as the new bean holds them.
            this.eduExp = new EduExperienceBean();
            UserBean user = UserBean.getLoginUser(UserSession.getUid());
            if (user != null && user.userGeek != null) {
                this.eduExp.degree = user.userGeek.degree;
                this.eduExp.degreeDesc = user.userGeek.degreeDes;
            }
            degreeView.setTextWithVisibility(this.eduExp.degreeDesc, View.VISIBLE);
            // For these three degrees the major is optional. The same three strings appear in
            // onLevelSelected and in save validation, so all three lists must change together.
            if("高中".equals(this.eduExp.degreeDesc) || "初中".equals(this.eduExp.degreeDesc) || "初中以下".equals(this.eduExp.degreeDesc)){
                majorView.setHint("专业可不填");
            }else{
                majorView.setHint("");
            }
        }
    }

    /**
     * Time range callback. The view text is formatted from the raw endTime, but a stored end of 0
     * or less becomes 0 (for example, -1 is stored as 0). The start is stored as given.
     */
    @Override
    public void onConfirm(int startTime, int endTime) {
        this.eduExp.startDate = startTime;
        dateView.setText(DateUtils.formatYearRange(startTime, endTime, 20));
        // A non-positive end is stored as 0; save sends it as "0".
        if (endTime <= 0) {
            this.eduExp.endDate = 0;
        } else {
            this.eduExp.endDate = endTime;
        }
    }

    /**
     * Degree picker callback. A null level is ignored, and only the id that onClick passed to
     * SingleWheelPickerDialog (edu_type_layout) updates the degree.
     */
    @Override
    public void onLevelSelected(LevelBean level, int id) {
        if (level == null)
            return;

        // 学历
        if (id == R.id.edu_type_layout) {
            degreeView.setText(level.name);

            eduExp.degreeDesc = level.name;
            // The code string is parsed to an int, so a level with code "203" stores degree 203.
            eduExp.degree = LText.getInt(level.code);

            // Re-evaluates the optional-major hint whenever the degree changes.
            if("高中".equals(this.eduExp.degreeDesc) || "初中".equals(this.eduExp.degreeDesc) || "初中以下".equals(this.eduExp.degreeDesc)){
                majorView.setHint("专业可不填");
            }else{
                majorView.setHint("");
            }
        }
    }

    /**
     * No-op callbacks: scrolling or cancelling a picker changes neither eduExp nor the views.
     */
    public void onPickerScroll(int position) {

    }

    @Override
    public void onPickerCanceled(int position) {

    }

    /**
     * Nothing to undo here: cancelling leaves both the edits and the modified flag as they are.
     */
    public void onCancel() {

    }


    /**
     * Asks before deleting. The dialog is cancelable, and only the confirm button acts.
     */
    public void showDeleteDialog() {
        SweetAlertDialog dialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
        dialog.setCancelable(true);
        dialog.setTitleText("温馨提示");
        dialog.setContentText("确定删除这项教育经历吗？");
        dialog.setConfirmText("确定").setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
                // A record with a server id is deleted remotely. Without one it exists only on the
                // launching screen, so this screen reports the deletion through its result
                // instead.
                if (eduExp.eduId > 0) {
                    deleteEdu(String.valueOf(eduExp.eduId));
                }else {
                    // Reuses the launching intent, so the result carries the original extras plus
                    // the DATA_BOOLEAN flag set to true.
                    Intent in = getIntent();
                    in.putExtra("com.mitera.directhires.DATA_BOOLEAN", true);
                    setResult(Activity.RESULT_OK, in);
                    ActivityLauncher.finishActivity(GeekEduEditAct.this);
                }
            }
        });
        dialog.setCancelText("取消");
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // modified is set before the switch, so any OK result with data marks the form changed,
        // even one with an unknown request code.
        if (resultCode == Activity.RESULT_OK && data != null) {
            modified = true;
            String str;

            // Request codes 0 and 1 are the ones onClick uses for school and major; the returned
            // text fills both the view and eduExp.
            switch (requestCode) {
                case 0:
                    str = data.getStringExtra("INPUT_DATA");
                    schoolView.setTextWithVisibility(str, View.VISIBLE);
                    eduExp.school = str;
                    break;
                case 1:
                    str = data.getStringExtra("INPUT_DATA");
                    majorView.setTextWithVisibility(str, View.VISIBLE);
                    eduExp.major = str;
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Each row opens the matching input or picker. Results come back through
            // onActivityResult or the listener callbacks this activity implements.
            case R.id.edu_school_layout: {
                Intent inSchool = new Intent(this, InputActivity.class);
                inSchool.putExtra("INPUT_TITLE", "填写学校");
                inSchool.putExtra("IS_INPUT_SAVE", false);
                // The school prefill is trimmed; the major prefill below is passed untrimmed.
                inSchool.putExtra("INPUT_DATA", schoolView.getText().toString().trim());
                inSchool.putExtra("INPUT_LENGTH", 15);
                inSchool.putExtra("IS_INPUT_MORE", false);
                // Request code 0 routes the returned text to the school branch of
                // onActivityResult; the trailing 3 goes to ActivityLauncher as given.
                ActivityLauncher.startActivityForResult(this, inSchool, 0, 3);
                break;
            }
            case R.id.edu_major_layout: {
                Intent inMajor = new Intent(this, InputActivity.class);
                inMajor.putExtra("INPUT_TITLE", "填写专业");
                inMajor.putExtra("IS_INPUT_SAVE", false);
                inMajor.putExtra("INPUT_DATA", majorView.getText().toString());
                inMajor.putExtra("INPUT_LENGTH", 15);
                inMajor.putExtra("IS_INPUT_MORE", false);
                ActivityLauncher.startActivityForResult(this, inMajor, 1, 3);
                break;
            }
            case R.id.edu_type_layout: {
                // The degree list is built once per activity instance, so later taps reuse the
                // filtered list.
                if (levelList == null) {
                    levelList = new ArrayList<>();
                    List<LevelBean> all = CommonConfigManager.getInstance().getDegreeList();
                    if (all != null) {
                        for (LevelBean item : all) {
                            if (!LText.equal(item.name, "不限"))// 去除不限
                                levelList.add(item);
                        }
                    }
                }
                LevelBean defaultLevel = null;
                // A default is preselected only when both the description is non-empty and degree
                // is non-zero; degree 0 opens the picker with no preselection.
                if (eduExp != null && !LText.empty(eduExp.degreeDesc) && eduExp.degree != 0) {
                    defaultLevel = new LevelBean();
                    defaultLevel.name = eduExp.degreeDesc;
                    defaultLevel.code = eduExp.degree + "";
                }

                // The id passed here comes back as the id argument of onLevelSelected, which is
                // how that callback recognises the degree picker.
                SingleWheelPickerDialog d = new SingleWheelPickerDialog(this, levelList, "学历要求",
                        1, R.id.edu_type_layout, defaultLevel);
                d.show();
                break;
            }
            case R.id.date_layout: {
                int startDate;
                int endDate;
                // If eduExp is null, the picker starts at the current year with end 0; otherwise
                // it opens on the stored range.
                if (eduExp == null) {
                    startDate = DateUtils.getCurrentYear();
                    endDate = 0;
                } else {
                    startDate = eduExp.startDate;
                    endDate = eduExp.endDate;
                }
                TimeRangePickerDialog dialog = new TimeRangePickerDialog(this, 20, startDate, endDate);
                dialog.show();
                break;
            }
            case R.id.edu_delete:
                showDeleteDialog();
                break;
            // Checks run in order (major, school, degree, date), and the first empty field shakes
            // its tip, toasts and stops. For example, degree "高中" with an empty major passes the
            // first check, and major is then sent as "".
            case R.id.right_txt:
                String school = schoolView.getText().toString();
                String major = majorView.getText().toString();
                String eduText = degreeView.getText().toString();
                String date = dateView.getText().toString();
                // The optional-major test reads the displayed degree text, not eduExp.degreeDesc.
                if (!"高中".equals(eduText) && !"初中".equals(eduText) && !"初中以下".equals(eduText)) {
                    if (LText.empty(major)) {
                        ShakeHelper.shakeAndToast(majorTip, "请填写专业");
                        return;
                    }
                }
                if (LText.empty(school)) {
                    ShakeHelper.shakeAndToast(schoolTip, "请填写学校");
                    return;
                }
                if (LText.empty(eduText)) {
                    ShakeHelper.shakeAndToast(eduTip, "请填写学历");
                    return;
                }
                if (LText.empty(date)) {
                    ShakeHelper.shakeAndToast(dateTip, "请选择时间段");
                    return;
                }

                // Texts come from the views, while degree and both dates come from eduExp, which
                // the pickers keep in step.
                Params params = new Params();
                // eduId is sent only when the record already has a positive server id.
                if (this.eduExp.eduId > 0) {
                    params.put("eduId", String.valueOf(this.eduExp.eduId));
                }
                params.put("school", school);
                params.put("major", major);
                params.put("degree", String.valueOf(this.eduExp.degree));
                params.put("startDate", String.valueOf(this.eduExp.startDate));
                params.put("lid", lid);
                // endDate is sent as "0" when no end year was stored.
                params.put("endDate", String.valueOf(eduExp.endDate));


                submitEdu(params);
                break;
            default:
                break;
        }
    }



    /**
     * Shows a progress dialog before posting; onComplete and onFaild each dismiss it.
     */
    private void submitEdu(Params params) {
        String uri = ApiConfig.URL_EDU_SAVE;
        showProgressDialog("正在处理...");
        getHttpClient().post(uri, Request.buildParams(uri, params), new RequestCallback() {

            @Override
            protected void onComplete(Object... args) {
                dismissProgressDialog();
                // Expects exactly [message, eduId], as built in onParseByChildThread. Anything
                // else shows a failure toast and returns with the progress dialog already dismissed.
                if (args == null || args.length != 2) {
                    T.ss("网络连接异常，数据提交失败");
                    return;
                }
                RequestMessage msg = (RequestMessage) args[0];
                if (Request.isSuccess(msg)) {
                    // This is the id parsed from "res"; it is 0 when the body data was empty or
                    // had no "res" key.
                    int eduId = (Integer) args[1];

                    // Add path: stores the new id on eduExp, appends the bean to the cached list,
                    // marks firstEdu, saves the user and tracks the event.
                    if (!canDelete) {
                        if (GeekEduEditAct.this.eduExp != null)
                            GeekEduEditAct.this.eduExp.eduId = eduId;
                        UserBean loginUser = UserBean.getLoginUser(UserSession.getUid());
                        if (loginUser != null) {
                            GeekInfoBean geekInfo = loginUser.userGeek;
                            if (geekInfo != null) {
                                // Both branches append the bean; the else branch also replaces a
                                // null or empty list with a new one.
                                if (geekInfo.eduExperienceList != null && geekInfo.eduExperienceList.size() > 0) {
                                    geekInfo.eduExperienceList.add(GeekEduEditAct.this.eduExp);
                                } else {
                                    geekInfo.eduExperienceList = new ArrayList<EduExperienceBean>();
                                    geekInfo.eduExperienceList.add(GeekEduEditAct.this.eduExp);
                                }
                            }
                            loginUser.firstEdu = true;
                            loginUser.save();
                            EventTracker.track("F3_c_profile_add_edu_com", null, null);
                        }
                        T.ss("发布成功");
                    } else {
                        UserBean loginUser = UserBean.getLoginUser(UserSession.getUid());
                        if (loginUser != null) {
                            GeekInfoBean geekInfo = loginUser.userGeek;
                            if (geekInfo != null && geekInfo.eduExperienceList != null
                                    && geekInfo.eduExperienceList.size() > 0) {
                                for (int i = 0; i < geekInfo.eduExperienceList.size(); i++) {
                                    EduExperienceBean eb = geekInfo.eduExperienceList.get(i);
                                    if (eb.eduId == GeekEduEditAct.this.eduExp.eduId) {
                                        geekInfo.eduExperienceList.remove(i);
                                        geekInfo.eduExperienceList.add(0, GeekEduEditAct.this.eduExp);
                                    }
                                }
                            }
                            loginUser.save();
                        }
                        T.ss("编辑成功");
                    }
                    // noWork goes to the main screen. Otherwise the caller gets RESULT_OK and an
                    // EduExpEvent is posted for subscribers.
                    if(noWork){
                        goToMain();
                    }else{
                        setResult(Activity.RESULT_OK);
                        ActivityLauncher.finishActivity(GeekEduEditAct.this);
                        EventBus.getDefault().post(new EduExpEvent());
                    }
                } else {
                    T.ss("数据提交失败");
                }

            }

            // Builds the array onComplete receives: null for a null response, [message, null] when
            // an error message is parsed, otherwise [null, eduId]. For example, data {"res":12}
            // gives [null, 12].
            protected Object[] onParseByChildThread(JSONObject response, String data) throws JSONException,
                    AutoLoginException {

                if (response == null) {
                    return null;
                }

                RequestMessage requestMessage = Request.parseErrorMessage(response);
                if (requestMessage != null) {
                    return new Object[]{requestMessage, null};
                } else {
                    int eduId = 0;
                    if (!TextUtils.isEmpty(data)) {
                        JSONObject json = new JSONObject(data);
                        eduId = json.optInt("res");
                    }
                    return new Object[]{requestMessage, eduId};
                }
            }

            // Transport failure: toasts the error and dismisses the progress dialog; the form
            // stays open for another try.
            protected void onFaild(Failed failed) {
                T.ss(failed.error());
                dismissProgressDialog();
            }
        });
    }

    /**
     * Sends the record's server id with a GET to the delete endpoint; showDeleteDialog calls this
     * only when eduId is above 0.
     */
    private void deleteEdu(String eduId) {
        String url = ApiConfig.URL_EDU_DELETE;
        Params params = new Params();
        params.put("eduId", eduId);
        showProgressDialog("正在处理...");
        getHttpClient().get(url, Request.buildParams(url, params), new RequestCallback() {

            @Override
            protected void onComplete(Object... args) {
                dismissProgressDialog();
                // Only null is checked here; both arrays the parser builds have at least one
                // element, so args[0] always exists otherwise.
                if (args == null) {
                    T.ss("网络连接异常，数据提交失败");
                } else {
                    RequestMessage msg = (RequestMessage) args[0];
                    if (Request.isSuccess(msg)) {
                        // On success, cached entries with this eduId are removed and the user
                        // saved before the screen finishes with RESULT_OK.
                        UserBean loginUser = UserBean.getLoginUser(UserSession.getUid());
                        if (loginUser != null) {
                            GeekInfoBean geekInfo = loginUser.userGeek;
                            if (geekInfo != null && geekInfo.eduExperienceList != null
                                    && geekInfo.eduExperienceList.size() > 0) {
                                for (int i = 0; i < geekInfo.eduExperienceList.size(); i++) {
                                    EduExperienceBean eb = geekInfo.eduExperienceList.get(i);
                                    if (eb.eduId == GeekEduEditAct.this.eduExp.eduId) {
                                        geekInfo.eduExperienceList.remove(i);
                                    }
                                }
                            }
                            loginUser.save();
                            T.ss("删除成功");
                            setResult(Activity.RESULT_OK);
                            ActivityLauncher.finishActivity(GeekEduEditAct.this);
                        }
                    }
                }
            }

            // Returns [message, null] on a parsed error and [null] otherwise; the delete response
            // body data is not read.
            protected Object[] onParseByChildThread(JSONObject response, String data) throws JSONException,
                    AutoLoginException {
                if (response == null) {
                    return null;
                }

                RequestMessage requestMessage = Request.parseErrorMessage(response);
                if (requestMessage != null) {
                    return new Object[]{requestMessage, null};
                } else {
                    return new Object[]{requestMessage};
                }
            }

            protected void onFaild(Failed failed) {
                T.ss(failed.error());
                dismissProgressDialog();
            }
        });
    }

    /**
     * The back key is consumed in every branch (it returns true), so the default finish never runs
     * for it; other keys go to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (modified) {
                ConfirmDialog confirmDialog = new ConfirmDialog(this, this);
                confirmDialog.setTitle("友情提示");
                confirmDialog.setContent("内容尚未保存，确定放弃？");
                confirmDialog.setPositiveText("确定");
                confirmDialog.setNegativeText("取消");
                confirmDialog.show();
            } else {
                if(noWork){
                    goToMain();
                }else{
                    ActivityLauncher.finishActivity(GeekEduEditAct.this);
                }
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 打开页面
     */
    public static void launch(Activity activity) {
        // Opens in add mode: no record, canDelete or IS_NO_WORK extras, so save takes the add path
        // and finishes normally.
        Intent intent = new Intent();
        intent.putExtra("lid", "regis");
        intent.setClass(activity, GeekEduEditAct.class);
        activity.startActivity(intent);
    }

    /**
     * Same as launch, plus IS_NO_WORK; with true, both back and a successful save go to goToMain.
     */
    public static void launchNoWork(Activity activity, boolean noWork) {
        Intent intent = new Intent();
        intent.putExtra("lid", "regis");
        intent.setClass(activity, GeekEduEditAct.class);
        intent.putExtra("IS_NO_WORK", noWork);
        activity.startActivity(intent);
    }

    /**
     * Tracks the event, starts MainActivity, sets a fade as the pending transition, then closes
     * this screen through the inherited back-press handling rather than onKeyDown.
     */
    private void goToMain() {
        EventTracker.track("Reg_c_info_success", null, null);
        MainActivity.launch(this);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        super.onBackPressed();
    }
}
