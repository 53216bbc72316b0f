/*
 * Settings screen that shows and edits the logged-in user's night no-disturb window, hidden
 * job-status flag, voice switch and blocked-shop count, and routes taps on the other rows to their
 * screens. onCreate binds the annotated views, wires the plain rows to onClick and calls
 * refreshData, and onResume calls refreshData again. refreshData reloads the user, detaches the
 * three switch listeners while it sets their states from stored data, and then attaches them
 * again. The no-disturb switch and the time picker both end in updateNoDisturb, while the hide
 * switch goes through a dialog or cancelJobHidden into updateHiddenStatus, which may then call
 * submitHideReason. Accepted changes are copied into the user object and persisted with
 * user.save().
 */
package com.mitera.directhires.module.my.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mitera.directhires.R;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.base.Request;
import com.mitera.directhires.base.RequestCallback;
import com.mitera.directhires.common.dialog.DialogJobHidden;
import com.mitera.directhires.common.launcher.ActivityLauncher;
import com.mitera.directhires.common.pub.entity.ROLE;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.exception.EventTracker;
import com.mitera.directhires.module.common.picker.OptionPickerDialog;
import com.mitera.directhires.module.login.activity.EditPsdAct;
import com.mitera.directhires.module.login.activity.SetPsdAct;
import com.mitera.directhires.module.login.entity.UserBean;
import com.mitera.directhires.module.my.entity.GeekInfoBean;
import com.mitera.directhires.module.my.entity.UserNoDisturbBean;
import com.mitera.directhires.module.shopShield.activity.ShopShieldAct;
import com.mitera.directhires.module.web.WebViewActivity;
import com.mitera.directhires.utils.ActionReporter;
import com.mitera.directhires.utils.DateUtils;
import com.mitera.directhires.utils.task.NetworkUtils;
import com.mitera.directhires.views.MSwitchButton;
import com.mitera.directhires.views.MTextView;
import com.mitera.picker.listener.OnPickedListener;
import com.monch.lbase.net.AutoLoginException;
import com.monch.lbase.net.Failed;
import com.monch.lbase.net.Params;
import com.monch.lbase.util.SP;
import com.monch.lbase.widget.T;
import com.lordera.http.ApiData;
import com.lordera.http.HttpExecutor;
import com.lordera.http.error.ErrorReason;

import java.util.ArrayList;
import java.util.List;

import net.api.NoDisturbUpdateRequest;
import net.callback.ActionResponse;
import net.callback.ApiCallback;

import org.joda.time.DateTime;
import org.json.JSONException;
import org.json.JSONObject;

public class SetAct extends BaseActivity implements View.OnClickListener {
    private RelativeLayout rlChangePassword;
    private RelativeLayout rlAbout;
    private RelativeLayout rlMyInfo;
    private RelativeLayout rlFeedback;
    private RelativeLayout rlCleanCache;
    private MTextView btnLogout;

    private MTextView tvPassword;
    //密码状态提示
    private MTextView tvPasswordTip;

    //夜间免打扰
    @BindView(R.id.sb_night_no_disturbing)
    MSwitchButton mSbNightNoDisturbing;
    @BindView(R.id.tv_night_no_disturbing_time)
    TextView mTvNightNoDisturbingTime;
    @BindView(R.id.rl_night_no_disturbing_time)
    RelativeLayout mRlNightNoDisturbingTime;

    @BindView(R.id.rl_job_state)
    RelativeLayout rl_job_state;
    @BindView(R.id.sb_hide)
    MSwitchButton sb_hide;

    @BindView(R.id.rl_shop_shield)
    RelativeLayout mRlShopShield;
    @BindView(R.id.ll_voice)
    View mRlVoice;
    @BindView(R.id.sb_voice)
    MSwitchButton mSbVoice;
    @BindView(R.id.tv_shop_shield_number)
    TextView mTvShopShieldNumber;

    /**
     * Replaced on every refreshData; the network callbacks read it when they finish, so they see
     * the latest loaded copy.
     */
    private UserBean user;
    /**
     * Taken from user.userGeek, so changing it and saving user persists it; its hidden value (1
     * hidden, 0 shown) is what the hide switch is reset to whenever an update cannot be applied.
     */
    private GeekInfoBean geekInfo;

    /**
     * 免打扰开关状态
     */
    private int nightStatus = 2;
    /**
     * 开始时间
     */
    private String startTime;
    /**
     * 结束时间
     */
    private String endTime;
    /**
     * 开始时间选项
     */
    private List<String> startTimeOptions;
    /**
     * 结束时间选项
     */
    private List<String> endTimeOptions;
    /**
     * 带前缀的结束时间
     * 示例：次日2:00
     */
    private List<String> nextDayTimeLabels;

    //更新隐藏求职状态，tip 不为空时一并提交
    private void updateHiddenStatus(final String hiddenValue, final String tip) {
        // With no network, the switch is put back to the stored value without firing its listener,
        // so the screen matches geekInfo and no other request starts.
        boolean isNetworkAvailable = NetworkUtils.isNetworkAvailable();
        if (!isNetworkAvailable) {
            //无网络
            sb_hide.setCheckedWithoutCallBack(geekInfo.hidden == 1);
            T.ss("请连接网络后重试");
            return;
        }

        // hiddenValue is "1" from the hide dialog and "0" from cancelJobHidden.
        Params params = new Params();
        params.put("hidden", hiddenValue);

        String url = ApiConfig.URL_UPDATE_HIDDEN;
        getHttpClient().post(url, Request.buildParams(url, params), new RequestCallback() {
            @Override
            protected Object[] onParseByChildThread(JSONObject json, String raw) throws JSONException, AutoLoginException {
                if (json == null) {
                    return null;
                }

                Request.RequestMessage msg = Request.parseMessage(json);
                if (msg != null) {

                    return new Object[]{msg};
                }
                return new Object[]{msg};
            }

            @Override
            protected void onComplete(Object... objs) {
                // objs[0] is the parsed message returned by onParseByChildThread.
                if (!Request.isSuccess((Request.RequestMessage) objs[0])) {
                    // Put back without the listener, so a refused hide sends no show request.
                    sb_hide.setCheckedWithoutCallBack(geekInfo.hidden == 1);
                    return;
                }

                // hiddenValue is "1" or "0", so this gives 1 or 0; geekInfo is the same object as
                // user.userGeek, so user.save() stores the new flag.
                Integer hidden = Integer.valueOf(hiddenValue);
                geekInfo.hidden = hidden;
                user.save();
                sb_hide.setChecked(hidden == 1);
                // The reason is sent in a second request only after the hide succeeds;
                // cancelJobHidden passes null, so showing again never sends one.
                if (!TextUtils.isEmpty(tip)) {
                    submitHideReason(tip);
                }
            }

            @Override
            protected void onFaild(com.monch.lbase.net.Failed error) {
                // A transport failure restores the switch in the same way as a refused change.
                sb_hide.setCheckedWithoutCallBack(geekInfo.hidden == 1);
            }
        });
    }

    private void initViews() {
        rlMyInfo = (RelativeLayout) findViewById(R.id.rl_my_info);
        rlMyInfo.setOnClickListener(this);

        rlChangePassword = (RelativeLayout) findViewById(R.id.rl_update_password);
        rlChangePassword.setOnClickListener(this);

        rlAbout = (RelativeLayout) findViewById(R.id.rl_about);
        rlAbout.setOnClickListener(this);

        rlCleanCache = (RelativeLayout) findViewById(R.id.rl_clean_cache);
        rlCleanCache.setOnClickListener(this);

        rlFeedback = (RelativeLayout) findViewById(R.id.rl_feedback);
        rlFeedback.setOnClickListener(this);


        tvPassword = (MTextView) findViewById(R.id.tv_password);
        tvPasswordTip = (MTextView) findViewById(R.id.tv_notset_password_tip);
        btnLogout = (MTextView) findViewById(R.id.btn_logout);
        btnLogout.setOnClickListener(this);

        findViewById(R.id.rl_change_phone).setOnClickListener(this);
        mRlShopShield.setOnClickListener(this);
    }

    private void refreshData() {
        // Listeners come off first so the setChecked calls below only display stored state: they
        // send no update and open no hide dialog. They are attached again at the end.
        mSbVoice.setOnCheckedChangeListener(null);
        sb_hide.setOnCheckedChangeListener(null);
        mSbNightNoDisturbing.setOnCheckedChangeListener(null);

        // Reloaded on each call, so changes saved by other screens appear when this one resumes,
        // and startTime and endTime revert to the stored values.
        user = UserBean.getLoginUser(UserSession.getUid());
        if (user == null) {
            return;
        }

        geekInfo = user.userGeek;

        //设置免打扰
        UserNoDisturbBean userNoDisturb = user.userNoDisturb;
        // Missing or empty stored times fall back to 22:00 and 8:00, so the label reads "22:00 ——
        // 次日8:00" for a user who never set them.
        if (userNoDisturb != null) {//设置过免打扰
            if (user.userNoDisturb.status == 1) {
                mSbNightNoDisturbing.setChecked(true);
                mRlNightNoDisturbingTime.setVisibility(View.VISIBLE);
            } else {
                mSbNightNoDisturbing.setChecked(false);
            }
            if (!TextUtils.isEmpty(user.userNoDisturb.startTime)) {
                startTime = user.userNoDisturb.startTime;
            } else {
                startTime = "22:00";
            }
            if (!TextUtils.isEmpty(user.userNoDisturb.endTime)) {
                endTime = user.userNoDisturb.endTime;
            } else {
                endTime = "8:00";
            }
        } else {
            mSbNightNoDisturbing.setChecked(false);
            startTime = "22:00";
            endTime = "8:00";
        }
        mTvNightNoDisturbingTime.setText(String.format("%s —— 次日%s", startTime, endTime));

        //我的屏蔽
        if (user.identity == ROLE.GEEK) {
            // Seekers see their blocked count and, through the hide row, the hidden flag; any
            // other role sees the voice row instead.
            mTvShopShieldNumber.setVisibility(View.VISIBLE);
            mTvShopShieldNumber.setText(String.format("已屏蔽%s个店长", user.blackCount));
            mRlVoice.setVisibility(View.GONE);

            if (geekInfo != null) {
                sb_hide.setChecked(geekInfo.hidden == 1);
                // The hide row is shown only when canHidden is set, and cancelJobHidden checks
                // this same visibility before it sends anything.
                rl_job_state.setVisibility(geekInfo.canHidden ? View.VISIBLE : View.GONE);
            }
        } else {
            mTvShopShieldNumber.setVisibility(View.GONE);
            mRlVoice.setVisibility(View.VISIBLE);
            rl_job_state.setVisibility(View.GONE);

            if (user != null) {
                mSbVoice.setChecked(user.voiceStatus == 1);
            }
        }

        // The same stored flag later decides in onClick whether the password row opens the edit
        // screen or the set screen.
        boolean hasPassword = SP.get().getBoolean("hasPassword");
        if (tvPassword == null) {
            return;
        }

        if (hasPassword) {
            tvPassword.setText("修改密码");
            tvPasswordTip.setVisibility(View.GONE);
        } else {
            tvPasswordTip.setVisibility(View.VISIBLE);
            tvPassword.setText("设置密码");
        }

        //语音设置开关
        mSbVoice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The voice switch is stored only locally, 1 for on and 0 for off; no request is
                // sent.
                final int status = isChecked ? 1 : 0;
                if (user != null) {
                    user.voiceStatus = status;
                    user.save();
                }
            }
        });

        //隐藏求职状态
        sb_hide.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking the switch only opens the confirmation dialog, and the hide request is
                // sent from there; unchecking sends the show request directly.
                if (isChecked) {
                    showHideJobDialog();//显示隐藏
                    EventTracker.track("F3_c_setting_hide_resume", null, null);
                } else {
                    cancelJobHidden();//取消隐藏
                }
            }
        });
        //开关夜间免打扰
        mSbNightNoDisturbing.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    nightStatus = 1;
                    mRlNightNoDisturbingTime.setVisibility(View.VISIBLE);
                } else {
                    nightStatus = 2;
                    mRlNightNoDisturbingTime.setVisibility(View.GONE);
                }
                // Every toggle submits at once, with the current startTime and endTime.
                updateNoDisturb();
            }
        });
    }

    //提交夜间免打扰设置
    private void updateNoDisturb() {
        // The request's fields are filled after the callback is built and before execute, with the
        // values current at that moment.
        NoDisturbUpdateRequest api = new NoDisturbUpdateRequest(new ApiCallback<ActionResponse>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            // The local copy is built from the fields as they are when the call succeeds, not
            // from the values copied into the request.
            @Override
            public void onSuccess(ApiData<ActionResponse> apiData) {
                UserNoDisturbBean userNoDisturb = new UserNoDisturbBean();
                userNoDisturb.status = nightStatus;
                userNoDisturb.startTime = startTime;
                userNoDisturb.endTime = endTime;
                if (user != null) {
                    user.userNoDisturb = userNoDisturb;
                    user.save();
                }
            }

            @Override
            public void onFailed(ErrorReason reason) {
                if (!TextUtils.isEmpty(reason.getErrReason())) {
                    T.s(reason.getErrReason(), 0);
                }
                // refreshData restores the switch, the times and the label from the saved user,
                // but it does not touch nightStatus, so nightStatus and the time row are derived
                // again from the restored switch.
                refreshData();
                nightStatus = mSbNightNoDisturbing.isChecked() ? 1 : 2;
                mRlNightNoDisturbingTime.setVisibility(mSbNightNoDisturbing.isChecked() ? View.VISIBLE : View.GONE);
            }
        });
        api.startTime = startTime;
        api.endTime = endTime;
        api.status = nightStatus;
        HttpExecutor.execute(api);
    }

    //夜间免打扰的时间选择
    private void showTimePicker() {
        // The two option lists are built on the first open and reused on later ones.
        if (startTimeOptions == null) {
            startTimeOptions = new ArrayList<>();
            endTimeOptions = new ArrayList<>();
            startTimeOptions.addAll(DateUtils.buildHourSlots(new DateTime(System.currentTimeMillis()), 19, 23));
            endTimeOptions.addAll(DateUtils.buildHourSlots(new DateTime(System.currentTimeMillis()), 24, 10));
        }
        OptionPickerDialog.OptionProvider provider = new OptionPickerDialog.OptionProvider() {
            @Override
            public boolean isOnlyTwo() {
                return true;
            }

            @Override
            public List<String> provideFirstData() {
                return startTimeOptions;
            }

            @Override
            public List<String> provideSecondData(int optionOne) {
                // Rebuilt on each call, with the same order as endTimeOptions, so a picked
                // position indexes both lists: if endTimeOptions holds "8:00" at index 2, this
                // list holds "次日8:00" at index 2.
                nextDayTimeLabels = new ArrayList<>();
                for (String item : endTimeOptions) {
                    nextDayTimeLabels.add(String.format("次日%s", item));
                }
                return nextDayTimeLabels;
            }

            @Override
            public List<String> provideThirdData(int optionOne, int optionTwo) {
                return null;
            }
        };
        OptionPickerDialog optionPicker = new OptionPickerDialog(this);
        optionPicker.setOptionProvider(provider);
        optionPicker.setOnPickedListener(new OnPickedListener() {
            @Override
            public void onPicked(Object optionOne, Object optionTwo, Object optionThree, int optionOnePos, int optionTwoPos, int optionThreePos) {
                // Positions index the unprefixed lists, so the stored times never carry the
                // next-day prefix, while the label uses the prefixed entry.
                startTime = startTimeOptions.get(optionOnePos);
                endTime = endTimeOptions.get(optionTwoPos);
                mTvNightNoDisturbingTime.setText(String.format("%s —— %s", startTime, nextDayTimeLabels.get(optionTwoPos)));
                updateNoDisturb();
            }
        });
        // Preselection matches by text, so the end time is given the same prefix as the second
        // column's entries.
        optionPicker.setSelectedItem(startTime, String.format("次日%s", endTime));
        optionPicker.setCycleEnabled(false);
        optionPicker.showPicker();
    }

    private void showHideJobDialog() {
        // No dialog opens when there is no seeker record or the flag is already hidden.
        if (geekInfo == null || geekInfo.hidden == 1) {
            return;
        }

        final DialogJobHidden dialog = new DialogJobHidden(this);
        dialog.setOnJobHiddenListener(new DialogJobHidden.OnJobHiddenListener() {
            @Override
            public void onClick(DialogJobHidden jobHiddenDialog, String reason) {
                // Confirming sends the hide request together with the typed reason, then closes
                // the dialog.
                updateHiddenStatus("1", reason);
                dialog.dismissDialog();
            }
        });
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Cancelling sets the switch to the dialog's checked flag while the hide listener
                // is still attached, so a change here runs that listener again.
                boolean isChecked = ((DialogJobHidden) dialog).checked;
                sb_hide.setChecked(isChecked);
            }
        });
        dialog.show();
    }

    /**
     * 取消隐藏求职状态
     */
    private void cancelJobHidden() {
        // Only a visible hide row, meaning a seeker with canHidden, leads to the show request.
        if (rl_job_state == null || rl_job_state.getVisibility() != View.VISIBLE) {
            return;
        }

        updateHiddenStatus("0", null);
    }

    @OnClick({R.id.rl_night_no_disturbing_time, R.id.rl_service_protocol})
    @Override
    public void onClick(View v) {
        // The two @OnClick ids arrive through the view binder and the rest through initViews; any
        // other id falls to default and does nothing.
        switch (v.getId()) {
            case R.id.rl_night_no_disturbing_time:
                showTimePicker();
                break;
            case R.id.rl_my_info:
                if (ROLE.BOSS == UserSession.getRole()) {
                    EventTracker.track("F3_b_setting_my_info", null, null);
                    BossEditInfoMyAct.start(SetAct.this);
                } else {
                    EventTracker.track("F3_c_setting_my_info", null, null);
                    GeekEditInfoMyAct.launch(SetAct.this);
                }
                break;
            case R.id.rl_update_password:
                if (ROLE.BOSS == UserSession.getRole()) {
                    EventTracker.track("F3_b_setting_change_pass", null, null);
                } else {
                    EventTracker.track("F3_c_setting_change_pass", null, null);
                }

                // Both password screens start with request code 101.
                boolean hasPassword = SP.get().getBoolean("hasPassword");
                if (hasPassword) {
                    ActivityLauncher.startActivityForResult(SetAct.this, new Intent(SetAct.this, EditPsdAct.class), 101, 1);
                } else {
                    ActivityLauncher.startActivityForResult(SetAct.this, new Intent(SetAct.this, SetPsdAct.class), 101, 1);
                }
                break;
            case R.id.rl_change_phone:
                // The tracked event name depends on the role, as it does for the other rows.
                EventTracker.track(ROLE.BOSS == UserSession.getRole() ? "F3_b_setting_change_phone" : "F3_c_setting_change_phone", null, null);
                Intent intent = new Intent(SetAct.this, ModifyPhoneActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_shop_shield:
                ActionReporter.postActionWithParam("shield_boss", "setting");
                ShopShieldAct.start(this);
                break;
            case R.id.rl_about:
                if (ROLE.BOSS == UserSession.getRole()) {
                    EventTracker.track("F3_b_setting_about", null, null);
                } else {
                    EventTracker.track("F3_c_setting_about", null, null);
                }
                ActivityLauncher.startActivity(SetAct.this, new Intent(SetAct.this, com.mitera.directhires.module.my.activity.AboutAct.class), 1);
                break;
            case R.id.rl_clean_cache:
                if (ROLE.BOSS == UserSession.getRole()) {
                    EventTracker.track("F3_b_setting_clean_cache", null, null);
                } else {
                    EventTracker.track("F3_c_setting_clean_cache", null, null);
                }
                ActivityLauncher.startActivity(SetAct.this, new Intent(SetAct.this, CleanCacheAct.class), 1);
                break;
            case R.id.rl_feedback:
                if (ROLE.BOSS == UserSession.getRole()) {
                    EventTracker.track("F3_b_setting_comment", null, null);
                } else {
                    EventTracker.track("F3_c_setting_comment", null, null);
                }
                ActivityLauncher.startActivity(SetAct.this, new Intent(SetAct.this, com.mitera.directhires.module.my.activity.FeedBackAct.class), 1);
                break;
            case R.id.rl_service_protocol:
                WebViewActivity.start(SetAct.this, ApiConfig.URL_SERVICE_PROTOCOL);
                break;
            case R.id.btn_logout:
                // Logs out through UserSession, passing this activity.
                UserSession.logout(SetAct.this, true);
                break;


            default:
                break;
        }
    }

    /**
     * 提交隐藏求职状态时填写的原因
     */
    public void submitHideReason(String reason) {
        // Posts the reason with type "2" in field f1. A reply needs no handling, and a failure
        // shows the error text.
        String url = ApiConfig.URL_HIDE_REASON;

        Params params = new Params();
        params.put("type", "2");
        params.put("f1", reason);

        getHttpClient().post(url, Request.buildParams(url, params), new RequestCallback() {
            @Override
            protected Object[] onParseByChildThread(JSONObject json, String raw) throws JSONException, AutoLoginException {
                if (json == null) {
                    return null;
                }

                Request.RequestMessage msg = Request.parseMessage(json);
                if (msg != null) {
                    return new Object[]{msg, -1};
                }
                return new Object[]{null, null};
            }

            @Override
            protected void onComplete(Object... objs) {
            }

            @Override
            protected void onFaild(Failed error) {
                T.ss(error.error());
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_set);
        // Binding must come first, because initViews and refreshData use the bound fields.
        ButterKnife.bind(this);
        initViews();
        refreshData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On first show, refreshData runs twice, once from onCreate and again here, since onResume
        // always follows onCreate.
        refreshData();
    }
}
