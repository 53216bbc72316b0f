/*
 * Lets a job seeker fill in a profile form (avatar, name, gender, birthday, hometown, degree, work
 * years, jobs done and jobs wanted) and then submit it. loadUserInfo copies the cached login user
 * into a fresh UserBean and GeekInfoBean. Every picker callback and onActivityResult then edits
 * those two beans in place and updates the matching text view. Tapping done validates the beans
 * field by field. On success the chain runs checkIdentityThenSave, saveProfile, postLoginSettings
 * and loginAfterSave, and each step starts only when the one before it reports success. The last
 * step resets chat and session state, broadcasts a login-status change and opens the next
 * onboarding screen.
 */
package com.mitera.directhires.module.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.base.Request;
import com.mitera.directhires.base.Request.RequestMessage;
import com.mitera.directhires.base.RequestCallback;
import com.mitera.directhires.common.CommonConfigManager;
import com.mitera.directhires.common.dialog.ConfirmDialog;
import com.mitera.directhires.common.dialog.ConfirmDialog.ConfirmDialogListener;
import com.mitera.directhires.common.dialog.DatePickerDialog;
import com.mitera.directhires.common.dialog.DatePickerDialog.DatePickListener;
import com.mitera.directhires.common.dialog.GenderDialog;
import com.mitera.directhires.common.dialog.GenderDialog.GenderPickListener;
import com.mitera.directhires.common.launcher.ActivityLauncher;
import com.mitera.directhires.common.pub.AvatarLoader;
import com.mitera.directhires.common.pub.entity.ROLE;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.exception.EventTracker;
import com.mitera.directhires.module.login.activity.IdentityChangeAct;
import com.mitera.directhires.module.login.entity.UserBean;
import com.mitera.directhires.module.login.service2.UserInfoListener;
import com.mitera.directhires.module.login.service2.UserInfoManager;
import com.mitera.directhires.module.my.editor.GeekInfoEditor;
import com.mitera.directhires.module.my.editor.GeekInfoEditorImpl;
import com.mitera.directhires.module.my.entity.GeekInfoBean;
import com.mitera.directhires.module.my.entity.LevelBean;
import com.mitera.directhires.utils.ActionReporter;
import com.mitera.directhires.utils.GsonHolder;
import com.mitera.directhires.utils.ShakeHelper;
import com.mitera.directhires.utils.StringUtils;
import com.mitera.directhires.views.MTextView;
import com.mitera.directhires.views.keyword.LevelPickerDialog;
import com.mitera.directhires.views.keyword.LevelPickerDialog.LevelPickerListener;
import com.mitera.directhires.views.keyword.SingleWheelPickerDialog;
import com.mitera.directhires.views.keyword.SingleWheelPickerDialog.SingleWheelListener;
import com.monch.lbase.net.AutoLoginException;
import com.monch.lbase.net.Failed;
import com.monch.lbase.net.Params;
import com.monch.lbase.util.LText;
import com.monch.lbase.widget.T;
import com.techwolf.lib.tlog.Logger;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import mqtt.ack.MqttAckHelper;
import mqtt.chat.ChatConnection;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own listener for the row clicks, the exit dialog and the date, gender, level and
 * wheel pickers, so every edit comes back into the methods below.
 */
public class GeekEditInfoAct extends BaseActivity
        implements View.OnClickListener, ConfirmDialogListener,
        DatePickListener, GenderPickListener,
        LevelPickerListener, SingleWheelListener {

    /**
     * Used as the log tag and also sent as the "from" extra when the want-work screen is opened.
     */
    public static final String TAG = "GeekEditInfoAct";

    private SimpleDraweeView avatarView;
    private MTextView nameView;
    private MTextView headerHintView;
    private MTextView genderView;
    private MTextView birthdayView;
    private MTextView hometownView;
    private MTextView workYearView;
    private MTextView degreeView;
    private MTextView didWorkView;
    private MTextView wantWorkView;

    /**
     * Working copy of the user being edited. It stays null when no cached login user exists, and
     * most click handlers then return early.
     */
    private UserBean userBean;
    /**
     * Seeker-specific part of the profile, attached as userBean.userGeek. It is created together
     * with userBean in loadUserInfo and holds both the display names and the code strings sent on
     * save.
     */
    private GeekInfoBean geekInfo;

    /**
     * Picker option lists. Each is fetched from CommonConfigManager on first use and kept once it
     * is non-null.
     */
    private List<LevelBean> degreeList;
    private List<LevelBean> workYearList;
    private List<LevelBean> hometownList;
    /**
     * getStringExtra can overwrite this with null; onConfirm calls equals on the literals, so null
     * falls through to a plain finish.
     */
    private String fromPage = "";
    /**
     * Set in onCreate. The time from here to the moment validation passes is reported as the total
     * completion time.
     */
    private long totalStartTime;
    /**
     * True only when the chosen work-year code is "12001". It decides whether the did-work screen
     * receives the job_type and IS_NO_WORK extras.
     */
    private boolean isFreshGrad;
    /**
     * Set from the did-work screen's result. It lets validation accept an empty didWork and picks
     * which screen loginAfterSave opens.
     */
    private boolean isNoWork;
    /**
     * Sent to the want-work screen and read back from its result. When true, saveProfile adds
     * viewWay 3 to the settings request.
     */
    private boolean isPartTimeWant;
    /**
     * Created in onCreate before any click can arrive. It handles the avatar, nickname, gender,
     * degree and work-year edits.
     */
    private GeekInfoEditor infoEditor;

    /**
     * Posts the image file as the multipart field "file". The progress dialog stays up until one
     * of the callbacks dismisses it.
     */
    private void uploadAvatar(File file) {
        showProgressDialog("头像上传中，请稍候");
        final String url = ApiConfig.URL_UPLOAD_AVATAR;
        Params params = new Params();
        params.put("file", file);
        getHttpClient().post(url, Request.buildParams(url, params), new RequestCallback() {
            @Override
            protected void onComplete(Object... objects) {
                dismissProgressDialog();
                // The parse step returns either null or a three-slot array (message, tiny URL,
                // large URL), so a null or any other length is reported as a network failure.
                if (objects == null || objects.length != 3) {
                    T.ss("网络连接异常，数据提交失败");
                } else {
                    RequestMessage message = (RequestMessage) objects[0];
                    // On success, slot 1 is read as the tiny URL and slot 2 as the large one. Both
                    // are stored on userBean so that saveProfile sends them with the profile.
                    if (Request.isSuccess(message)) {
                        EventTracker.track("Reg_c_info_pic", null, null);
                        String head_large = (String) objects[2];
                        String head_tiny = (String) objects[1];
                        if (userBean != null) {
                            userBean.headerTiny = head_tiny;
                            userBean.headerLarge = head_large;
                        }
                        if (!LText.empty(head_tiny)) {
                            avatarView.setImageURI(StringUtils.parseUri(head_tiny));
                        }
                        T.ss("上传头像成功");
                        return;
                    }
                }
                // Reached on every path that does not return above, and redraws the avatar view
                // through AvatarLoader.
                AvatarLoader.setAvatar(avatarView, 0, "");
            }

            protected void onFaild(Failed failed) {
                T.ss(failed.error());
                AvatarLoader.setAvatar(avatarView, 0, "");
                dismissProgressDialog();
            }

            // Runs off the main thread. It only parses the URLs; onComplete writes them into
            // userBean on the main thread.
            protected Object[] onParseByChildThread(JSONObject obj, String json) throws JSONException, AutoLoginException {
                if (obj == null) {
                    return null;
                }
                RequestMessage message = Request.parseMessage(obj);
                if (message != null) {
                    return new Object[]{message, null, null};
                }
                // optString yields an empty string rather than null when a key is missing.
                String head_tiny = obj.optString("tinyUrl");
                String head_large = obj.optString("url");
                return new Object[]{message, head_tiny, head_large};
            }
        });

    }

    /**
     * Shared by the camera and album callbacks. An empty path, or a path with no file on disk,
     * only shows a failure toast and uploads nothing.
     */
    private void handleImagePath(String imagePath) {
        if (TextUtils.isEmpty(imagePath)) {
            T.ss("图片获取失败");
            return;
        }
        File file = new File(imagePath);
        if (file.exists()) {
            uploadAvatar(file);
        } else {
            T.ss("图片获取失败");
        }
    }

    /**
     * Passed as a method reference to infoEditor.editAvatar. It logs the returned path and hands
     * it to handleImagePath.
     */
    void onCameraResult(String imagePath) {
        Logger.d(TAG, "拍照返回 path[%s]", imagePath);
        handleImagePath(imagePath);
    }

    /**
     * Album counterpart of onCameraResult, with identical handling.
     */
    void onAlbumResult(String imagePath) {
        Logger.d(TAG, "相册返回path[%s]", imagePath);
        handleImagePath(imagePath);
    }

    /**
     * Must run after setContentView and before loadUserInfo, which writes into the views found
     * here. All rows share this activity as their click listener, so onClick dispatches by view
     * id.
     */
    private void bindViews() {
        findViewById(R.id.cll_avatar).setOnClickListener(this);
        findViewById(R.id.cll_gender).setOnClickListener(this);
        findViewById(R.id.cll_birthday).setOnClickListener(this);
        findViewById(R.id.cll_hometown).setOnClickListener(this);
        findViewById(R.id.cll_work_year).setOnClickListener(this);
        findViewById(R.id.cll_degree).setOnClickListener(this);
        findViewById(R.id.cll_want_work).setOnClickListener(this);
        findViewById(R.id.cll_did_work).setOnClickListener(this);
        findViewById(R.id.tv_exit).setOnClickListener(this);
        findViewById(R.id.tv_done).setOnClickListener(this);
        findViewById(R.id.cll_name).setOnClickListener(this);

        avatarView = (SimpleDraweeView) findViewById(R.id.sdv_avatar);
        nameView = (MTextView) findViewById(R.id.tv_name);
        headerHintView = (MTextView) findViewById(R.id.tv_headerHint);
        genderView = (MTextView) findViewById(R.id.tv_gender);
        birthdayView = (MTextView) findViewById(R.id.tv_birthday);
        hometownView = (MTextView) findViewById(R.id.tv_hometown);
        workYearView = (MTextView) findViewById(R.id.tv_work_year);
        degreeView = (MTextView) findViewById(R.id.tv_degree);
        didWorkView = (MTextView) findViewById(R.id.tv_did_work);
        wantWorkView = (MTextView) findViewById(R.id.tv_want_work);
    }

    /**
     * Returns at once when the session user has no cached UserBean, which leaves userBean and
     * geekInfo null. Otherwise it builds fresh beans with the session uid as both id and uid. It
     * copies only the basic fields and those seeker sections that are present and non-empty, so
     * any missing section keeps its defaults and its row stays blank.
     */
    private void loadUserInfo() {
        UserBean userBeanCache = UserBean.getLoginUser(UserSession.getUid());
        if (userBeanCache == null) {
            return;
        }
        userBean = new UserBean();
        userBean.id = UserSession.getUid();
        userBean.uid = UserSession.getUid();
        geekInfo = new GeekInfoBean();
        userBean.userGeek = geekInfo;
        if (userBeanCache != null) {
            userBean.headerTiny = userBeanCache.headerTiny;
            userBean.headerLarge = userBeanCache.headerLarge;
            userBean.name = userBeanCache.name;
            userBean.gender = userBeanCache.gender;
            userBean.genderDesc = userBeanCache.genderDesc;
            userBean.birthday = userBeanCache.birthday;
            userBean.hometown = userBeanCache.hometown;
            userBean.hometownId = userBeanCache.hometownId;
            if (userBeanCache.userGeek != null) {
                if (userBeanCache.userGeek.doneUserPosition != null &&
                        userBeanCache.userGeek.doneUserPosition.size() > 0) {
                    // Rebuilds the two parallel JSON arrays that saveProfile sends: didWorkStr
                    // holds the names and didWork the codes, index for index. The row shows only
                    // the number of tags.
                    geekInfo.doneUserPosition = userBeanCache.userGeek.doneUserPosition;
                    String[] didWorkHint = new String[geekInfo.doneUserPosition.size()];
                    String[] didWorkValue = new String[geekInfo.doneUserPosition.size()];
                    for (int i = 0; i < geekInfo.doneUserPosition.size(); i++) {
                        didWorkHint[i] = geekInfo.doneUserPosition.get(i).getName();
                        didWorkValue[i] = geekInfo.doneUserPosition.get(i).getCode();
                    }
                    geekInfo.didWorkStr = GsonHolder.getGson().toJson(didWorkHint);
                    geekInfo.didWork = GsonHolder.getGson().toJson(didWorkValue);
                    didWorkView.setText(String.format("%s标签", geekInfo.doneUserPosition.size()));
                }
                if (userBeanCache.userGeek.wantUserPosition != null &&
                        userBeanCache.userGeek.wantUserPosition.size() > 0) {
                    geekInfo.wantUserPosition = userBeanCache.userGeek.wantUserPosition;
                    String[] wantWorkHint = new String[geekInfo.wantUserPosition.size()];
                    String[] wantWorkValue = new String[geekInfo.wantUserPosition.size()];
                    for (int i = 0; i < geekInfo.wantUserPosition.size(); i++) {
                        wantWorkHint[i] = geekInfo.wantUserPosition.get(i).getName();
                        wantWorkValue[i] = geekInfo.wantUserPosition.get(i).getCode();
                    }
                    geekInfo.wantWorkStr = GsonHolder.getGson().toJson(wantWorkHint);
                    geekInfo.wantWork = GsonHolder.getGson().toJson(wantWorkValue);
                    wantWorkView.setText(String.format("%s标签", geekInfo.wantUserPosition.size()));
                }
                // Degree is copied only when its description is non-empty. Otherwise
                // geekInfo.degree keeps its default, and the degree check in onClick fails until a
                // degree is picked.
                if (!TextUtils.isEmpty(userBeanCache.userGeek.degreeDes)) {
                    geekInfo.degreeDes = userBeanCache.userGeek.degreeDes;
                    geekInfo.degree = userBeanCache.userGeek.degree;
                    degreeView.setText(geekInfo.degreeDes);
                }
                // The work year needs a config with a non-empty editName. Its code string is
                // converted to the int workYear, which validation requires to be positive.
                if (userBeanCache.userGeek.workYearConfig != null &&
                        !TextUtils.isEmpty(userBeanCache.userGeek.workYearConfig.editName)) {
                    geekInfo.workYearConfig = userBeanCache.userGeek.workYearConfig;
                    geekInfo.workYear = LText.getInt(userBeanCache.userGeek.workYearConfig.code);
                    geekInfo.workYearDes = userBeanCache.userGeek.workYearConfig.editName;
                    workYearView.setText(userBeanCache.userGeek.workYearConfig.editName);
                }
            }
        }

        nameView.setText(userBean.name);
        hometownView.setText(userBean.hometown);
        avatarView.setImageURI(StringUtils.parseUri(userBean.headerTiny));

        // Gender 1 shows the female label and 2 the male label; any other value leaves the row
        // empty.
        if (userBean.gender == 1) {
            genderView.setText("女");
        } else if (userBean.gender == 2) {
            genderView.setText("男");
        }
        // birthday is an int in yyyyMMdd form. It is parsed and shown as yyyy-MM-dd, and if
        // parsing fails the raw digits are shown instead.
        if (userBean.birthday > 0) {
            SimpleDateFormat sDT = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat sSrc = new SimpleDateFormat("yyyyMMdd");
            try {
                String res = sDT.format(sSrc.parse(userBean.birthday + ""));
                birthdayView.setText(res);
            } catch (ParseException e) {
                e.printStackTrace();
                birthdayView.setText(userBean.birthday + "");
            }
        }

    }

    /**
     * The dialog reports back through onConfirm() on this activity, which is passed in as its
     * listener.
     */
    private void showExitConfirm() {
        ConfirmDialog confirmDialog = new ConfirmDialog(GeekEditInfoAct.this, this);
        confirmDialog.setContent("确定要退出编辑？");
        confirmDialog.setPositiveText("确定");
        confirmDialog.setNegativeText("取消");
        confirmDialog.show();
    }


    /**
     * Sends the basic fields from userBean first. The second request, built from geekInfo, is sent
     * only from the success callback, so a failure in the first step leaves the job settings
     * unsent.
     */
    private void saveProfile() {
        showProgressDialog("正在保存数据");

        Params params = new Params();
        params.put("name", userBean.name);
        params.put("headerLarge", userBean.headerLarge);
        params.put("headerTiny", userBean.headerTiny);
        params.put("gender", String.valueOf(userBean.gender));

        params.put("hometown", userBean.hometown);
        params.put("hometownId", String.valueOf(userBean.hometownId));

        params.put("birthday", String.valueOf(userBean.birthday));

        // Basic info is saved first, then the job settings
        UserInfoUpdater.getInstance(new UserInfoUpdater.UpdateCallback() {
            @Override
            public void onSuccess(UserBean userBeanResult) {
                Params settingParams = new Params();
                // String.valueOf turns a null wantWork or wantWorkStr into the text "null", while
                // didWork and didWorkStr are put as they are. Validation has already required
                // wantWork to be non-empty.
                settingParams.put("degree", String.valueOf(geekInfo.degree));
                settingParams.put("workYear", String.valueOf(geekInfo.workYear));
                settingParams.put("wantWork", String.valueOf(geekInfo.wantWork));
                settingParams.put("wantWorkStr", String.valueOf(geekInfo.wantWorkStr));
                settingParams.put("didWorkStr", geekInfo.didWorkStr);
                settingParams.put("didWork", geekInfo.didWork);
                if (isPartTimeWant) {
                    settingParams.put("viewWay", "3");
                }
                UserInfoManager userInfoManager = new UserInfoManager();
                userInfoManager.postLoginSettings(settingParams, new UserInfoManager.LoginStatusListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onResult(boolean result, String loginMsg) {
                        // Success continues to loginAfterSave, which dismisses the progress
                        // dialog. Failure shows the server message and dismisses the dialog here.
                        if (result) {
                            loginAfterSave();
                        } else {
                            T.ss(loginMsg);
                            dismissProgressDialog();
                        }
                    }
                });
            }

            @Override
            public void onFailed() {
                // Only the progress dialog is closed here; this callback shows no toast.
                dismissProgressDialog();
            }
        }).updateUserInfo(params, 6);
    }


    /**
     * Switches identity first, then calls saveProfile once the switch request succeeds. No
     * progress dialog is shown during the switch itself.
     */
    private void checkIdentityThenSave() {
        // Requests identity "1". onComplete moves on to saveProfile when the response succeeds.
        final String url = ApiConfig.URL_SWITCH_IDENTITY;
        Params params = new Params();
        params.put("identity", "1");
        getHttpClient().get(url, Request.buildParams(url, params), new RequestCallback() {
            @Override
            protected void onComplete(Object... objects) {
                // A missing or non-success message stops the chain with a toast, so nothing is
                // saved.
                if (objects == null || objects.length < 1 || !Request.isSuccess((RequestMessage) objects[0])) {
                    T.ss("网络连接异常，数据提交失败");
                    return;
                }
                saveProfile();
            }

            protected void onFaild(Failed failed) {
                T.ss(failed.error());
            }

            protected Object[] onParseByChildThread(JSONObject obj, String json) throws JSONException, AutoLoginException {
                if (obj == null) {
                    return null;
                }
                RequestMessage message = Request.parseMessage(obj);
                if (message != null) {
                    // A parsed message is returned alone, and the local session is left unchanged.
                    return new Object[]{message, null};
                }
                // When no message is parsed, the role is set to GEEK in UserSession and written
                // into the cached user, or into a new one if none is cached, which is then saved.
                // This runs on the worker thread before onComplete.
                UserBean userBeanCache = UserBean.getLoginUser(UserSession.getUid());
                if (userBeanCache == null) {
                    userBeanCache = new UserBean();
                }
                UserSession.setRole(ROLE.GEEK);
                userBeanCache.identity = UserSession.getRole();
                return new Object[]{message, userBeanCache.save()};
            }
        });
    }


    /**
     * Last step of the done chain. fetchUserInfo reloads the user. On success the chat connection
     * is reset, the session is marked as a logged-in GEEK, MQTT ack handling is initialised and a
     * login-status broadcast is sent, all before the next screen opens.
     */
    public void loginAfterSave() {
        UserInfoManager userInfoManager = new UserInfoManager(new UserInfoListener() {
            @Override
            public void onResult(boolean success, String msg) {
                dismissProgressDialog();
                if (success) {
                    ChatConnection.getInstance().reset();
                    UserSession.setRole(ROLE.GEEK);
                    UserSession.setLoginStatus(1);
                    MqttAckHelper.init();
                    Intent statusIntent = new Intent();
                    statusIntent.setAction("com.mitera.directhires.RECEIVER_LOGIN_STATUS_CHANGED_ACTION");
                    // FLAG_INCLUDE_STOPPED_PACKAGES lets receivers in stopped applications receive
                    // the broadcast too.
                    statusIntent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                    GeekEditInfoAct.this.sendBroadcast(statusIntent);
                    // Users who declared no work experience go to the education screen in no-work
                    // mode; all others go to the education and experience guide.
                    if (isNoWork) {
                        GeekEduEditAct.launchNoWork(GeekEditInfoAct.this, isNoWork);
                    } else {
                        GeekEduExpGuide.launch(GeekEditInfoAct.this);
                    }
                } else {
                    T.ss(msg);
                }
            }

            @Override
            public void onComplete() {
                dismissProgressDialog();
            }
        });
        userInfoManager.fetchUserInfo();
    }


    /**
     * Each branch finishes this screen. Only "wel" first opens IdentityChangeAct, on a cleared
     * task.
     */
    public void onConfirm() {
        EventTracker.track("Reg_c_info_exit", null, null);
        if ("must".equals(this.fromPage)) {
            Logger.d(TAG, "must ********************** WelAct*****************", new Object[0]);
            finish();
            return;
        } else if ("wel".equals(this.fromPage)) {
            Intent intent = new Intent(this, IdentityChangeAct.class);
            // NEW_TASK combined with CLEAR_TASK removes the existing back stack, so
            // IdentityChangeAct becomes the root of the task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            ActivityLauncher.startActivity(this, intent, true, 0);
            finish();
            return;
        } else {
            finish();
            return;
        }
    }

    @Override
    public void onLevelSelected(LevelBean levelBean, int levelType) {
        if (levelBean == null) return;
        switch (levelType) {
            case R.id.cll_degree:
                infoEditor.setDegree(geekInfo, levelBean, degreeView);
                EventTracker.track("Reg_c_info_edu", null, null);
                break;
            case R.id.cll_work_year:
                // Any code other than "12001" clears the flag again.
                isFreshGrad = "12001".equals(levelBean.code);
                // Remembered so the next work-year picker opens on this choice.
                level = levelBean;
                infoEditor.setWorkYear(geekInfo, levelBean, workYearView);
                EventTracker.track("Reg_c_info_workyears", null, null);
                // startTime was set when the row was tapped, so this reports in milliseconds how
                // long the pick took.
                ActionReporter.postActionWithThreeParams("comptime", "参加工作年份", String.valueOf(System.currentTimeMillis() - startTime), levelBean.editName);
                break;
            default:
                break;
        }
    }

    /**
     * Last picked work year, handed back to the work-year picker as its initial selection. It is
     * null until the first pick.
     */
    LevelBean level = null;

    @Override
    public void onConfirm(LevelBean city, LevelBean province, int levelType) {
        userBean.hometownId = LText.getLong(province.code);
        userBean.hometown = city.name + " · " + province.name;
        hometownView.setText(userBean.hometown);
        ActionReporter.postActionWithThreeParams("comptime", "家乡", String.valueOf(System.currentTimeMillis() - startTime), userBean.hometown);
    }

    /**
     * The picker delivers yyyy-MM-dd text, which is converted to the yyyyMMdd int kept in
     * userBean.birthday. A parse failure leaves the birthday unchanged.
     */
    public void onDatePicked(String selectDate) {
        if (TextUtils.isEmpty(selectDate)) return;
        SimpleDateFormat sSrc = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat sParse = new SimpleDateFormat("yyyyMMdd");
        try {
            String dateStr = sParse.format(sSrc.parse(selectDate));
            userBean.birthday = Integer.parseInt(dateStr);
            birthdayView.setText(selectDate);
            EventTracker.track("Reg_c_info_birthday", null, null);
            ActionReporter.postActionWithThreeParams("comptime", "生日", String.valueOf(System.currentTimeMillis() - startTime), selectDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * infoEditor updates both the bean and the label text.
     */
    public void onGenderPicked(final int gender) {
        infoEditor.setGender(userBean, gender, genderView);
        EventTracker.track("Reg_c_info_sex", null, null);
    }

    public void onNothingSelected() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != -1) return;
        switch (requestCode) {
            // name editor
            case 0:
                if (data == null) return;
                String inputData = data.getStringExtra("INPUT_DATA");
                nameView.setText(inputData);
                // If the profile was never loaded, the name is written into the cached login user
                // instead. With no cached user, the name is only displayed.
                if (userBean == null) {
                    userBean = UserBean.getLoginUser(UserSession.getUid());
                    if (userBean == null) {
                        return;
                    }
                }
                userBean.name = inputData;
                EventTracker.track("Reg_c_info_name", null, null);
                ActionReporter.postActionWithTwoParams("comptime", "姓名", String.valueOf(System.currentTimeMillis() - startTime));
                break;
            // wanted jobs
            case 102:
                if (data == null) return;
                isPartTimeWant = data.getBooleanExtra("is_check_part_time_job", false);
                String wantUserPositionName = data.getStringExtra("RESULT_NAMES");
                String wantUserPositionCode = data.getStringExtra("RESULT_CODES");
                // RESULT_NAMES and RESULT_CODES are #-separated lists. Both must be non-null and
                // must line up index for index, with at least as many codes as names.
                String[] wantUserPositionNameArr = wantUserPositionName.split("#");
                String[] wantUserPositionCodeArr = wantUserPositionCode.split("#");
                ArrayList<LevelBean> list = new ArrayList<>();
                List<String> wantUserPositionNameList = new ArrayList<>();
                for (int i = 0; i < wantUserPositionNameArr.length; i++) {
                    LevelBean levelBean = new LevelBean();
                    levelBean.name = wantUserPositionNameArr[i];
                    levelBean.code = wantUserPositionCodeArr[i];
                    list.add(levelBean);
                    wantUserPositionNameList.add(wantUserPositionNameArr[i]);
                }
                // The new list replaces any previous selection rather than being merged with it.
                geekInfo.wantUserPosition = list;
                wantWorkView.setText(String.format("%s标签", geekInfo.wantUserPosition.size()));
                geekInfo.wantWorkStr = GsonHolder.getGson().toJson(wantUserPositionNameArr);
                // Codes are sent as a bracketed comma list, so codes A#B become [A,B]; names are
                // sent as a Gson string array.
                geekInfo.wantWork = "[" + wantUserPositionCode.replace("#", ",") + "]";
                ActionReporter.postActionWithFourParams("comptime", "我想找", String.valueOf(System.currentTimeMillis() - startTime),
                        wantUserPositionCode, isPartTimeWant ? "select" : "cancel");
                EventTracker.track("Reg_c_find_job_list", null, null);
                break;
            // jobs done before
            case 101:
                if (data == null) return;
                // With IS_NO_WORK set, only the row label changes. doneUserPosition, didWork and
                // didWorkStr keep their previous values, and validation no longer requires
                // didWork.
                isNoWork = data.getBooleanExtra("IS_NO_WORK", false);
                String doneUserPositionCode = data.getStringExtra("RESULT_CODES");
                String doneUserPositionName;
                if (isNoWork) {
                    doneUserPositionName = "暂无工作经验";
                    didWorkView.setText(doneUserPositionName);
                } else {
                    doneUserPositionName = data.getStringExtra("RESULT_NAMES");
                    String[] doneUserPositionNameArr = doneUserPositionName.split("#");
                    String[] doneUserPositionCodeArr = doneUserPositionCode.split("#");
                    ArrayList<LevelBean> doneList = new ArrayList<>();
                    List<String> doneUserPositionNameList = new ArrayList<>();
                    for (int i = 0; i < doneUserPositionNameArr.length; i++) {
                        LevelBean levelBean = new LevelBean();
                        levelBean.name = doneUserPositionNameArr[i];
                        levelBean.code = doneUserPositionCodeArr[i];
                        doneList.add(levelBean);
                        doneUserPositionNameList.add(doneUserPositionNameArr[i]);
                    }
                    geekInfo.doneUserPosition = doneList;
                    geekInfo.didWorkStr = GsonHolder.getGson().toJson(doneUserPositionNameArr);
                    didWorkView.setText(String.format("%s标签", geekInfo.doneUserPosition.size()));
                    geekInfo.didWork = "[" + doneUserPositionCode.replace("#", ",") + "]";
                }
                // The code extra can be absent in the no-work case, so an empty string is reported
                // in its place.
                ActionReporter.postActionWithFourParams("comptime", "我做过",
                        String.valueOf(System.currentTimeMillis() - startTime),
                        doneUserPositionCode == null ? "" : doneUserPositionCode,
                        isNoWork ? "select" : "cancel");
                EventTracker.track("Reg_c_before_job_list", null, null);
                break;
        }
    }

    /**
     * Set at the start of every click so that picker and result callbacks can report the time
     * elapsed since the row was tapped.
     */
    long startTime;

    @Override
    public void onClick(View v) {
        startTime = System.currentTimeMillis();
        Calendar calendar;
        switch (v.getId()) {
            case R.id.cll_avatar:
                // Camera and album results come back through the two method references and end in
                // uploadAvatar.
                infoEditor.editAvatar(avatarView, this::onCameraResult, this::onAlbumResult);
                break;
            case R.id.cll_name:
                infoEditor.editNickName(nameView);
                break;
            case R.id.cll_gender:
                // Preselects the current gender when the profile has been loaded.
                GenderDialog genderDialog = new GenderDialog(this);
                if (userBean != null)
                    genderDialog.selectedGender = userBean.gender;
                genderDialog.setListener(this);
                genderDialog.show();
                break;
            case R.id.cll_birthday:
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
                if (userBean == null) {
                    return;
                }
                calendar = null;
                // A stored yyyyMMdd birthday preselects that date. If it is missing or fails to
                // parse, the picker opens on month 1, day 1, twenty years before the current year.
                if (userBean.birthday > 0) {
                    try {
                        calendar = Calendar.getInstance();
                        calendar.setTime(sdf.parse(userBean.birthday + ""));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                if (calendar == null) {
                    DatePickerDialog datePickerDialog = new DatePickerDialog(GeekEditInfoAct.this);
                    datePickerDialog.year = Calendar.getInstance().get(Calendar.YEAR) - 20;
                    datePickerDialog.month = 1;
                    datePickerDialog.day = 1;
                    datePickerDialog.setListener(GeekEditInfoAct.this);
                    datePickerDialog.show();
                } else {
                    DatePickerDialog datePickerDialog = new DatePickerDialog(GeekEditInfoAct.this);
                    datePickerDialog.year = calendar.get(Calendar.YEAR);
                    // Calendar.MONTH is zero-based while the dialog takes 1-based months, hence
                    // the +1, which matches the month = 1 default above.
                    datePickerDialog.month = calendar.get(Calendar.MONTH) + 1;
                    datePickerDialog.day = calendar.get(Calendar.DAY_OF_MONTH);
                    datePickerDialog.setListener(GeekEditInfoAct.this);
                    datePickerDialog.show();
                }
                break;
            case R.id.cll_hometown:
                if (hometownList == null) {
                    hometownList = CommonConfigManager.getInstance().getHometownList();
                }
                // With no hometown list, or no loaded profile, the tap does nothing.
                if (hometownList == null) return;
                if (userBean == null) {
                    return;
                }
                LevelBean defaultHometown = new LevelBean();
                // The current id and name are passed as the default so that the picker can start
                // on the saved hometown.
                defaultHometown.code = userBean.hometownId + "";
                defaultHometown.name = userBean.hometown;
                LevelPickerDialog hometownPickerDialog = new LevelPickerDialog(GeekEditInfoAct.this, hometownList, "家乡", defaultHometown, R.id.cll_hometown, false);
                hometownPickerDialog.show();
                break;
            case R.id.cll_degree:
                if (degreeList == null) {
                    degreeList = CommonConfigManager.getInstance().getDegreeList();
                }
                if (degreeList == null) return;
                // The degree picker gets no preselected value, unlike the work-year picker below.
                SingleWheelPickerDialog degreePickerDialog = new SingleWheelPickerDialog(GeekEditInfoAct.this, degreeList, "学历", 0,
                        R.id.cll_degree, null);
                degreePickerDialog.show();
                break;
            case R.id.cll_work_year:
                if (workYearList == null) {
                    workYearList = CommonConfigManager.getInstance().getWorkYearList();
                }
                // Passes level so that the wheel reopens on the last chosen work year.
                SingleWheelPickerDialog singleWheelPickerDialog = new SingleWheelPickerDialog(this, workYearList, "参加工作年份", 0, R.id.cll_work_year,
                        level, true);
                singleWheelPickerDialog.show();
                break;
            case R.id.cll_want_work:
                if (geekInfo == null) {
                    return;
                }
                Intent wantWorkIntent = new Intent(this, GeekIWantNewAct.class);
                // Both job screens receive the whole geekInfo and return their picks through
                // onActivityResult, under request codes 102 and 101.
                wantWorkIntent.putExtra("GeekInfoBean", geekInfo);
                wantWorkIntent.putExtra("EDIT_TITLE", "我想找");
                wantWorkIntent.putExtra("job_type", "type_interest_job");
                wantWorkIntent.putExtra("is_check_part_time_job", isPartTimeWant);
                wantWorkIntent.putExtra("from", TAG);
                ActivityLauncher.startActivityForResult(this, wantWorkIntent, 102, 1);
                break;
            case R.id.cll_did_work:
                if (geekInfo == null) {
                    return;
                }
                Intent didWorkIntent = new Intent(this, GeekIWantNewAct.class);
                didWorkIntent.putExtra("GeekInfoBean", geekInfo);
                didWorkIntent.putExtra("EDIT_TITLE", "我做过");
                // The job_type and IS_NO_WORK extras are sent only for fresh graduates; other
                // users open the screen without them.
                if (isFreshGrad) {
                    didWorkIntent.putExtra("job_type", "type_already_do_job");
                    didWorkIntent.putExtra("IS_NO_WORK", isNoWork);
                }
                ActivityLauncher.startActivityForResult(this, didWorkIntent, 101, 1);
                break;
            case R.id.tv_exit:
                showExitConfirm();
                break;
            case R.id.tv_done:
                if (userBean == null) {
                    return;
                }
                String name = userBean.name;
                int gender = userBean.gender;
                int birthday = userBean.birthday;
                String hometown = userBean.hometown;
                int degree = geekInfo.degree;
                int workYear = geekInfo.workYear;
                String didWork = geekInfo.didWork;
                String wantWork = geekInfo.wantWork;
                // Fields are checked in screen order, and only the first missing one is shaken and
                // toasted. A positive birthday, degree and work year, and a gender of at least 1,
                // count as filled.
                if (TextUtils.isEmpty(userBean.headerTiny) && TextUtils.isEmpty(userBean.headerTiny)) {
                    ShakeHelper.shakeAndToast(headerHintView, "请选择头像");
                } else if (LText.empty(name)) {
                    ShakeHelper.shakeAndToast(nameView, "请填写姓名");
                } else if (gender < 1) {
                    ShakeHelper.shakeAndToast(genderView, "请选择性别");
                } else if (birthday <= 0) {
                    ShakeHelper.shakeAndToast(birthdayView, "请选择生日");
                } else if (LText.empty(hometown)) {
                    ShakeHelper.shakeAndToast(hometownView, "请填写家乡");
                } else if (degree <= 0) {
                    ShakeHelper.shakeAndToast(degreeView, "请选择学历");
                } else if (workYear <= 0) {
                    ShakeHelper.shakeAndToast(workYearView, "请选择工作年限");
                } else if (LText.empty(didWork) && !isNoWork) {
                    ShakeHelper.shakeAndToast(didWorkView, "请选择做过的工作");
                } else if (LText.empty(wantWork)) {
                    ShakeHelper.shakeAndToast(wantWorkView, "请选择想找的工作");
                } else {
                    // Reports the time since onCreate, then starts the save chain with the
                    // identity switch.
                    ActionReporter.postActionWithTwoParams("total_time", "comp", String.valueOf(System.currentTimeMillis() - totalStartTime));
                    checkIdentityThenSave();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // fromPage and infoEditor are set before the layout is inflated. bindViews must precede
        // loadUserInfo, because loading writes into the bound views.
        super.onCreate(savedInstanceState);
        ActionReporter.postActionWithParam("comp_show", "comp");
        totalStartTime = System.currentTimeMillis();
        fromPage = getIntent().getStringExtra("from");
        infoEditor = new GeekInfoEditorImpl(this);
        this.setContentView(R.layout.act_geek_edit_info);
        initTitle("个人信息", true);
        bindViews();
        loadUserInfo();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here and opens the exit confirmation instead of the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showExitConfirm();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Picker dismiss and cancel callbacks take no action, so the fields keep their current values.
     */
    public void onPickerDismissed(int levelType) {

    }

    @Override
    public void onPickerCanceled(int levelType) {

    }
}
