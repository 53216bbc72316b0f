/*
 * Sets a password for the logged-in account from a new-password field and a confirmation field,
 * and is started from the tick icon in the title bar. It checks that the new password is 6 to 25
 * characters after trimming and that the two entries match, then posts it with an empty old
 * password. On success it tracks an event whose name depends on the user's role, stores the
 * "hasPassword" flag, hides the keyboard and closes. The activity's own onClick does nothing.
 */
package com.mitera.directhires.module.login.activity;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;

import com.mitera.directhires.R;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.base.Request;
import com.mitera.directhires.base.Request.RequestMessage;
import com.mitera.directhires.base.RequestCallback;
import com.mitera.directhires.common.pub.entity.ROLE;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.exception.MException;
import com.mitera.directhires.exception.EventTracker;
import com.monch.lbase.net.AutoLoginException;
import com.monch.lbase.net.Failed;
import com.monch.lbase.net.Params;
import com.monch.lbase.util.SP;
import com.monch.lbase.widget.T;

import org.json.JSONException;
import org.json.JSONObject;

public class SetPsdAct extends BaseActivity implements View.OnClickListener {

    private EditText newPasswordEdit,confirmPasswordEdit;

    private void initViews(){
        newPasswordEdit = findViewById(R.id.set_new_password_edit);
        confirmPasswordEdit = findViewById(R.id.set_confirm_password_edit);
    }

    /**
     * Validation stops at the first failure, so a 5-character password reports the length problem
     * even if the confirmation differs.
     */
    private void submitPassword(){
        String newPsd = newPasswordEdit.getText().toString().trim();
        String confirmPsd = confirmPasswordEdit.getText().toString().trim();
        if(newPsd.length()<6 || newPsd.length()>25){
            T.ss("密码长度6到25位");
            return;
        }
        if(!newPsd.equals(confirmPsd)){
            T.ss("确认密码不一致");
            return;
        }
        String url = ApiConfig.URL_SET_PASSWORD;
        Params params = new Params();
        params.put("oldPassword", "");
        params.put("newPassword",newPsd);
        showProgressDialog("正在设置密码");
        getHttpClient().post(url,Request.buildParams(url,params), new RequestCallback() {
            @Override
            protected void onComplete(Object... objects) {
                dismissProgressDialog();
                // Anything other than a two-slot array is reported as a failure to change the
                // password.
                if(objects == null || objects.length!=2){
                    T.ss("修改密码失败");
                    return;
                }
                RequestMessage msg = (RequestMessage) objects[0];
                // A parsed server message means the password was not set, and its text is shown as
                // it is.
                if(msg!=null){
                    T.ss(msg.message);
                }else{
                    if (UserSession.getRole() == ROLE.GEEK) {
                        EventTracker.track("F3_b_setting_setpassword",null,null);
                    } else {
                        EventTracker.track("F3_c_setting_setpassword",null,null);
                    }
                    T.ss("密码设置成功");
                    // Stored in shared preferences so that other screens can read that the account
                    // now has a password.
                    SP.get().putBoolean("hasPassword", true);
                    hideKeyboard(newPasswordEdit);
                    finish();
                }
            }

            @Override
            protected void onFaild(Failed error) {
                T.ss(error.error());
                dismissProgressDialog();
            }

            @Override
            protected Object[] onParseByChildThread(JSONObject response, String responseString) throws JSONException, AutoLoginException, MException {
                RequestMessage msg = Request.parseMessage(response);
                if(msg!=null){
                    return new Object[]{
                            msg, -1
                    };
                }
                return new Object[]{null, null};
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_set_password);
        // The tick icon's listener is the only path that calls submitPassword.
        initTitle("设置密码", true, null, R.mipmap.ic_ok, new OnClickListener() {
            @Override
            public void onClick(View v) {
                submitPassword();
            }
        }, 0, null, "", null);
        initViews();
    }

    @Override
    public void onClick(View v) {

    }
}
