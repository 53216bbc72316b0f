/*
 * Lets a boss-side user turn phone visibility on or off. The switch starts from the cached login
 * user's userBoss.isPhoneOpen, and each toggle sends a GET to the phone-visibility URL with type 1
 * and a status of 1 or 0. When the reply counts as success, the same cached user object is updated
 * and saved, and a toast is shown.
 */
package com.mitera.directhires.module.my.activity;

import android.os.Bundle;
import android.widget.CompoundButton;

import com.mitera.directhires.R;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.base.Request;
import com.mitera.directhires.base.Request.RequestMessage;
import com.mitera.directhires.base.RequestCallback;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.exception.EventTracker;
import com.mitera.directhires.module.login.entity.UserBean;
import com.mitera.directhires.views.MSwitchButton;
import com.monch.lbase.net.AutoLoginException;
import com.monch.lbase.net.Failed;
import com.monch.lbase.net.Params;
import com.monch.lbase.widget.T;

import org.json.JSONException;
import org.json.JSONObject;

public class SetPhoneSeeAct extends BaseActivity {

    private MSwitchButton phoneSwitch;
    /**
     * Read once in onCreate and used by both request callbacks, so their updates go to this object
     * and are saved from it.
     */
    private UserBean loginUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loginUser = UserBean.getLoginUser(UserSession.getUid());
        setContentView(R.layout.act_set_phone_see);
        initTitle("电话可见设置", true);
        phoneSwitch = findViewById(R.id.switcher_messaged);
        // Without a user or its boss part the listener is never attached, so toggling changes only
        // the view and sends no request.
        if (loginUser == null || loginUser.userBoss == null) {
            return;
        }

        if (loginUser != null && loginUser.userBoss != null) {
            // The initial state is set before the listener is attached, so this setChecked posts
            // no request.
            if (loginUser.userBoss.isPhoneOpen) {
                phoneSwitch.setChecked(true);
            } else {
                phoneSwitch.setChecked(false);
            }
            phoneSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView,
                                             boolean isChecked) {
                    // Checked sends status 1 through openPhoneVisibility, and unchecked sends
                    // status 0 through closePhoneVisibility.
                    if (isChecked) {
                        EventTracker.track("F3_b_permission_setting_close", null, null);
                        openPhoneVisibility();
                    } else {
                        EventTracker.track("F3_b_permission_setting_open", null, null);
                        closePhoneVisibility();
                    }
                }
            });
        } else {
            T.ss("身份错误");
        }
    }

    /**
     * Follows the same flow as closePhoneVisibility; the two differ only in the status value, the
     * stored flag and the toast texts.
     */
    private void openPhoneVisibility() {
        String url = ApiConfig.URL_PHONE_VISIBLE_UPDATE;
        Params params = new Params();
        params.put("type", "1");
        params.put("status", "1");
        getHttpClient().get(url, Request.buildParams(url, params), new RequestCallback() {
            @Override
            protected Object[] onParseByChildThread(JSONObject response, String rawData) throws JSONException, AutoLoginException {
                if (response == null)
                    return null;
                RequestMessage message = Request.parseMessage(response);
                if (message != null) {
                    // Any non-null reply yields two slots, with slot 0 holding the server message
                    // or null; onComplete never reads the second value.
                    return new Object[]{message, -1};
                } else {
                    return new Object[]{message, 1};
                }
            }

            @Override
            protected void onFaild(Failed failed) {
                T.ss(failed.error());
                dismissProgressDialog();
            }

            @Override
            protected void onComplete(Object... response) {
                dismissProgressDialog();
                // Because the parser gives two slots for any non-null reply, this branch is taken
                // when the reply itself was null.
                if (response == null || response.length != 2) {
                    T.ss("设置失败");
                    return;
                }
                // Only a success changes anything: the switch, isPhoneOpen and the saved user.
                // Otherwise nothing here runs, and the switch keeps the position the user gave it.
                if (Request.isSuccess((RequestMessage) response[0])) {
                    if (loginUser == null || loginUser.userBoss == null) {
                        T.ss("身份错误");
                        return;
                    }
                    phoneSwitch.setChecked(true);
                    loginUser.userBoss.isPhoneOpen = true;
                    loginUser.save();
                    T.ss("设置成功");
                }
                dismissProgressDialog();
            }
        });
    }

    private void closePhoneVisibility() {
        String url = ApiConfig.URL_PHONE_VISIBLE_UPDATE;
        Params params = new Params();
        params.put("type", "1");
        params.put("status", "0");
        getHttpClient().get(url, Request.buildParams(url, params), new RequestCallback() {
            @Override
            protected Object[] onParseByChildThread(JSONObject response, String rawData) throws JSONException, AutoLoginException {
                if (response == null)
                    return null;
                RequestMessage message = Request.parseMessage(response);
                if (message != null) {
                    return new Object[]{message, -1};
                } else {
                    return new Object[]{message, 1};
                }
            }

            @Override
            protected void onFaild(Failed failed) {
                T.ss(failed.error());
                dismissProgressDialog();
            }

            @Override
            protected void onComplete(Object... response) {
                dismissProgressDialog();
                if (response == null || response.length != 2) {
                    T.ss("操作失败");
                    return;
                }

                // Same rule as the open path, with isPhoneOpen set to false.
                if (Request.isSuccess((RequestMessage) response[0])) {
                    if (loginUser == null || loginUser.userBoss == null) {
                        T.ss("身份错误");
                        return;
                    }
                    phoneSwitch.setChecked(false);
                    loginUser.userBoss.isPhoneOpen = false;
                    loginUser.save();
                    T.ss("操作成功");
                }
                dismissProgressDialog();
            }
        });
    }
}
