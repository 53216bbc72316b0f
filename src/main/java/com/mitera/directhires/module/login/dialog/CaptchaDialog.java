package com.mitera.directhires.module.login.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.R;
import com.mitera.directhires.base.Request;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.module.login.activity.MessageCallback;
import com.monch.lbase.net.Params;
import com.monch.lbase.widget.T;

/**
 * Picture captcha asked for when the server refuses to send a code (answer 1047). The answer is
 * checked by the server for the phone and the channel (SMS or voice); once it passes, the listener
 * is told and the caller sends the code again.
 */
public class CaptchaDialog extends Dialog implements View.OnClickListener {

    /** Told once the server accepted the captcha. */
    public interface CaptchaListener {
        void onCaptchaPassed();
    }

    private static final String TAG = "CaptchaDialog";

    private final String phone;
    private final boolean voice;
    private final Request request = new Request(TAG);
    private CaptchaListener listener;
    private EditText input;
    private SimpleDraweeView image;

    public CaptchaDialog(Activity activity, String phone, boolean voice) {
        super(activity, R.style.TransparentDialog);
        this.phone = phone;
        this.voice = voice;
    }

    public void setCaptchaListener(CaptchaListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_captcha);
        input = findViewById(R.id.captcha_input);
        image = findViewById(R.id.captcha_image);
        image.setOnClickListener(this);
        findViewById(R.id.captcha_cancel).setOnClickListener(this);
        findViewById(R.id.captcha_confirm).setOnClickListener(this);
        loadImage();
    }

    /** Loads a new picture for the phone; the time keeps a cached one from being shown. */
    private void loadImage() {
        image.setImageURI(Uri.parse(ApiConfig.api("captcha/image") + "?phone=" + phone + "&t=" + System.currentTimeMillis()));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.captcha_cancel) {
            dismiss();
        } else if (id == R.id.captcha_image) {
            loadImage();
        } else if (id == R.id.captcha_confirm) {
            checkCaptcha();
        }
    }

    /** Sends the answer; a refused one shows the server's message and a new picture. */
    private void checkCaptcha() {
        String captcha = input.getText().toString().trim();
        if (TextUtils.isEmpty(captcha)) {
            T.ss("请输入图形验证码");
            return;
        }
        String url = ApiConfig.api("captcha/check");
        Params params = new Params();
        params.put("phone", phone);
        params.put("captcha", captcha);
        params.put("voice", voice ? "1" : "0");
        request.post(url, Request.buildParams(url, params), new MessageCallback("请求失败") {
            @Override
            protected void onRefused() {
                input.setText("");
                loadImage();
            }

            @Override
            protected void onTaken() {
                if (listener != null) {
                    listener.onCaptchaPassed();
                }
            }
        });
    }
}
