/*
 * Lets a user reset a forgotten password by phone: it requests an SMS or voice verification code,
 * then submits the phone number, the new password and the code together. sendCode and
 * resetPassword share one pattern: the response is parsed on a worker thread into a two-slot
 * array, and onComplete on the UI side treats a null parsed message as success and a non-null one
 * as a server rejection. A successful code request starts a 60-second ResendCodeTimer, which sets
 * codeCountingDown until it finishes. Three text watchers keep the submit button enabled only
 * while all three fields look valid, and onDestroy cancels any running timer.
 */
package com.mitera.directhires.module.login.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.base.Request;
import com.mitera.directhires.base.Request.RequestMessage;
import com.mitera.directhires.base.RequestCallback;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.exception.EventTracker;
import com.mitera.directhires.module.login.dialog.CaptchaDialog;
import com.mitera.directhires.module.login.dialog.PhoneLoginPrompt;
import com.mitera.directhires.utils.ActionReporter;
import com.mitera.directhires.utils.ShakeHelper;
import com.monch.lbase.net.AutoLoginException;
import com.monch.lbase.net.Failed;
import com.monch.lbase.net.Params;
import com.monch.lbase.util.LText;
import com.monch.lbase.util.SP;
import com.monch.lbase.widget.T;

import org.json.JSONException;
import org.json.JSONObject;

public class ResetPsdAct extends BaseActivity implements View.OnClickListener {

    private String TAG = ResetPsdAct.class.getSimpleName();
    private ImageView backBtn;
    private TextView submitBtn;
    private TextView getCodeBtn,voiceCodeBtn;
    private EditText phoneEdit;
    private EditText codeEdit;
    private EditText passwordEdit;
    private ImageView clearPhoneBtn;
    private ImageView clearPasswordBtn;
    /**
     * Phone number passed in through the "tel" intent extra; empty when none is given.
     */
    private String tel = "";
    /**
     * At most one timer runs at a time: a new successful send cancels the old one before starting
     * another.
     */
    private ResendCodeTimer countDownTimer;
    /**
     * True from a successful code send until the timer finishes; the voice-code button checks it
     * to refuse a second request.
     */
    public boolean codeCountingDown = false;


    /**
     * Counts down the wait before another code may be requested, showing the seconds left on the
     * get-code button and restoring its label, colour and clickability at the end.
     */
    private class ResendCodeTimer extends CountDownTimer {
        public ResendCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 59500 ms left shows as "59s".
            getCodeBtn.setText(String.valueOf((millisUntilFinished / 1000)) + "s");
            getCodeBtn.setTextColor(Color.rgb(255, 81, 81));
        }

        @Override
        public void onFinish() {
            getCodeBtn.setText("获取验证码");
            getCodeBtn.setClickable(true);
            getCodeBtn.setTextColor(Color.rgb(74, 144, 226));
            codeCountingDown = false;
        }
    }

    /**
     * isVoice is 0 for an SMS code and 1 for a voice call, and it is sent as the "voice"
     * parameter. A captcha retry calls this again with the same value, so the same channel is used
     * after the captcha is passed.
     */
    private void sendCode(final int isVoice) {
        final String phone = phoneEdit.getText().toString().trim();
        // An empty number only shakes the field; a badly formatted one also shows a toast, and
        // neither sends a request.
        if (LText.empty(phone)) {
            ShakeHelper.shake(phoneEdit);
            return;
        }
        if (!LText.isMobile(phone)) {
            ShakeHelper.shakeAndToast(phoneEdit, "手机号码格式不对");
            return;
        }
        showProgressDialog("正在加载中");
        String url = ApiConfig.URL_SEND_PHONE_CODE;
        Params params = new Params();
        params.put("phone", phone);
        params.put("type", "1");
        params.put("voice", isVoice + "");
        getHttpClient().post(url, Request.buildParams(url, params), new RequestCallback() {
            @Override
            protected void onComplete(Object... objects) {
                dismissProgressDialog();
                // A null array comes from the parser when the response itself was null, and it is
                // reported as a failed request.
                if (objects == null || objects.length != 2) {
                    T.ss("请求失败");
                    return;
                }
                RequestMessage msg = (RequestMessage) objects[0];
                // A non-null message means the server did not send the code, and its code picks
                // the reaction: 1009 shows the text, 1007 opens AppealAct, 1047 asks for a
                // captcha, 1084 shows PhoneLoginPrompt, and any other code shows the text.
                if (msg != null) {
                    if (msg.code == 1009) {
                        T.ss(msg.message);
                    } else if (msg.code == 1007) {
                        startActivity(new Intent(ResetPsdAct.this, AppealAct.class));
                    } else if (msg.code == 1047) {
                        // A captcha has to be passed before the code is sent again
                        if (isVoice == 0) {
                            // The boolean passed to the dialog follows the channel: false for SMS
                            // here, true for voice below.
                            final CaptchaDialog captchaDialog = new CaptchaDialog(ResetPsdAct.this, phone, false);
                            captchaDialog.setCaptchaListener(new CaptchaDialog.CaptchaListener() {
                                @Override
                                public void onCaptchaPassed() {
                                    captchaDialog.dismiss();
                                    sendCode(0);
                                }
                            });
                            captchaDialog.show();
                        } else if (isVoice == 1) {
                            final CaptchaDialog captchaDialog = new CaptchaDialog(ResetPsdAct.this, phone, true);
                            captchaDialog.setCaptchaListener(new CaptchaDialog.CaptchaListener() {
                                @Override
                                public void onCaptchaPassed() {
                                    captchaDialog.dismiss();
                                    sendCode(1);
                                }
                            });
                            captchaDialog.show();
                        }
                    } else if (msg.code == 1084) {
                        new PhoneLoginPrompt().show(ResetPsdAct.this, "1", phone);
                    } else {
                        T.ss(msg.message);
                    }
                } else {
                    // No message means the code was sent, so the channel-specific notice is shown
                    // and the resend countdown starts.
                    if (isVoice == 0) {
                        T.ss("验证码通过短信告知，请注意查收");
                    } else if (isVoice == 1) {
                        T.ss("验证码通过电话告知，请注意接听");
                    }
                    getCodeBtn.setClickable(false);
                    // Cancelling the old timer first keeps two timers from writing to the button
                    // at once.
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        countDownTimer = null;
                    }
                    countDownTimer = new ResendCodeTimer(60 * 1000, 1000);
                    countDownTimer.start();
                    codeCountingDown = true;
                }
            }

            @Override
            protected void onFaild(Failed error) {
                T.ss(error.error());
                dismissProgressDialog();
            }

            @Override
            protected Object[] onParseByChildThread(JSONObject response, String responseString) throws JSONException, AutoLoginException {
                Object[] objects;
                if (response == null) return null;
                RequestMessage msg = Request.parseMessage(response);
                if (msg != null) {
                    objects = new Object[2];
                    objects[0] = msg;
                    objects[1] = -1;
                    return objects;
                } else {
                    objects = new Object[2];
                    objects[0] = null;
                    objects[1] = null;
                    return objects;
                }
            }
        });
    }

    /**
     * Prefills the phone from the last stored number and adds the watchers that gate the submit
     * button. The prefill comes before the watchers are added, so it does not run them; the later
     * prefill in onCreate does.
     */
    private void initViews() {
        clearPhoneBtn = findViewById(R.id.reset_cleap_btn);
        clearPhoneBtn.setOnClickListener(this);
        backBtn = findViewById(R.id.reset_back_btn);
        backBtn.setOnClickListener(this);

        phoneEdit = findViewById(R.id.reset_phone_edit);
        passwordEdit = findViewById(R.id.reset_password_edit);
        codeEdit = findViewById(R.id.reset_code_edit);

        getCodeBtn = findViewById(R.id.reset_get_code_btn);
        submitBtn = findViewById(R.id.reset_submit_btn);
        voiceCodeBtn = findViewById(R.id.reset_voice_getcode_btn);
        voiceCodeBtn.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        voiceCodeBtn.setOnClickListener(this);
        getCodeBtn.setOnClickListener(this);
        submitBtn.setOnClickListener(this);
        clearPasswordBtn = findViewById(R.id.rest_clear_password_btn);
        clearPasswordBtn.setOnClickListener(this);
        if(!TextUtils.isEmpty(SP.get().getString("com.mitera.directhires.DATA_PHONE_LAST"))){
            phoneEdit.setText(SP.get().getString("com.mitera.directhires.DATA_PHONE_LAST"));
            phoneEdit.setSelection(phoneEdit.getText().length());
        }
        passwordEdit.requestFocus();
        // Enabling and disabling the submit button is done by attaching this activity as its click
        // listener or removing it, and the background shows which state it is in.
        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String phone = "";
                if (s != null) {
                    phone = s.toString();
                }
                // Clearing the phone hides its clear button and disables submit at once, without
                // checking the other fields.
                if (TextUtils.isEmpty(phone)) {
                    clearPhoneBtn.setVisibility(View.GONE);
                    submitBtn.setBackgroundResource(R.drawable.bg_gray_circle_stroke);
                    submitBtn.setOnClickListener(null);
                    return;
                }
                // Submit is enabled only when the phone is a valid mobile number and both the
                // password and code fields are non-empty; each of the three watchers applies the
                // same test.
                if (LText.isMobile(phone) && !TextUtils.isEmpty(passwordEdit.getText().toString()) && !TextUtils.isEmpty(codeEdit.getText().toString())) {
                    submitBtn.setBackgroundResource(R.drawable.btn_green_bg);
                    submitBtn.setOnClickListener(ResetPsdAct.this);
                } else {
                    submitBtn.setBackgroundResource(R.drawable.bg_gray_circle_stroke);
                    submitBtn.setOnClickListener(null);
                }
                clearPhoneBtn.setVisibility(View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        passwordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String password = "";
                if (s != null) {
                    password = s.toString();
                }
                if (TextUtils.isEmpty(password)) {
                    clearPasswordBtn.setVisibility(View.GONE);
                    submitBtn.setBackgroundResource(R.drawable.bg_gray_circle_stroke);
                    submitBtn.setOnClickListener(null);
                    return;
                }
                if (LText.isMobile(phoneEdit.getText().toString()) && !TextUtils.isEmpty(passwordEdit.getText().toString()) && !TextUtils.isEmpty(codeEdit.getText().toString())) {
                    submitBtn.setBackgroundResource(R.drawable.btn_green_bg);
                    submitBtn.setOnClickListener(ResetPsdAct.this);
                } else {
                    submitBtn.setBackgroundResource(R.drawable.bg_gray_circle_stroke);
                    submitBtn.setOnClickListener(null);
                }
                clearPasswordBtn.setVisibility(View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Unlike the other two watchers, this one has no clear button to show or hide.
        codeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String vcode = "";
                if (s != null) {
                    vcode = s.toString();
                }
                if (TextUtils.isEmpty(vcode)) {
                    submitBtn.setBackgroundResource(R.drawable.bg_gray_circle_stroke);
                    submitBtn.setOnClickListener(null);
                    return;
                }
                if (LText.isMobile(phoneEdit.getText().toString()) && !TextUtils.isEmpty(passwordEdit.getText().toString()) && !TextUtils.isEmpty(codeEdit.getText().toString())) {
                    submitBtn.setBackgroundResource(R.drawable.btn_green_bg);
                    submitBtn.setOnClickListener(ResetPsdAct.this);
                } else {
                    submitBtn.setBackgroundResource(R.drawable.bg_gray_circle_stroke);
                    submitBtn.setOnClickListener(null);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Checks the fields in order (phone empty, phone format, password empty, password length, code
     * empty) and stops at the first problem, so only one error is shown per tap.
     */
    private void resetPassword() {
        final String phone = phoneEdit.getText().toString().trim();
        if (LText.empty(phone)) {
            ShakeHelper.shake(phoneEdit);
            T.ss("手机号不能为空");
            return;
        }
        if (!LText.isMobile(phone)) {
            ShakeHelper.shakeAndToast(phoneEdit, "手机号码格式不对");
            return;
        }
        final String password = passwordEdit.getText().toString().trim();
        if (LText.empty(password)) {
            ShakeHelper.shake(passwordEdit);
            T.ss("请输入新密码");
            return;
        }
        // The length is taken after trimming, so 5 characters fail, 6 to 25 pass and 26 fail.
        if (password.length() < 6 || password.length() > 25) {
            ShakeHelper.shakeAndToast(passwordEdit, "请输入6至25位的密码");
            return;
        }
        String code = codeEdit.getText().toString().trim();
        if (LText.empty(code)) {
            ShakeHelper.shake(codeEdit);
            T.ss("验证码不能为空");
            return;
        }
        showProgressDialog("正在请求");
        String url = ApiConfig.URL_RESET_PASSWORD;
        Params params = new Params();
        params.put("account", phone);
        params.put("password", password);
        params.put("phoneCode", code);
        getHttpClient().post(url, Request.buildParams(url, params), new RequestCallback() {
            @Override
            protected void onComplete(Object... objects) {
                dismissProgressDialog();
                if (objects == null || objects.length != 2) {
                    T.ss("请求失败");
                    return;
                }
                RequestMessage msg = (RequestMessage) objects[0];
                // Each outcome reports the same action with a final flag: "0" for a rejection or
                // network failure, "1" for success.
                if (msg != null) {
                    ActionReporter.postActionWithFourParams("password_reset_button_click","password_reset",phoneEdit.getText().toString().trim(),codeEdit.getText().toString().trim(),"0");
                    // Code 1017 gets its own wrong-code message telling the user to request a new
                    // one; any other rejection shows the server's text.
                    if (msg.code != 1017) {
                        T.ss(msg.message);
                    } else {
                        T.ss("验证码错误，请重新发送");
                    }
                } else {
                    ActionReporter.postActionWithFourParams("password_reset_button_click","password_reset",phoneEdit.getText().toString().trim(),codeEdit.getText().toString().trim(),"1");
                    T.ss("新密码设置成功");
                    // Closing the screen only on success leaves the fields filled after a
                    // rejection so the user can correct them.
                    finish();
                }
            }

            @Override
            protected void onFaild(Failed error) {
                T.ss(error.error());
                dismissProgressDialog();
                ActionReporter.postActionWithFourParams("password_reset_button_click","password_reset",phoneEdit.getText().toString().trim(),codeEdit.getText().toString().trim(),"0");
            }

            @Override
            protected Object[] onParseByChildThread(JSONObject response, String responseString) throws JSONException, AutoLoginException {
                Object[] objects;
                if (response == null) return null;
                RequestMessage msg = Request.parseMessage(response);
                if (msg != null) {
                    objects = new Object[2];
                    objects[0] = msg;
                    objects[1] = -1;
                    return objects;
                } else {
                    objects = new Object[2];
                    objects[0] = null;
                    objects[1] = null;
                    return objects;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.reset_back_btn:
                this.onBackPressed();
                break;
            case R.id.reset_cleap_btn:
                phoneEdit.getText().clear();
                break;
            case R.id.rest_clear_password_btn:
                passwordEdit.getText().clear();
                break;
            case R.id.reset_submit_btn:
                EventTracker.track("Reg_password_find",null,null);
                resetPassword();
                break;
            // Only the voice button checks codeCountingDown here; the SMS button is made
            // unclickable while the timer runs.
            case R.id.reset_voice_getcode_btn:
                if(codeCountingDown){
                    T.ss("请勿频繁获取验证码");
                }else{
                    ActionReporter.postActionWithTwoParams("password_reset_voice_click", "password_reset",phoneEdit.getText().toString().trim());
                    sendCode(1);
                }
                break;
            case R.id.reset_get_code_btn:
                ActionReporter.postActionWithTwoParams("password_reset_getmess_click", "password_reset",phoneEdit.getText().toString().trim());
                sendCode(0);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_reset_password);

        // Read before initViews so it can override the stored last number below.
        tel = getIntent().getStringExtra("tel");

        initViews();
        if (!TextUtils.isEmpty(tel)) {
            // Setting the text after initViews runs the phone watcher, which updates the clear
            // button and the submit state.
            phoneEdit.setText(tel);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from touching this screen's views after it is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }
}
