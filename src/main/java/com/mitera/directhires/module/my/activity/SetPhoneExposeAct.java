/*
 * Lets a job seeker switch a phone-exposure helper on or off, with the starting state taken from
 * the cached login user's flushHelperType. Turning the switch on posts type 1 at once; turning it
 * off first needs a confirm dialog and then posts type 0, and both send the screen's "from" extra
 * as lid. A reply without a server message updates and saves the cached user and shows or hides
 * the phone row, while a failure or a server message puts the switch back. An expired reply to
 * type 1 leaves the switch off until a phone code check passes, and closing the screen posts an
 * InterviewSummary on the default EventBus.
 */
package com.mitera.directhires.module.my.activity;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mitera.directhires.R;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.base.Request;
import com.mitera.directhires.base.Request.RequestMessage;
import com.mitera.directhires.base.RequestCallback;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.exception.EventTracker;
import com.mitera.directhires.exception.MException;
import com.mitera.directhires.module.interviewman.boss.model.InterviewSummary;
import com.mitera.directhires.module.login.entity.UserBean;
import com.mitera.directhires.module.main.fragment.geek.dialog.JobStatusDialog;
import com.mitera.directhires.module.my.dialog.PhoneVerifyDialog;
import com.mitera.directhires.views.MSwitchButton;
import com.monch.lbase.net.AutoLoginException;
import com.monch.lbase.net.Failed;
import com.monch.lbase.net.Params;
import com.monch.lbase.util.SP;
import com.monch.lbase.widget.T;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class SetPhoneExposeAct extends BaseActivity {
    /**
     * Overwritten in onCreate by the "from" extra, which is null when the intent lacks it, and
     * sent unchanged as lid on every submit.
     */
    private String fromSource = "";

    /**
     * Built on the first off toggle and reused after that, so the confirm listener and the
     * dismissal in onFaild always refer to this one dialog.
     */
    private JobStatusDialog closeConfirmDialog;

    private RelativeLayout phoneLayout;
    private TextView phoneText;
    private MSwitchButton phoneSwitch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_set_phone_expose);
        fromSource = getIntent().getStringExtra("from");
        initTitle("闪电求职助手", true, null, 0, null, 0, null, "", null);

        // Views must be bound before refreshExposeState uses them, and the state is set before
        // initEvent attaches the listener, so the setChecked calls in refreshExposeState post no
        // request.
        initViews();
        refreshExposeState();
        initEvent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        InterviewSummary event = new InterviewSummary();
        // Posted on every destroy, whatever state the switch ended in.
        EventBus.getDefault().post(event);
    }

    private void initViews() {
        phoneLayout = findViewById(R.id.phone_layout);
        phoneText = findViewById(R.id.phone_same);
        phoneSwitch = findViewById(R.id.switcher_messaged);
    }

    private void refreshExposeState() {
        UserBean user = UserBean.getLoginUser(UserSession.getUid());
        if (user == null)
            return;
        // Only 0 counts as off; any other stored value shows the switch on and the phone row,
        // filled with the last phone kept in SP when one is stored.
        if (user.flushHelperType == 0) {
            phoneSwitch.setChecked(false);
            phoneLayout.setVisibility(View.GONE);
        } else {
            phoneSwitch.setChecked(true);
            phoneLayout.setVisibility(View.VISIBLE);
            String phoneTemp = SP.get().getString("com.mitera.directhires.DATA_PHONE_LAST");
            if (!TextUtils.isEmpty(phoneTemp)) {
                phoneText.setText(phoneTemp);
            }
        }
    }

    private void initEvent() {
        phoneSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                if (isChecked) {
                    EventTracker.track("F3_c_flash_assistant_open", null, null);
                    //打开
                    submitExposeSetting(1, fromSource);
                } else {
                    // The no-callback setter puts the switch back on, so it stays on while the
                    // confirm dialog is open; a cancel leaves it on and sends nothing.
                    phoneSwitch.setCheckedWithoutCallBack(true);
                    //关闭
                    if (closeConfirmDialog == null) {
                        closeConfirmDialog = new JobStatusDialog(SetPhoneExposeAct.this, new JobStatusDialog.ChoiceListener() {

                            @Override
                            public void onChoose(int job_status) {
                                // Only a confirmed choice turns the switch off and sends type 0;
                                // the job_status value passed in is not used.
                                phoneSwitch.setCheckedWithoutCallBack(false);
                                EventTracker.track("F3_c_flash_assistant_close", null, null);
                                submitExposeSetting(0, fromSource);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                    }
                    closeConfirmDialog.show();
                }
            }
        });
    }

    /**
     * Used when an open request succeeds without expiry, or after the phone code check; it records
     * 1 in the cached user, saves it and shows the phone row.
     */
    private void enableExpose() {
        UserBean loginUser = UserBean.getLoginUser(UserSession.getUid());
        if (loginUser == null)
            return;
        loginUser.flushHelperType = 1;
        loginUser.save();
        phoneLayout.setVisibility(View.VISIBLE);
        String phoneTemp = SP.get().getString("com.mitera.directhires.DATA_PHONE_LAST");
        if (!TextUtils.isEmpty(phoneTemp)) {
            phoneText.setText(phoneTemp);
        }
    }

    /**
     * type 1 opens and type 0 closes. The progress dialog shown here is dismissed in onFaild and
     * at the end of onComplete.
     */
    public void submitExposeSetting(final int type, final String lid) {
        String uri = ApiConfig.URL_FLUSH_HELPER_UPDATE;
        Params params = new Params();
        params.put("type", type + "");
        params.put("lid", lid);

        showProgressDialog("请稍后...");
        getHttpClient().post(uri, Request.buildParams(uri, params), new RequestCallback() {

            @Override
            protected Object[] onParseByChildThread(JSONObject response, String rawData)
                    throws JSONException, AutoLoginException, MException {
                // Result slots are [message, isExpire]. A non-null message is the server's reply
                // message. When it is null, the second slot holds isExpire read from rawData. If
                // rawData is empty, the array has a single slot.
                if (response == null)
                    return null;
                RequestMessage message = Request.parseMessage(response);
                if (message != null) {
                    return new Object[]{message, null};
                } else {
                    if (!TextUtils.isEmpty(rawData)) {
                        JSONObject json = new JSONObject(rawData);
                        return new Object[]{null, json.optBoolean("isExpire")};
                    } else {
                        return new Object[]{null};
                    }
                }
            }

            @Override
            protected void onFaild(Failed failed) {
                if (failed != null)
                    T.ss(failed.error());
                dismissProgressDialog();

                // Puts the switch back where it was before the request: a failed close leaves it
                // on and a failed open leaves it off; any other type changes nothing.
                if (type == 0) {
                    phoneSwitch.setCheckedWithoutCallBack(true);
                } else if (type == 1) {
                    phoneSwitch.setCheckedWithoutCallBack(false);
                }
                SystemClock.sleep(500L);
                // The confirm dialog is dismissed only if it was built and is still showing.
                if (closeConfirmDialog != null && closeConfirmDialog.isShowing()) {
                    closeConfirmDialog.dismiss();
                }
            }

            @Override
            protected void onComplete(Object... response) {
                // Stops once the screen is finishing, so no view or saved user changes after the
                // user has left.
                if (SetPhoneExposeAct.this == null || SetPhoneExposeAct.this.isFinishing()) {
                    return;
                }

                if (phoneLayout == null) {
                    return;
                }

                // Only a null message slot leads to a local change. Otherwise the server's message
                // is shown and the switch goes back to its state before the request, as in onFaild.
                if (response != null && response[0] == null) {
                    if (type == 0) {
                        //关闭
                        UserBean loginUser = UserBean
                                .getLoginUser(UserSession.getUid());
                        // Stores 0 so refreshExposeState shows the switch off the next time the
                        // screen opens.
                        loginUser.flushHelperType = type;
                        loginUser.save();
                        phoneLayout.setVisibility(View.GONE);
                    } else if (type == 1) {
                        // For type 1 the second slot carries the isExpire flag read from the raw
                        // reply.
                        boolean isExpire = (boolean) response[1];
                        // Expired: the switch is shown off at once, and a PhoneVerifyDialog for
                        // the last stored phone is opened; only its onVerified turns the switch on
                        // and calls enableExpose. With no stored phone no dialog appears and the
                        // switch stays off.
                        if (isExpire) {
                            String phoneTemp = SP.get().getString("com.mitera.directhires.DATA_PHONE_LAST");
                            if (!TextUtils.isEmpty(phoneTemp)) {
                                PhoneVerifyDialog verifyDialog = new PhoneVerifyDialog(SetPhoneExposeAct.this, phoneTemp);
                                verifyDialog.setListener(new PhoneVerifyDialog.OnCodeVerifiedListener() {
                                    @Override
                                    public void onVerified() {
                                        phoneSwitch.setCheckedWithoutCallBack(true);
                                        enableExpose();
                                    }
                                });
                                verifyDialog.show();
                            }
                            phoneSwitch.setCheckedWithoutCallBack(false);
                        } else {
                            // Not expired: the switch is already on from the user's toggle, so
                            // only the saved state and the phone row need updating.
                            enableExpose();
                        }
                    }
                } else if (response != null) {
                    // On this branch slot 0 is the RequestMessage built by the parser, so its text
                    // is shown.
                    T.ss(((RequestMessage) response[0]).message);
                    phoneSwitch.setCheckedWithoutCallBack(type == 0);
                }
                dismissProgressDialog();
            }
        });
    }
}
