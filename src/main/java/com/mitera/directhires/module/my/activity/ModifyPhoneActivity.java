/*
 * Lets the user replace the account's phone number. The user types a new number, asks for a
 * four-digit code by SMS or voice call, and then presses the title bar's right button, which posts
 * the number and code to the change-phone endpoint. A code request that goes through starts a
 * 60-second CodeCountDownTimer that disables both code buttons. The countDownTimer field is shared
 * state: null means no countdown is running, and the text watcher checks it before enabling the
 * SMS button. ButterKnife fills the view fields in onCreate and clears them in onDestroy, so the
 * network callbacks check a view field for null before touching the UI.
 */
package com.mitera.directhires.module.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.base.Request;
import com.mitera.directhires.base.RequestCallback;
import com.mitera.directhires.common.dialog.ConfirmDialog;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.module.common.dialog.GCommonDialog;
import com.mitera.directhires.module.login.activity.AppealAct;
import com.mitera.directhires.module.login.dialog.CaptchaDialog;
import com.mitera.directhires.utils.ShakeHelper;
import com.mitera.directhires.views.MTextView;
import com.monch.lbase.net.AutoLoginException;
import com.monch.lbase.net.Failed;
import com.monch.lbase.net.Params;
import com.monch.lbase.util.LText;
import com.monch.lbase.util.SP;
import com.monch.lbase.widget.T;

import org.json.JSONException;
import org.json.JSONObject;

public class ModifyPhoneActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_get_code)
    MTextView tvGetCode;
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_voice_code)
    MTextView tvVoiceCode;
    /**
     * Kept so that onDestroy can clear the view fields that bind assigned.
     */
    Unbinder unbinder;

    /**
     * Non-null only while a countdown runs; CodeCountDownTimer.onFinish, onDestroy and
     * changePhone's completion set it back to null.
     */
    CodeCountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle save) {
        super.onCreate(save);
        setContentView(R.layout.activity_modify_phone);
        // The confirm listener reads both text fields only when clicked, so it sees the views
        // bound further down even though initTitle runs before ButterKnife.bind.
        initTitle("修改手机号", true, null, R.mipmap.c_1_ico_right_sure, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String phone = etPhoneNumber.getText().toString().trim();
                String code = etCode.getText().toString().trim();
                changePhone(phone, code);
            }
        }, 0, null, "", null);
        // This must come before the listener setup below, because every view field is null until
        // bind assigns it.
        unbinder = ButterKnife.bind(this);
        tvGetCode.setOnClickListener(this);
        tvVoiceCode.setOnClickListener(this);
        etPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String phone = etPhoneNumber.getText().toString().trim();
                // Only the SMS button is toggled here; the voice button is left to sendCode and
                // the timer. For example, typing a valid number during a countdown keeps the
                // button disabled until onFinish clears the timer field.
                tvGetCode.setEnabled(countDownTimer == null && LText.isMobile(phone));
            }
        });
    }

    /**
     * Validates both inputs locally, then posts newAccount and phoneCode. A success shows a dialog
     * that cannot be cancelled, and its confirm button finishes the activity.
     */
    private void changePhone(final String phone, final String code) {
        if (LText.empty(phone) || !LText.isMobile(phone)) {
            T.ss("手机号为空或者格式不正确");
            return;
        }
        // Only a code of exactly four characters is sent; "123" or "12345" stops here with no
        // request.
        if (LText.empty(code) || code.length() != 4) {
            T.ss("验证码错误");
            return;
        }

        Params p = new Params();
        p.put("newAccount", phone);
        p.put("phoneCode", code);
        getHttpClient().post(ApiConfig.CHANGE_PHONE, Request.buildParams(ApiConfig.CHANGE_PHONE, p),
                new RequestCallback() {
                    @Override
                    protected void onComplete(Object... objects) {
                        // Once onDestroy has run, unbind has cleared the views, so a late response
                        // returns here instead of touching null fields.
                        if (isFinishing())
                            return;
                        if (etPhoneNumber == null)
                            return;
                        dismissProgressDialog();
                        // cancel stops further ticks, and the direct onFinish call restores the
                        // button text and enables both code buttons before the field is cleared.
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                            countDownTimer.onFinish();
                            countDownTimer = null;
                        }
                        // onParseByChildThread returns null when there is no JSON object, which
                        // ends up in this branch; any other parse gives two elements.
                        if (objects == null || objects.length != 2) {
                            T.ss("请求失败");
                            return;
                        }
                        // A message that Request.isSuccess does not accept leaves the screen as it
                        // is, with no dialog.
                        if (Request.isSuccess((Request.RequestMessage) objects[0])) {
                            ConfirmDialog confirmDialog = new ConfirmDialog(ModifyPhoneActivity.this, new ConfirmDialog.ConfirmDialogListener() {
                                @Override
                                public void onConfirm() {
                                    finish();
                                }

                                @Override
                                public void onCancel() {
                                }
                            });
                            confirmDialog.setContent("修改手机号成功！");
                            confirmDialog.setCancelEnabled(false);
                            confirmDialog.setPositiveText("确定");
                            confirmDialog.show();
                            // The stored last phone is the phone argument that was sent to the
                            // server.
                            SP.get().putString("com.mitera.directhires.DATA_PHONE_LAST", phone);
                        }
                    }

                    @Override
                    protected Object[] onParseByChildThread(JSONObject jObj, String originResponse) throws JSONException, AutoLoginException {
                        if(jObj == null)
                            return null;
                        Request.RequestMessage requestMessage = Request.parseMessage(jObj);
                        // Pairs the parsed message with the raw JSON; when there is no message, a
                        // two-element array of nulls still passes the length check in onComplete.
                        return requestMessage != null ? new Object[]{requestMessage, jObj} : new Object[]{null, null};
                    }

                    @Override
                    protected void onFaild(Failed failed) {
                        if (failed != null) {
                            T.ss(failed.error());
                        }
                        dismissProgressDialog();
                    }
                });
    }


    @Override
    protected void onDestroy() {
        // The timer is cancelled after unbind so that no later onTick or onFinish writes to views
        // that were just cleared.
        unbinder.unbind();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    // type: 0 sends the code by SMS, 1 by voice call
    private void sendCode(final int type) {
        // An empty number only shakes the field and shows a message; a badly formed number goes
        // through shakeAndToast. Neither case sends a request.
        final String phone = etPhoneNumber.getText().toString().trim();
        if (LText.empty(phone)) {
            ShakeHelper.shake(etPhoneNumber);
            T.ss("手机号不能为空");
            return;
        } else if (!LText.isMobile(phone)) {
            ShakeHelper.shakeAndToast(etPhoneNumber, "手机号码格式不对");
            return;
        }

        showProgressDialog("正在加载中");
        String url = ApiConfig.SEND_CODE;
        Params params = new Params();
        params.put("phone", phone);
        // type is always sent as "3", while voice carries the method argument; for example, a
        // voice-call request sends voice "1".
        params.put("type", "3");
        params.put("voice", type + "");
        getHttpClient().post(url, Request.buildParams(url, params), new RequestCallback() {
            @Override
            protected void onComplete(Object... objects) {
                dismissProgressDialog();
                if (objects == null || objects.length != 2) {
                    T.ss("请求失败");
                    return;
                }

                Request.RequestMessage requestMessage = (Request.RequestMessage) objects[0];
                // In this callback a non-null parsed message means the server reported a case to
                // handle, and a null message is taken to mean the code was sent.
                if (requestMessage != null) {
                    // 1006 shows the server message, 1007 opens AppealAct, 1047 asks for a
                    // captcha, 1084 shows a dialog whose button does nothing, and any other code
                    // shows the server message.
                    if (requestMessage.code == 1006) {
                        T.sl(requestMessage.message);
                    } else if (requestMessage.code == 1007) {
                        startActivity(new Intent(ModifyPhoneActivity.this, AppealAct.class));
                    } else if (requestMessage.code == 1047) {

                        // The CaptchaDialog flag is true only on the voice path. Passing the
                        // captcha calls sendCode again with the same type, so the current phone
                        // field is read and checked afresh.
                        if (type == 0) {
                            CaptchaDialog captchaDialog = new CaptchaDialog(ModifyPhoneActivity.this, phone, false);
                            captchaDialog.setCaptchaListener(new CaptchaDialog.CaptchaListener() {
                                @Override
                                public void onCaptchaPassed() {
                                    sendCode(0);
                                }
                            });
                            captchaDialog.show();
                        } else if (type == 1) {
                            CaptchaDialog captchaDialog = new CaptchaDialog(ModifyPhoneActivity.this, phone, true);
                            captchaDialog.setCaptchaListener(new CaptchaDialog.CaptchaListener() {
                                @Override
                                public void onCaptchaPassed() {
                                    sendCode(1);
                                }
                            });
                            captchaDialog.show();
                        }

                    }else if(requestMessage.code == 1084){
                            new GCommonDialog.Builder(ModifyPhoneActivity.this).setContent("手机号对应账号为注销账号，无法更换").setPositiveName("确认").setPositiveListener(new GCommonDialog.DialogClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            }).build().show();
                    } else {
                        T.ss(requestMessage.message);
                    }
                } else {
                    if (type == 0) {
                        T.ss("验证码通过短信告知，请注意查收");
                    } else if (type == 1) {
                        T.ss("验证码通过电话告知，请注意接听");
                    }
                    // The views may already have been cleared by onDestroy when the response
                    // arrives.
                    if (tvGetCode == null) return;
                    tvGetCode.setEnabled(false);
                    tvVoiceCode.setEnabled(false);
                    // A running timer is cancelled before it is replaced; otherwise its later
                    // onFinish would clear the new field and enable the buttons too early.
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        countDownTimer = null;
                    }
                    // 60000 ms in total, with a tick every 1000 ms.
                    countDownTimer = new CodeCountDownTimer(60 * 1000, 1000);
                    countDownTimer.start();
                }
            }

            @Override
            protected Object[] onParseByChildThread(JSONObject jObj, String originResponse) throws JSONException, AutoLoginException {
                if(jObj == null)
                    return null;
                Request.RequestMessage requestMessage = Request.parseMessage(jObj);
                // -1 fills the second slot so that the array keeps the length of 2 that onComplete
                // checks for.
                return requestMessage != null ? new Object[]{requestMessage, -1} : new Object[]{null, null};
            }

            @Override
            protected void onFaild(Failed failed) {
                if (failed != null) {
                    T.ss(failed.error());
                }
                dismissProgressDialog();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the two code buttons use this listener, and a click on any other id does nothing.
        switch (v.getId()) {
            case R.id.tv_get_code:
                sendCode(0);
                break;
            case R.id.tv_voice_code:
                sendCode(1);
                break;
        }
    }

    /**
     * An inner class, so its callbacks write straight to the activity's views and to its
     * countDownTimer field.
     */
    private class CodeCountDownTimer extends CountDownTimer {

        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the remainder; for example, 42700 ms left shows "42s".
            tvGetCode.setText((millisUntilFinished / 1000) + "s");
        }

        @Override
        public void onFinish() {
            // Clearing the field lets afterTextChanged enable the SMS button again.
            countDownTimer = null;
            tvGetCode.setText("获取验证码");
            tvGetCode.setEnabled(true);
            tvVoiceCode.setEnabled(true);
        }
    }
}
