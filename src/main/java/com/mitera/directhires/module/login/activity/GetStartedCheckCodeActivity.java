/*
 * Drives the verification-code login screen for a phone number passed in the launching intent.
 * onCreate reads the number, wires the views and starts a 60-second countdown. While isCounting is
 * true, the resend and voice links only show a toast; once it ends they call requestCode, which
 * asks the server to send a code by SMS (voice 0) or phone call (voice 1) and restarts the
 * countdown on success. A code reaches loginWithCode when PasswordInputEdt reports complete input,
 * and an incoming SMS matched against codePattern is written into that same input. Server error
 * codes lead to a toast, the appeal screen, a captcha retry or a prompt that replays the last
 * resend click.
 */
package com.mitera.directhires.module.login.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.telephony.SmsMessage;
import android.text.Html;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mitera.directhires.R;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.base.Request;
import com.mitera.directhires.base.RequestCallback;
import com.mitera.directhires.common.launcher.ActivityLauncher;
import com.mitera.directhires.common.pub.AvatarLoader;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.exception.MException;
import com.mitera.directhires.module.login.dialog.CaptchaDialog;
import com.mitera.directhires.module.login.dialog.PhoneLoginPrompt;
import com.mitera.directhires.module.login.entity.LoginRes;
import com.mitera.directhires.module.web.WebViewAgreeActivity;
import com.mitera.directhires.utils.ActionReporter;
import com.mitera.directhires.utils.GsonHolder;
import com.mitera.directhires.views.PasswordInputEdt;
import com.monch.lbase.net.AutoLoginException;
import com.monch.lbase.net.Failed;
import com.monch.lbase.net.Params;
import com.monch.lbase.util.LText;
import com.monch.lbase.widget.T;

import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取验证码界面
 */
public class GetStartedCheckCodeActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Created and registered in onCreate and unregistered in onDestroy, so it only listens while
     * this activity exists.
     */
    private BroadcastReceiver smsReceiver; // 短信监听器
    private IntentFilter smsFilter;

    private TextView phoneText;
    private ImageView closeIcon;
    private TextView loginText;
    private PasswordInputEdt codeInput;
    private TextView countdownText;
    private ImageView resendIcon;
    private TextView resendText;
    private TextView voiceText;

    /**
     * Holds the running countdown so requestCode can cancel it before starting a new one; it is
     * null between a cancel and the next startCountdown.
     */
    private CodeCountDownTimer countDownTimer;  // 验证码倒计时器
    /**
     * Set by startCountdown and cleared only by the timer's onFinish; onClick refuses resend and
     * voice requests while it is true.
     */
    public boolean isCounting = false; // 是否正在倒计时
    /**
     * Read from the "phone" extra; requestCode, loginWithCode and the password-login click all
     * call trim() on it, so the extra must be present.
     */
    private String phone;

    /**
     * Used by extractCode with find(), so it matches the first run of 4 to 6 digits anywhere in
     * the text, not the whole text.
     */
    private String codePattern = "\\d{4,6}"; // 4~6位数字
    /**
     * The resend or voice view last clicked; the prompt for code 1084 clicks it again when
     * dismissed. It stays null until one of them is clicked.
     */
    View lastClickedView;

    /**
     * extras must carry the phone number under "phone", since readPhoneExtra takes it from there
     * and later code trims it; null extras start the screen without it.
     */
    public static void start(Activity activity, Bundle extras) {
        Intent intent = new Intent(activity, GetStartedCheckCodeActivity.class);
        if (null != extras) {
            intent.putExtras(extras);
        }
        activity.startActivity(intent);
    }

    // 尝试提取验证码
    private String extractCode(String sms) {
        // Null or empty text gives null; otherwise the first 4–6 digit run wins. For "Code 123456,
        // valid 5 min" it returns "123456", for "12345678" the greedy match stops at six digits
        // and returns "123456", and for "123" nothing matches and null comes back.
        if (TextUtils.isEmpty(sms)) {
            return null;
        }
        Pattern pattern = Pattern.compile(codePattern);
        Matcher matcher = pattern.matcher(sms);
        if (matcher.find()) {
            return matcher.group();
        }
        return null;
    }

    // 请求验证码
    private void requestCode(final int voice) {
        // Shadows the field with a trimmed copy, which the captcha dialog and login prompt below
        // also receive.
        final String phone = this.phone.trim();

        // 1.提交请求
        showProgressDialog("正在加载中");
        final String url = ApiConfig.SEND_CODE_URL;
        Params params = new Params();
        params.put("phone", phone);
        params.put("type", "2");
        // voice 0 asks for an SMS and voice 1 for a phone call, matching the two success toasts
        // below.
        params.put("voice", "" + voice);
        getHttpClient().post(url, Request.buildParams(url, params), new RequestCallback() {
            @Override
            protected Object[] onParseByChildThread(JSONObject json, String rawResult) throws JSONException, AutoLoginException {
                // A null JSON body becomes a null result, which onComplete reports as a failed
                // request.
                if (json == null) {
                    return null;
                }

                // A non-null message is treated as a server error and passed on with a filler
                // second slot; [null, null] is the success case. Both arrays have length 2, which
                // onComplete checks.
                Request.RequestMessage message = Request.parseMessage(json);
                if (message != null) {
                    return new Object[]{message, -1};
                }
                return new Object[]{null, null};
            }

            @Override
            protected void onComplete(Object... ret) {
                dismissProgressDialog();

                // 2.解析结果
                if (ret == null || ret.length != 2) {
                    T.ss("请求失败");
                } else {
                    final Request.RequestMessage message = (Request.RequestMessage) ret[0];
                    if (message != null) {
                        // Code 1006 shows the server text as a long toast; the other listed codes
                        // each get their own handling, and any unlisted code gets a short toast.
                        if (message.code == 1006) {
                            T.sl(message.message);
                        } else if (message.code == 1007) {
                            Intent appealIntent = new Intent(GetStartedCheckCodeActivity.this,
                                    AppealAct.class);
                            startActivity(appealIntent);
                        } else if (message.code == 1047) {
                            // The captcha dialog's last argument follows the channel (false for
                            // SMS, true for voice), and passing the captcha repeats the request on
                            // that same channel.
                            if (voice == 0) {
                                final CaptchaDialog dialog = new CaptchaDialog(GetStartedCheckCodeActivity.this, phone, false);
                                dialog.setCaptchaListener(new CaptchaDialog.CaptchaListener() {
                                    @Override
                                    public void onCaptchaPassed() {
                                        dialog.dismiss();

                                        // Runs the SMS request again after the captcha; the new
                                        // call shows its own progress dialog.
                                        requestCode(0);
                                    }
                                });
                                dialog.show();

                            } else if (voice == 1) {
                                final CaptchaDialog dialog = new CaptchaDialog(GetStartedCheckCodeActivity.this, phone, true);
                                dialog.setCaptchaListener(new CaptchaDialog.CaptchaListener() {
                                    @Override
                                    public void onCaptchaPassed() {
                                        dialog.dismiss();

                                        requestCode(1);
                                    }
                                });
                                dialog.show();
                            }
                        } else if (message.code == 1084) {
                            // On dismiss the prompt replays the user's last resend or voice click,
                            // which goes back through onClick and so still respects isCounting.
                            PhoneLoginPrompt prompt = new PhoneLoginPrompt();
                            prompt.setOnDialogDismissListener(new PhoneLoginPrompt.OnDialogDismissListener() {
                                @Override
                                public void onDismiss() {
                                    if (lastClickedView != null) {
                                        lastClickedView.performClick();
                                    }
                                }
                            });

                            prompt.show(GetStartedCheckCodeActivity.this, "1", phone);
                        } else {
                            T.ss(message.message);
                        }

                    } else {
                        // Success path: confirm the channel, then replace any running countdown
                        // with a fresh 60-second one.
                        if (voice == 0) {
                            T.ss("验证码通过短信告知，请注意查收");
                        } else if (voice == 1) {
                            T.ss("验证码通过电话告知，请注意接听");
                        }

                        // Cancelling first keeps two timers from updating the same views and from
                        // both changing isCounting.
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                            countDownTimer = null;
                        }
                        startCountdown();
                    }
                }
            }

            @Override
            protected void onFaild(Failed failed) {
                // A network failure shows the error text but leaves the countdown untouched.
                if (failed != null) {
                    T.ss(failed.error());
                }

                dismissProgressDialog();
            }
        });
    }

    // 根据验证码登录
    private void loginWithCode(final String code) {
        final String phone = this.phone.trim();

        // 1.提交请求
        showProgressDialog("正在登录");
        final String url = ApiConfig.LOGIN_BY_CODE_URL;
        Params params = new Params();
        params.put("account", phone);
        params.put("phoneCode", code);// 验证码
        getHttpClient().post(url, Request.buildParams(url, params), new RequestCallback() {
            @Override
            protected Object[] onParseByChildThread(JSONObject json, String rawResult) throws JSONException, AutoLoginException, MException {
                // The return value is not used; the body is parsed again from the raw text as
                // LoginRes.
                Request.parseMessage(json);
                LoginRes res = GsonHolder.getGson().fromJson(rawResult, LoginRes.class);
                if (res == null) {
                    return null;
                }
                // Non-zero codes are handed on without saving anything, so session data is written
                // only for code 0.
                if (res.code != 0) {
                    return new Object[]{res};
                }

                // 保存登录信息
                UserSession.saveLoginInfo(res);
                UserSession.saveUserInfo(res);
                return new Object[]{res};
            }

            @Override
            protected void onComplete(Object... ret) {

                // 2.解析结果
                if (ret == null) {
                    // Only a null LoginRes reaches this branch, and handleLoginResult is not
                    // called, so the progress dialog is closed here.
                    dismissProgressDialog();

                    T.ss("登录失败");
                    return;
                }
                final LoginRes res = (LoginRes) ret[0];
                final String loginType = res.loginType;
                // Every non-null result, error codes included, goes to
                // UserSession.handleLoginResult with the original intent extras; the progress
                // dialog stays up until its onFinished callback.
                UserSession.handleLoginResult(GetStartedCheckCodeActivity.this, res, new UserSession.LoginCallback() {
                    @Override
                    public void onFinished() {
                        dismissProgressDialog();
                    }
                }, getIntent().getExtras()
                );

                // Both "login" and "register" report "1"; any other loginType reports "0" only
                // when code is non-zero.
                if ("login".equals(loginType)) {
                    ActionReporter.postActionWithFourParams("login_code_succ", "login", phone, "", "1");
                } else if ("register".equals(loginType)) {
                    ActionReporter.postActionWithFourParams("login_code_succ", "login", phone, "", "1");
                } else {
                    if (res.code != 0) {
                        ActionReporter.postActionWithFourParams("login_code_succ", "login", phone, "", "0");
                        // Clears the wrong code and, 300 ms later on a java.util.Timer thread,
                        // puts focus back on the input for another try.
                        if (codeInput != null) {
                            codeInput.clearInput(); // 清空输入框
                        }

                        // 延时获取焦点
                        new Timer().schedule(new TimerTask() {
                            @Override
                            public void run() {
                                if (codeInput != null) {
                                    codeInput.focusInput(); // 获取焦点
                                }
                            }
                        }, 300);
                    }
                }
            }

            @Override
            protected void onFaild(Failed failed) {
                // A transport failure reports "0" and leaves the entered code in the input.
                dismissProgressDialog();

                ActionReporter.postActionWithFourParams("login_code_succ", "login", phone, "", "0");
                T.ss("网络请求失败，请检查网络后重试");
            }
        });
    }

    // 验证码的倒计时器
    private class CodeCountDownTimer extends CountDownTimer {
        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * When time runs out the countdown text is hidden and the resend controls appear; clearing
         * isCounting here is what re-enables resend and voice in onClick.
         */
        @Override
        public void onFinish() {
            countdownText.setVisibility(View.GONE);
            resendIcon.setVisibility(View.VISIBLE);
            resendText.setVisibility(View.VISIBLE);
            isCounting = false;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            countdownText.setVisibility(View.VISIBLE);
            // Shows whole seconds left: with 59,400 ms remaining, 59400 / 1000 = 59, so the text
            // reads "59s" followed by the wait message.
            countdownText.setText(Html.fromHtml("<font color=#ff5151>" + (millisUntilFinished / 1000) + "s</font><font color=#a3a3a3>以后可以重新发送</font>"));

            resendIcon.setVisibility(View.GONE);
            resendText.setVisibility(View.GONE);
        }
    }

    // 开始倒计时
    private void startCountdown() {
        // 60,000 ms with 1,000 ms ticks; isCounting is set right after start, so clicks during the
        // countdown are refused.
        countDownTimer = new CodeCountDownTimer(60 * 1000, 1000);
        countDownTimer.start();
        isCounting = true;
    }

    // 读取手机号数据
    private void readPhoneExtra() {
        Intent intent = getIntent();
        if (intent != null) {
            // Leaves phone null if the extra is missing.
            phone = intent.getStringExtra("phone");
        }
    }

    // 初始化视图
    private void initViews() {
        // 电话号码文本
        phoneText = findViewById(R.id.phone_text);
        // Relies on readPhoneExtra having run first in onCreate.
        phoneText.setText(phone);

        // 关闭图标
        closeIcon = findViewById(R.id.close_icon);
        closeIcon.setOnClickListener(this);

        // 登录文本
        loginText = findViewById(R.id.login_text);
        loginText.setOnClickListener(this);

        // 倒计时器
        countdownText = findViewById(R.id.countdown_text);
        resendIcon = findViewById(R.id.resend_icon);
        resendIcon.setOnClickListener(this);
        resendText = findViewById(R.id.resend_msg);
        resendText.setOnClickListener(this);

        voiceText = findViewById(R.id.voice_msg);
        voiceText.setOnClickListener(this);
        // setFlags replaces the paint's flags rather than adding to them.
        voiceText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 下划线
        findViewById(R.id.service_text).setOnClickListener(this);

        // 初始状态
        countdownText.setVisibility(View.VISIBLE);
        resendIcon.setVisibility(View.GONE);
        resendText.setVisibility(View.GONE);

        // 密码输入框
        codeInput = findViewById(R.id.password_input_edt);
        // When the box reports complete input, that text goes straight to loginWithCode; there is
        // no separate submit button.
        codeInput.setOnInputOverListener(new PasswordInputEdt.OnInputOverListener() {
            @Override
            public void onInputOver(String input) {
                // 获取到验证码，直接登录
                loginWithCode(input);
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // When the finger lifts, the keyboard closes if AvatarLoader.isTouchOutside says the touch
        // fell outside the focused view; the event is always passed on to super.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            View view = getCurrentFocus();
            if (AvatarLoader.isTouchOutside(view, ev)) {
                ActivityLauncher.hideKeyboard(this, view);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    // 监听点击
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.service_text:
                // 服务协议
                Intent agreementIntent = new Intent(GetStartedCheckCodeActivity.this, WebViewAgreeActivity.class);
                agreementIntent.putExtra("TITLE", "用户注册协议");
                agreementIntent.putExtra("URL", ApiConfig.getWebHost() + "home/wap/help");
                startActivity(agreementIntent);
                break;
            case R.id.close_icon:
                // 退出界面
                finish();
                break;
            case R.id.login_text:
                // 用户密码登录
                String phone = this.phone.trim();
                Intent loginIntent = new Intent(GetStartedCheckCodeActivity.this, LoginActivity.class);

                // 仅输入为合法的手机号时，才带过去
                if (LText.isMobile(phone)) {
                    loginIntent.putExtra("tel", phone);
                }

                ActivityLauncher.launch(GetStartedCheckCodeActivity.this, loginIntent);

                ActionReporter.postActionWithTwoParams("login_passport_click", "login", this.phone);
                break;
            case R.id.resend_icon:
            case R.id.resend_msg:
                // 重新发送
                if (isCounting) {
                    T.ss("请勿频繁获取验证码");
                    return;
                }
                ActionReporter.postActionWithTwoParams("login_remsend_click", "login", this.phone);
                requestCode(0);
                // Set after requestCode returns; the request is asynchronous, so this is already
                // set when a 1084 reply arrives and the prompt replays the click.
                lastClickedView = resendText;
                break;
            case R.id.voice_msg:
                // 语音验证码
                if (isCounting) {
                    T.ss("请勿频繁获取验证码");
                    return;
                }
                ActionReporter.postActionWithTwoParams("login_voice_click", "login", this.phone);
                requestCode(1);
                lastClickedView = voiceText;
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 读取手机号数据
        readPhoneExtra();

        // The layout is set after phone is read and before initViews looks up its views; the
        // countdown then starts at once, so resend and voice are refused during the screen's first
        // 60 seconds.
        setContentView(R.layout.act_get_started_check_code);

        // 初始化视图
        initViews();

        // 开始倒计时
        startCountdown();

        // 埋点
        ActionReporter.postActionWithTwoParams("login_access", "login", this.phone);

        // 自动获取验证码
        smsFilter = new IntentFilter();
        smsFilter.addAction("android.provider.Telephony.SMS_RECEIVED");
        // Integer.MAX_VALUE places this receiver ahead of lower-priority receivers for the ordered
        // SMS broadcast.
        smsFilter.setPriority(Integer.MAX_VALUE);
        smsReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Bundle bundle = intent.getExtras();
                // Each entry in "pdus" is one raw PDU; a null or empty array ends handling.
                Object messages[] = (Object[]) bundle.get("pdus");
                if (messages == null) {
                    return;
                }

                if (messages.length == 0) {
                    return;
                }

                // Each PDU is handled alone, so a code split across parts of a multi-part message
                // is found only if one part holds the whole 4–6 digit run; a PDU with an empty
                // sender address is skipped.
                for (Object message : messages) {
                    SmsMessage sms = SmsMessage.createFromPdu((byte[]) message);
                    String receivedPhone = "";
                    String receivedBody = "";
                    if (sms != null) {
                        receivedBody = sms.getMessageBody();
                        receivedPhone = sms.getOriginatingAddress();
                    }

                    if (!TextUtils.isEmpty(receivedPhone)) {
                        String resultCode;
                        // A found code is written into codeInput, and a later message overwrites
                        // an earlier one.
                        if ((resultCode = extractCode(receivedBody)) != null
                                && !TextUtils.isEmpty(resultCode)) {
                            // 填入验证码
                            if (codeInput != null) {
                                codeInput.setText(resultCode);
                            }
                        }
                    }
                }
            }
        };
        // Registered for the activity's lifetime; the matching unregister is in onDestroy.
        registerReceiver(smsReceiver, smsFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(smsReceiver);  // 注销短信监听器
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
