/*
 * Verifies the user's phone number inside a dialog. The get-code view posts a send request for the
 * stored phone, and a successful reply starts a 60-second countdown that locks that view, while
 * the confirm view submits the typed code through VerifyCodeRequest. Error codes on the send reply
 * lead to a captcha dialog that retries the send, a login prompt, or a message. On successful
 * verification the OnCodeVerifiedListener is notified and the dialog closes, and the change-phone
 * view instead opens ModifyPhoneActivity and dismisses.
 */
package com.mitera.directhires.module.my.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.base.Request;
import com.mitera.directhires.base.Request.RequestMessage;
import com.mitera.directhires.base.RequestCallback;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.module.cityselect.view.DensityUtil;
import com.mitera.directhires.module.login.dialog.CaptchaDialog;
import com.mitera.directhires.module.login.dialog.PhoneLoginPrompt;
import com.mitera.directhires.module.my.activity.ModifyPhoneActivity;
import com.monch.lbase.net.AutoLoginException;
import com.monch.lbase.net.Failed;
import com.monch.lbase.net.Params;
import com.monch.lbase.util.LText;
import com.monch.lbase.util.SP;
import com.monch.lbase.widget.T;
import com.lordera.http.ApiData;
import com.lordera.http.HttpExecutor;
import com.lordera.http.error.ErrorReason;

import net.api.VerifyCodeRequest;
import net.api.VerifyCodeResponse;
import net.callback.ApiCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class PhoneVerifyDialog extends Dialog implements View.OnClickListener {
    /**
     * 获取验证码button
     */
    private TextView getCodeButton;
    /**
     * 验证码输入框
     */
    private EditText codeInput;
    /**
     * Host activity, used for progress dialogs, resources, starting activities and as the Context
     * for toasts and child dialogs.
     */
    BaseActivity activity;

    /**
     * 确认button
     */
    private TextView confirmButton;

    /**
     * 修改手机号button
     */
    private TextView changePhoneButton;

    /**
     * 获取验证码的时间控制
     */
    private CodeCountDownTimer countDownTimer;

    /**
     * Number supplied by the caller; it is shown in the label and sent with both requests, and it
     * must be non-null because sendVerifyCode trims it.
     */
    private String phone;

    /**
     * 标识是否已经获取了验证码
     */
    public boolean codeSent = false;
    /**
     * 手机号
     */
    private TextView phoneLabel;

    public PhoneVerifyDialog(@NonNull BaseActivity context,String phone) {
        super(context, R.style.MyDialog);
        this.activity = context;
        this.phone = phone;
    }

    /**
     * 验证码验证成功后的回调
     */
    public interface OnCodeVerifiedListener {
        void onVerified();
    }

    public void setListener(OnCodeVerifiedListener listener) {
        this.listener = listener;
    }

    public OnCodeVerifiedListener listener;


    private String requestTag = Request.class.getName();
    private Request request = new Request(requestTag);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_phone_verify);
        initViews();
    }

    @Override
    public void show() {
        super.show();
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();

        // Width is fixed from 270 via DensityUtil.dip2px rather than from the screen width, and
        // height wraps the content; attributes are applied after super.show(), which runs onCreate
        // on the first call.
        layoutParams.width = (int) DensityUtil.dip2px(activity, 270);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(layoutParams);
    }

    private void initViews() {
        phoneLabel = (TextView) this.findViewById(R.id.tv_phone_num);

        // An empty or null phone still shows the label prefix, with no number.
        if (!TextUtils.isEmpty(phone)) {
            phoneLabel.setText("手机号码：" + phone);
        } else {
            phoneLabel.setText("手机号码：");
        }

        changePhoneButton = (TextView) this.findViewById(R.id.tv_chg_phone);
        changePhoneButton.setOnClickListener(this);
        getCodeButton = (TextView) this.findViewById(R.id.tv_get_code);
        getCodeButton.setOnClickListener(this);
        codeInput = (EditText) this.findViewById(R.id.et_code_input);
        codeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Swaps the confirm background between the empty and non-empty drawables on each
                // edit. confirmButton is assigned further down, but this watcher only runs on
                // later edits, after initViews has finished.
                if (codeInput.getText() != null && !TextUtils.isEmpty(codeInput.getText())) {
                    confirmButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.confirm_bt_unempty_bg));
                } else if (codeInput.getText() != null && TextUtils.isEmpty(codeInput.getText())) {
                    confirmButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.confirm_bt_empty_bg));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        confirmButton = (TextView) this.findViewById(R.id.bt_confirm);
        confirmButton.setOnClickListener(this);
    }

    VerifyCodeRequest verifyRequest;

    @Override
    public void onClick(View v) {
        SP.get().getString("com.mitera.directhires.DATA_PHONE_LAST");
        switch (v.getId()){
            case R.id.tv_get_code:

                // This view always requests the SMS channel (voice 0).
                sendVerifyCode(0);
                    break;
            case R.id.tv_chg_phone:
                Intent intent = new Intent(activity, ModifyPhoneActivity.class);
                activity.startActivity(intent);
                this.dismiss();
                break;
            case R.id.bt_confirm:
               verifyCode();
                break;
        }
    }


    /**
     * voice selects the channel, 0 for SMS and 1 for a phone call, per the success messages below.
     * Input is checked before the progress dialog opens, so an empty or malformed number returns
     * without any request.
     */
    private void sendVerifyCode(int voice) {
        final String phoneNumber = phone.trim();
        if (LText.empty(phoneNumber)) {
            T.ss("手机号不能为空");
            return;
        }
        if(!LText.isMobile(phoneNumber)){
            T.ss("手机号码格式不对");
            return;
        }

        activity.showProgressDialog("正在加载中");
        String func = ApiConfig.SEND_VERIFY_CODE;
        Params params = new Params();
        params.put("phone", phoneNumber);
        // Type 6 is also the type verifyCode sends, so the sent code and its check use the same
        // type.
        params.put("type", "6");
        params.put("voice", voice + "");
        request.post(func, Request.buildParams(func, params), new RequestCallback() {
            @Override
            protected void onComplete(Object... objects) {
                activity.dismissProgressDialog();

                // onParseByChildThread returns a two-element array, or null for a null response; a
                // null array or any other length lands in the generic failure branch.
                if (objects != null && objects.length == 2) {
                    RequestMessage r = (RequestMessage) objects[0];
                    // A parsed RequestMessage means the server answered with a code to handle; a
                    // null first element is how a successful send is signalled.
                    if (r != null) {
                        if (r.code == 1006) {
                            T.sl(r.message);

                        } else if (r.code == 1007) {

                        } else if (r.code == 1047) { // 图形验证码

                            // Code 1047 requires a graphic captcha. The flag passed to
                            // CaptchaDialog follows the channel, and passing the captcha calls
                            // sendVerifyCode(0) again, so the retry comes back through this same
                            // callback.
                            if (voice == 0) {
                                //  短信验证码
                                CaptchaDialog captchaDialog = new CaptchaDialog(activity, phoneNumber, false);
                                captchaDialog.setCaptchaListener(new CaptchaDialog.CaptchaListener() {
                                    @Override
                                    public void onCaptchaPassed() {
                                        //成功 执行下一步
                                        sendVerifyCode(0);
                                    }
                                });
                                captchaDialog.show();


                            } else if (voice == 1) {
                                //  语音验证码
                                CaptchaDialog captchaDialog = new CaptchaDialog(activity, phoneNumber, true);
                                captchaDialog.setCaptchaListener(new CaptchaDialog.CaptchaListener() {
                                    @Override
                                    public void onCaptchaPassed() {
                                        //成功 执行下一步
                                        sendVerifyCode(0);
                                    }
                                });
                                captchaDialog.show();
                            }
                        } else if (r.code == 1084) {

                            // Code 1084 hands the number to PhoneLoginPrompt with the argument
                            // "1".
                            new PhoneLoginPrompt().show(activity, "1", phoneNumber);

                        } else {
                            T.ss(r.message);
                        }
                    } else {
                        if (voice == 0) {
                            T.ss("验证码通过短信告知，请注意查收");
                        } else if (voice == 1) {
                            T.ss("验证码通过电话告知，请注意接听");
                        }
                        // Locks the get-code view and replaces any running timer, so only one
                        // countdown writes the button text.
                        getCodeButton.setClickable(false);
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                            countDownTimer = null;
                        }
                        // Runs for 60 000 ms with a tick every 1 000 ms.
                        countDownTimer = new CodeCountDownTimer(60 * 1000, 1000);
                        countDownTimer.start();
                        codeSent = true;
                    }
                } else {
                    T.ss("请求失败");
                }
            }

            @Override
            protected Object[] onParseByChildThread(JSONObject response, String time) throws JSONException, AutoLoginException {
                if (response == null)
                    return null;

                // Runs off the main thread; onComplete never reads the second element, which only
                // makes the array length 2.
                RequestMessage reqMsg = Request.parseMessage(response);
                if (reqMsg != null){
                    return new Object[]{reqMsg, -1};
                } else {
                    return new Object[]{null, null};
                }
            }

            @Override
            protected void onFaild(Failed failed) {
                if (null != failed)
                    T.ss(failed.error());
                // The progress dialog is closed whether or not a Failed object arrives.
                activity.dismissProgressDialog();
            }
        });

    }

    private class CodeCountDownTimer extends CountDownTimer {
        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            getCodeButton.setText("获取验证码");
            getCodeButton.setClickable(true);
            codeSent = false;
        }

        @Override
        public void onTick(long time) {

            // Shows whole seconds left, truncated; e.g. 59 950 ms remaining displays "59s".
            getCodeButton.setText((time / 1000) + "s");
        }
    }

    /**
     * 验证验证码
     */
    private void verifyCode() {
        // Empty input stops here with a prompt and sends no request.
        if (codeInput.getText()==null||TextUtils.isEmpty(codeInput.getText().toString())){
            Toast.makeText(activity,"请输入验证码！",Toast.LENGTH_LONG).show();
            return;
        }
        verifyRequest = new VerifyCodeRequest(new ApiCallback<VerifyCodeResponse>() {
            @Override
            public void handleInChildThread(ApiData<VerifyCodeResponse> apiData) {

            }

            @Override
            public void onStart() {
                super.onStart();
                activity.showProgressDialog("请稍后。。。");
            }

            @Override
            public void onComplete() {
                activity.dismissProgressDialog();

            }

            @Override
            public void onFailed(ErrorReason errorReason) {
                // Only a non-empty reason is shown.
                if (!TextUtils.isEmpty(errorReason.getErrReason())) {
                    Toast.makeText(activity, errorReason.getErrReason(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onSuccess(ApiData<VerifyCodeResponse> apiData) {
                VerifyCodeResponse resp = apiData.resp;
                Toast.makeText(activity, "验证成功！", Toast.LENGTH_LONG).show();
                // The listener runs before dismissal, and isShowing avoids dismissing a dialog
                // that is already closed.
                if (listener != null){
                    listener.onVerified();
                }
                if (isShowing()){
                    dismiss();
                }

            }
        });
        verifyRequest.phone = phone;
        verifyRequest.type = 6;
        verifyRequest.code = codeInput.getText().toString();

        // The request is kept in verifyRequest; its callbacks open the progress dialog in onStart
        // and close it in onComplete.
        HttpExecutor.execute(verifyRequest);
    }



    @Override
    protected void onStop() {
        super.onStop();
        // Cancelling stops further ticks, and the explicit onFinish resets the button text,
        // clickability and codeSent, because CountDownTimer.cancel does not call onFinish itself.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer.onFinish();
            countDownTimer = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isShowing()) {

            }
            // Back dismisses the dialog; every key returns false, so the event is not consumed
            // here.
            dismiss();
        }
        return false;
    }
}
