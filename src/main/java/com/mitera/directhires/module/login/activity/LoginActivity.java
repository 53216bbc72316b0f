/*
 * Phone-and-password login screen. onCreate finds the views and adds two text watchers. These keep
 * the login button grey and without a click listener until the phone field holds a valid mobile
 * number and the password is non-empty. It then prefills the phone from the intent or from the
 * last saved value. A tap on the enabled button, or the keyboard's done key, runs attemptLogin,
 * which validates locally, posts the credentials, parses and stores the result off the main
 * thread, then hands the LoginRes to UserSession. onClick is the one handler for every clickable
 * view, whether it was attached by hand or through the view binder.
 */
package com.mitera.directhires.module.login.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mitera.directhires.R;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.base.Request;
import com.mitera.directhires.base.RequestCallback;
import com.mitera.directhires.common.launcher.ActivityLauncher;
import com.mitera.directhires.common.pub.AvatarLoader;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.module.login.dialog.PhoneLoginPrompt;
import com.mitera.directhires.module.login.entity.LoginRes;
import com.mitera.directhires.module.web.WebViewAgreeActivity;
import com.mitera.directhires.utils.ActionReporter;
import com.mitera.directhires.utils.ShakeHelper;
import com.mitera.directhires.utils.GsonHolder;
import com.monch.lbase.net.AutoLoginException;
import com.monch.lbase.net.Failed;
import com.monch.lbase.net.Params;
import com.monch.lbase.util.LText;
import com.monch.lbase.util.SP;
import com.monch.lbase.widget.T;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录界面
 * Login Activity
 */

public class LoginActivity extends BaseActivity implements View.OnClickListener{


    private EditText phoneInput;
    private EditText passwordInput;

    private ImageView clearPhoneButton;
    private ImageView clearPasswordButton;
    private TextView loginButton;

    /**
     * onCreate overwrites this with the intent extra, which may be null; the prefill check uses
     * TextUtils.isEmpty, so null and empty both fall through to the saved number.
     */
    private String telFromIntent = "";




    /**
     * 点击当前焦点控件以外的区域时，隐藏键盘
     */

    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Acts only when the finger lifts: if the touch lies outside the focused view, the
        // keyboard is hidden, and the event is still passed on so the tapped view receives it.
        if(ev.getAction() == MotionEvent.ACTION_UP){
            View v = getCurrentFocus();

            if(AvatarLoader.isTouchOutsideView(v, ev)){
                ActivityLauncher.hideKeyboard(this, v);
            }
        }

        return super.dispatchTouchEvent(ev);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_login);
        ButterKnife.bind(this);

        telFromIntent = getIntent().getStringExtra("tel");


        clearPhoneButton = findViewById(R.id.clear_phone_iv);
        passwordInput = findViewById(R.id.pass_word_et);
        phoneInput = findViewById(R.id.phone_number_et);
        // Runs before any watcher is added, so no watcher fires here and the button keeps its
        // initial state.
        phoneInput.setText(null);
        loginButton = findViewById(R.id.login_tv);


        // The clear buttons and forget-password always use this activity as listener, while the
        // login button gets it only from the watchers below.
        clearPhoneButton.setOnClickListener(this);
        clearPasswordButton = findViewById(R.id.clear_password_iv);
        clearPasswordButton.setOnClickListener(this);

        TextView mForgetPassword = findViewById(R.id.forget_password);
        mForgetPassword.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        mForgetPassword.setOnClickListener(this);

        phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                String phone = "";
                if(s != null){
                    phone = s.toString();
                }
            //手机号码为空
                if (TextUtils.isEmpty(phone)) {
                    //隐藏X 按钮
                    clearPhoneButton.setVisibility(View.GONE);

                    //输入手机号码和密码没有填完全的时候，登录按钮显示灰色
                    loginButton.setBackgroundResource(R.drawable.bg_shape_30_ccc_0);
                    // Clearing the listener makes taps on the grey button do nothing, rather than
                    // running attemptLogin.
                    loginButton.setOnClickListener(null);

                }else {
                    //不是手机号码或者密码为空的时候，登录按钮显示灰色
                    if (!LText.isMobile(phone)|| TextUtils.isEmpty(passwordInput.getText().toString())){
                        //输入手机号码和密码没有填完全的时候，登录按钮显示灰色
                        loginButton.setBackgroundResource(R.drawable.bg_shape_30_ccc_0);
                        loginButton.setOnClickListener(null);
                    }else {
                        // 如果是手机号码并且密码不为空的时候，登录按钮显示蓝色
                        loginButton.setBackgroundResource(R.drawable.bg_shape_30_blue_0);
                        //可以点击登录按钮
                        loginButton.setOnClickListener(LoginActivity.this);
                    }
                    //输入不为空时显示X 按钮
                    clearPhoneButton.setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        passwordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                String password = "";
                if(s != null){
                    password = s.toString();
                }
                if (TextUtils.isEmpty(password)) {

                    clearPasswordButton.setVisibility(View.GONE);

                    //输入手机号码和密码没有填完全的时候，登录按钮显示灰色
                    loginButton.setBackgroundResource(R.drawable.bg_shape_30_ccc_0);
                    loginButton.setOnClickListener(null);

                }else{

                    // Mirrors the phone watcher: with a non-empty password, the button is enabled
                    // only if the current phone text is a valid mobile number.
                    String phone = phoneInput.getText().toString();
                    //输入的不是手机号码的时候
                    if (!LText.isMobile(phone)){
                        //输入手机号码和密码没有填完全的时候，登录按钮显示灰色
                        loginButton.setBackgroundResource(R.drawable.bg_shape_30_ccc_0);
                        loginButton.setOnClickListener(null);
                    }else {
                        loginButton.setBackgroundResource(R.drawable.bg_shape_30_blue_0);
                        loginButton.setOnClickListener(LoginActivity.this);
                    }
                    clearPasswordButton.setVisibility(View.VISIBLE);

                }
            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //记住上一次填写的手机号
        String lastPhone = SP.get().getString("com.mitera.directhires.DATA_PHONE_LAST");
        // A number from the intent takes precedence over the saved one. setText fires the phone
        // watcher, which shows the clear button, and the cursor is put at the end before focus
        // moves to the password.
        phoneInput.requestFocus();
        if (!TextUtils.isEmpty(telFromIntent)) {
            phoneInput.setText(telFromIntent);
            phoneInput.setSelection(telFromIntent.length());
            passwordInput.requestFocus();
        } else if (!TextUtils.isEmpty(lastPhone)) {
            phoneInput.setText(lastPhone);
            phoneInput.setSelection(lastPhone.length());
            passwordInput.requestFocus();
        }

        //设置键盘 done 键监听
        passwordInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The done key hides the keyboard and calls attemptLogin even while the button is
                // grey, so attemptLogin's own checks are what stop incomplete input; returning
                // true consumes the action.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    //隐藏键盘
                    ActivityLauncher.hideKeyboard(LoginActivity.this, v);
                    attemptLogin();
                    return true;
                }
                return false;
            }
        });

    }

    //  登录操作
    private void attemptLogin() {

        // Both values are trimmed. The checks run in order, and the first that fails shakes its
        // field and returns before any request is sent.
        String phone = phoneInput.getText().toString().trim();
        String password = passwordInput.getText().toString().trim();

        //验证手机号码是否为空
        if (LText.empty(phone)) {
            ShakeHelper.shake(phoneInput);
            T.ss("手机号不能为空");
            return;
        }

        //验证手机号码是校验格式
        if (!LText.isMobile(phone)) {
            ShakeHelper.shakeAndToast(phoneInput, "手机号码格式不对");
            return;
        }

        //验证登录密码是否为空
        if (LText.empty(password)) {
            ShakeHelper.shake(passwordInput);
            T.ss("密码不能为空");
            return;
        }

        // 登录密码有效位数6-25
        if (password.length() < 6 || password.length() > 25) {
            ShakeHelper.shakeAndToast(passwordInput, "请输入6至25位的密码");
            return;
        }

        //显示ProgressDialog
        showProgressDialog("正在登录");
        //获取登录取得账号密码
        String url = ApiConfig.URL_ACCOUNT_LOGIN;
        Params params = new Params();
        params.put("account", phone);
        params.put("password", password);

        //发送认证网络请求
        getHttpClient().post(url, Request.buildParams(url, params), new RequestCallback() {
            @Override
            protected void onComplete(Object... data) {

                if (data == null) {
                    LoginActivity.this.dismissProgressDialog();
                    T.ss("登录失败");
                    return;
                }

                final LoginRes res = (LoginRes) data[0];
                // The result goes to UserSession together with the activity's intent extras.
                // onFinished closes the dialog, and showLoginPrompt opens PhoneLoginPrompt for the
                // typed phone with the value "1".
                UserSession.handleLoginResult(LoginActivity.this, res , new UserSession.LoginCallback() {

                    public void onFinished() {
                        LoginActivity.this.dismissProgressDialog();
                    }
                    protected void showLoginPrompt() {
                        final String registfrom = "1";
                        PhoneLoginPrompt dasPrompt = new PhoneLoginPrompt();
                        dasPrompt.setOnDialogDismissListener(new PhoneLoginPrompt.OnDialogDismissListener() {
                            @Override
                            public void onDismiss() {

                                // When the prompt is dismissed, the login is retried by clicking
                                // the button; performClick reaches attemptLogin only if the
                                // watchers left the listener set.
                                if(loginButton != null){
                                    loginButton.performClick();
                                }

                            }
                        });
                        dasPrompt.show(LoginActivity.this, registfrom, phone);
                    }
                }, getIntent().getExtras());


                // Reports the outcome of the click: "1" for code 0 and "0" for every other code.
                // The failure callback below also reports "0".
                if (0 == res.code) {

                    ActionReporter.postActionWithThreeParamsNoLog("login_buttion_click", "", phone, "1");

                } else if (1007 == res.code){

                    ActionReporter.postActionWithThreeParamsNoLog("login_buttion_click", "", phone, "0");

                } else {

                    ActionReporter.postActionWithThreeParamsNoLog("login_buttion_click", "", phone, "0");

                }
            }

            @Override
            protected void onFaild(Failed failed) {
                // Shows the error text from the failure, then closes the dialog.
                T.ss(failed.error());
                LoginActivity.this.dismissProgressDialog();

                ActionReporter.postActionWithThreeParamsNoLog("login_buttion_click", "", phone, "0");

            }

            @Override
            protected Object[] onParseByChildThread(JSONObject response, String data) throws JSONException, AutoLoginException {


                // Returns null when the response or the parsed body is missing.
                if (response == null) return null;

                // parseMessage receives the whole response before the data string is deserialized
                // with Gson.
                Request.parseMessage(response);


                final LoginRes res = GsonHolder.getGson().fromJson(data, LoginRes.class);
                if (res == null) {
                    return null;
                }
                // Non-zero codes are returned without being saved, so onComplete can still pass
                // them on and report them.
                if (res.code != 0) {
                    return new Object[]{res};
                }

                // If the server gives no account, the trimmed phone that was typed is used
                // instead.
                if (TextUtils.isEmpty(res.account)) {
                    res.account = phone;
                }
                res.hasPassword = true;

                // Storing happens here, before the result is returned, so user and login info are
                // already saved when onComplete passes the result to UserSession.
                UserSession.saveUserInfo(res);
                UserSession.saveLoginInfo(res);

                return new Object[]{res};
            }
        });

    }


    @OnClick({R.id.back_img})
    public void onClick(View v) {

           // Dispatches on the view id, and each branch returns, so one tap runs at most one
           // action.
           int id = v.getId();
           if (id == R.id.clear_phone_iv) {

               //清除手机号码
               phoneInput.getText().clear();
               return;
           }
           //忘记密码

           if (id == R.id.forget_password) {
               final String phone = phoneInput.getText().toString().trim();
               ActionReporter.postActionWithTwoParams("login_passport_forget", "login", phone);
               Intent mintent = new Intent(LoginActivity.this, ResetPsdAct.class);
               // The phone is passed to ResetPsdAct only if it is a valid mobile number; otherwise
               // the intent carries no tel extra.
               if (LText.isMobile(phone)) {
                   mintent.putExtra("tel", phone);
               }
               startActivity(mintent);
               return;
           }

           if (id == R.id.back_img) {
               onBackPressed();
               return;
           }

           //注册协议
           if (id == R.id.regist_protocol_tv) {
               Intent webintent = new Intent(this, WebViewAgreeActivity.class);
               webintent.putExtra("TITLE", "用户注册协议");
               // The agreement page URL is the web host followed by a fixed path.
               webintent.putExtra("URL", ApiConfig.getWebHost() + "home/wap/help");
               startActivity(webintent);
               return;
           }

           //清除密码
           if (id == R.id.clear_password_iv) {
               passwordInput.getText().clear();
               return;
           }

           //登录
           if (id == R.id.login_tv) {
               // This branch is reached only while the watchers have left this listener on the
               // login button.
               attemptLogin();
           }
    }


}
