/*
 * Runs the phone sign-up entry screen, where the user types a phone number, agrees to the protocol
 * and asks for a verification code. initViews wires the views. A text watcher turns the next
 * button on only for a valid mobile number, and onClick sends each tap to its action.
 * sendVerifyCode posts the request; its callback parses the reply on a worker thread, then
 * onComplete either opens the check-code screen or handles a server message code. The
 * agreeProtocol flag is mirrored in SP under "agree_protocol". onCreate clears the cached session
 * and starts a location service, which onDestroy stops.
 */
package com.mitera.directhires.module.login.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mitera.directhires.R;
import com.mitera.directhires.base.App;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.base.Request;
import com.mitera.directhires.base.Request.RequestMessage;
import com.mitera.directhires.base.RequestCallback;
import com.mitera.directhires.common.pub.AvatarLoader;
import com.mitera.directhires.common.launcher.ActivityLauncher;
import com.mitera.directhires.common.pub.entity.ROLE;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.module.login.dialog.CaptchaDialog;
import com.mitera.directhires.module.login.dialog.PhoneLoginPrompt;
import com.mitera.directhires.module.login.dialog.ProtocolDialog;
import com.mitera.directhires.module.web.WebViewAgreeActivity;
import com.mitera.directhires.service.LocationService;
import com.mitera.directhires.utils.ActionReporter;
import com.mitera.directhires.utils.ShakeHelper;
import com.mitera.directhires.views.MTextView;
import com.mitera.directhires.views.buildprop.StatusBarHelper;
import com.monch.lbase.net.AutoLoginException;
import com.monch.lbase.net.Failed;
import com.monch.lbase.net.Params;
import com.monch.lbase.util.LText;
import com.monch.lbase.util.SP;
import com.monch.lbase.widget.T;

import org.json.JSONException;
import org.json.JSONObject;

public class GetStartedActivity extends BaseActivity implements View.OnClickListener {

    private ImageView clearButton;
    private ImageView agreeIcon;
    private MTextView protocolText;
    private TextView loginButton;

    private TextView nextButton;
    private LocationService locationService;
    private boolean agreeProtocol;
    private EditText phoneInput;

    /**
     * Clears the existing task, so this screen becomes its only activity. The extras passed here
     * are later forwarded to the check-code and login screens through getIntent().
     */
    public static void start(Context context, Bundle extras) {
        Intent intent = new Intent(context, GetStartedActivity.class);
        if (extras != null) {
            intent.putExtras(extras);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        ActivityLauncher.launch(context, intent, true, 0);
    }

    // voice: 0 sends the code by SMS, 1 by phone call
    private void sendVerifyCode(final int captchaCheck) {
        // The phone number is checked locally, first for emptiness and then for mobile format, so
        // no request is sent for input that cannot work.
        final String phone = phoneInput.getText().toString().trim();
        if (LText.empty(phone)) {
            ShakeHelper.shake(phoneInput);
            T.ss("手机号不能为空");
            return;
        }
        if (!LText.isMobile(phone)) {
            ShakeHelper.shakeAndToast(phoneInput, "手机号码格式不对");
            return;
        }

        showProgressDialog("正在加载中");
        final String url = ApiConfig.URL_SEND_VERIFY_CODE;
        Params params = new Params();
        params.put("phone", phone);
        params.put("type", 2 + "");
        params.put("voice", captchaCheck + "");
        // The reply is parsed in onParseByChildThread, which returns null or a two-element array,
        // and the result is then handed to onComplete.
        getHttpClient().post(url, Request.buildParams(url, params), new RequestCallback() {
            @Override
            protected void onComplete(Object... results) {
                dismissProgressDialog();
                // A null JSON body makes the parser return null, so it ends up here as a plain
                // failure toast.
                if (results == null || results.length != 2) {
                    T.ss("请求失败");
                    return;
                }
                // A non-null message means the server answered with a code to handle. A null
                // message, which comes from the {null, null} array, is treated as success and
                // falls through to the final else branch.
                RequestMessage msg = (RequestMessage) results[0];
                if (msg != null) {
                    if (msg.code == 1006) {
                        T.sl(msg.message);
                    } else if (msg.code == 1007) {
                        startActivity(new Intent(GetStartedActivity.this, AppealAct.class));
                    } else if (msg.code == 1047) {
                        // The reply can arrive after the screen is closing, so no dialog is shown
                        // in that case.
                        if (isFinishing()) {
                            return;
                        }
                        if (phoneInput == null) {
                            return;
                        }
                        // The captcha dialog is opened in the same mode as the delivery channel,
                        // false for SMS and true for voice. On success it resends through that
                        // same channel, so 0 retries as 0 and 1 retries as 1. Any other
                        // captchaCheck value opens no dialog.
                        if (captchaCheck == 0) {
                            final CaptchaDialog captchaDialog = new CaptchaDialog(GetStartedActivity.this, phone, false);
                            captchaDialog.setCaptchaListener(new CaptchaDialog.CaptchaListener() {
                                @Override
                                public void onCaptchaPassed() {
                                    sendVerifyCode(0);
                                    captchaDialog.dismiss();
                                }
                            });
                            captchaDialog.show();
                        } else if (captchaCheck == 1) {
                            final CaptchaDialog captchaDialog = new CaptchaDialog(GetStartedActivity.this, phone, true);
                            captchaDialog.setCaptchaListener(new CaptchaDialog.CaptchaListener() {
                                @Override
                                public void onCaptchaPassed() {
                                    sendVerifyCode(1);
                                    captchaDialog.dismiss();
                                }
                            });
                            captchaDialog.show();
                        }
                    } else if (msg.code == 1084) {
                        // When the prompt is dismissed, it clicks the next button again and
                        // restarts the whole flow. This does nothing if the button's listener has
                        // been removed because the current input is not a valid mobile number.
                        PhoneLoginPrompt prompt = new PhoneLoginPrompt();
                        prompt.setOnDialogDismissListener(new PhoneLoginPrompt.OnDialogDismissListener() {
                            @Override
                            public void onDismiss() {
                                if (nextButton != null) {
                                    nextButton.performClick();
                                }
                            }
                        });
                        prompt.show(GetStartedActivity.this, "1", phone);
                    } else {
                        T.ss(msg.message);
                    }
                } else {
                    if (captchaCheck == 0) {
                        T.ss("验证码通过短信告知，请注意查收");
                    } else if (captchaCheck == 1) {
                        T.ss("验证码通过电话告知，请注意接听");
                    }
                    // On success, the extras this screen was launched with are reused and the
                    // phone number is added, then both are passed to the check-code screen.
                    Bundle def = getIntent().getExtras();
                    if (def == null) {
                        def = new Bundle();
                    }
                    def.putString("phone", phone);
                    GetStartedCheckCodeActivity.start(GetStartedActivity.this, def);
                }
            }

            @Override
            protected Object[] onParseByChildThread(JSONObject json, String response) throws JSONException, AutoLoginException {
                if (json == null)
                    return null;
                Request.RequestMessage msg = Request.parseMessage(json);
                if (msg != null) {
                    // onComplete only checks the array length and reads element 0, so the -1 in
                    // the second slot is never read.
                    return new Object[]{msg, -1};
                }
                return new Object[]{null, null};
            }

            @Override
            protected void onFaild(Failed error) {
                if (error != null) {
                    T.ss(error.error());
                }
                dismissProgressDialog();
            }
        });
    }

    /**
     * Resets role, token, uid, secret key and phone, so that a fresh login starts from an empty
     * session. This is called once from onCreate.
     */
    private void clearCachedLoginData() {
        UserSession.setRole(ROLE.NONE);
        UserSession.setToken("");
        UserSession.setUid(-1L);
        UserSession.setSecretKey("");
        UserSession.setPhone("");
    }

    private void initViews() {
        // A stored last phone number forces agreement to true for this screen only and does not
        // write it to SP. The number is restored without an isMobile check.
        agreeProtocol = SP.get().getBoolean("agree_protocol");
        phoneInput = findViewById(R.id.login_phone_text);
        nextButton = findViewById(R.id.next_button);
        if (!TextUtils.isEmpty(SP.get().getString("com.mitera.directhires.DATA_PHONE_LAST"))) {
            agreeProtocol = true;
            phoneInput.setText(SP.get().getString("com.mitera.directhires.DATA_PHONE_LAST"));
            phoneInput.setSelection(phoneInput.getText().length());
            // The text watcher is added further down, so it does not fire for the setText above.
            // That is why the next button is enabled by hand here.
            nextButton.setBackgroundResource(R.drawable.bg_login_button_on);
            nextButton.setOnClickListener(this);
        }
        clearButton = findViewById(R.id.phone_icon);
        clearButton.setOnClickListener(this);
        agreeIcon = findViewById(R.id.agree_icon);
        agreeIcon.setOnClickListener(this);
        updateAgreeIcon(agreeProtocol);
        protocolText = findViewById(R.id.protocol_text);
        protocolText.setOnClickListener(this);
        loginButton = findViewById(R.id.login_button);
        loginButton.setOnClickListener(this);

        // Keeps the next button in step with the input. Empty input hides the clear icon and turns
        // the button off. A valid mobile number turns it on, and any other non-empty text turns it
        // off. The button is turned off by removing its click listener, so a tap then does
        // nothing.
        phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String input = "";
                if (s != null) {
                    input = s.toString();
                }
                if (TextUtils.isEmpty(input)) {
                    clearButton.setVisibility(View.GONE);
                    nextButton.setBackgroundResource(R.drawable.bg_register_button_off);
                    nextButton.setOnClickListener(null);
                } else {
                    clearButton.setVisibility(View.VISIBLE);
                    if (LText.isMobile(input)) {
                        nextButton.setBackgroundResource(R.drawable.bg_login_button_on);
                        nextButton.setOnClickListener(GetStartedActivity.this);
                    } else {
                        nextButton.setBackgroundResource(R.drawable.bg_register_button_off);
                        nextButton.setOnClickListener(null);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        ActionReporter.postActionWithParam("login_show","C");
    }

    /**
     * Guarded against null because the icon is only bound inside initViews.
     */
    private void updateAgreeIcon(boolean isAgreeProtocol) {
        if (agreeIcon != null) {
            agreeIcon.setImageResource(isAgreeProtocol ? R.mipmap.bg_protocol_checked : R.mipmap.bg_protocol_unchecked);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // When a finger lifts outside the focused view, the soft keyboard is hidden. The event is
        // always passed on afterwards, so normal touch handling still runs.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            View v = getCurrentFocus();
            if (AvatarLoader.isTouchOutside(v, ev)) {
                ActivityLauncher.hideSoftInput(this, v);
            }
        }
        return super.dispatchTouchEvent(ev);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.phone_icon:
                phoneInput.getText().clear();
                break;
            case R.id.agree_icon:
                // The toggled flag is saved at once, so a later visit to this screen starts in the
                // same agreement state.
                if (agreeProtocol) {
                    agreeProtocol = false;
                } else {
                    agreeProtocol = true;
                }
                SP.get().putBoolean("agree_protocol", agreeProtocol);
                updateAgreeIcon(agreeProtocol);
                break;
            case R.id.protocol_text:
                Intent protocol = new Intent(this, WebViewAgreeActivity.class);
                protocol.putExtra("TITLE", "用户协议及隐私政策");
                // The protocol page URL is built from the configured web host plus a fixed help
                // path.
                protocol.putExtra("URL", ApiConfig.getWebHost() + "home/wap/help");
                startActivity(protocol);
                break;
            case R.id.login_button: {
                // The login screen gets the typed number only if it is a valid mobile number, and
                // an empty string otherwise. The launching extras are forwarded along with it.
                String phone = phoneInput.getText().toString().trim();
                Intent intent = new Intent(this, LoginActivity.class);
                if (LText.isMobile(phone)) {
                    intent.putExtra("tel", phone);
                } else {
                    intent.putExtra("tel", "");
                }
                if (getIntent() != null && getIntent().getExtras() != null) {
                    intent.putExtras(getIntent().getExtras());
                }
                ActivityLauncher.start(this, intent);
                break;
            }
            case R.id.next_button: {
                // If the user has already agreed, the click is reported and an SMS code is
                // requested. Otherwise the protocol dialog opens, and only its agree action saves
                // the agreement and sends the code. Cancel leaves everything as it was.
                if (agreeProtocol) {
                    ActionReporter.postActionWithThreeParams("register_next_click",
                            "register",phoneInput.getText().toString().trim(),"C");
                    sendVerifyCode(0);
                } else {
                    ProtocolDialog.show(this, new ProtocolDialog.OnProtocolListener() {
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onAgree() {
                            SP.get().putBoolean("agree_protocol", true);
                            ActionReporter.postActionWithThreeParams("register_next_click",
                                    "register",phoneInput.getText().toString().trim(),"C");
                            updateAgreeIcon(true);
                            sendVerifyCode(0);
                            // sendVerifyCode does not read agreeProtocol, so setting the flag
                            // after the call does not change that request.
                            agreeProtocol = true;
                        }
                    });
                }
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.setStatusBarLightMode(true, GetStartedActivity.this);
        // The layout must be set before initViews, because initViews looks up every view with
        // findViewById.
        setContentView(R.layout.activity_getstarted);
        ButterKnife.bind(this);
        initViews();
        // The location service started here is stopped in onDestroy.
        locationService = new LocationService(this, true);
        locationService.start();
        clearCachedLoginData();
        ActionReporter.postActionWithParam("register_access","registere");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (locationService != null) {
            locationService.stop();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes this screen and the whole app rather than returning to a previous one, since
        // start() clears the task.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            App.get().exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent means later getIntent() calls, in sendVerifyCode and on the
        // login button, forward the newest extras.
        setIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
