package com.mitera.directhires.module.login.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.base.Request;
import com.mitera.directhires.config.ApiConfig;
import com.monch.lbase.net.Params;
import com.monch.lbase.util.LText;
import com.monch.lbase.widget.T;

/**
 * Opened when the server says the account may not sign in (answer 1007): the user sends a reason
 * and a contact number to have the account looked at again.
 */
public class AppealAct extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "AppealAct";

    private EditText reasonEdit;
    private EditText phoneEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_appeal);
        initTitle("账号申诉", true);
        reasonEdit = findViewById(R.id.appeal_reason);
        phoneEdit = findViewById(R.id.appeal_phone);
        findViewById(R.id.appeal_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.appeal_submit) {
            submit();
        }
    }

    /** Checks the reason and the number, then sends them; the screen closes once they are taken. */
    private void submit() {
        String reason = reasonEdit.getText().toString().trim();
        String phone = phoneEdit.getText().toString().trim();
        if (TextUtils.isEmpty(reason)) {
            T.ss("请填写申诉理由");
            return;
        }
        if (!LText.isMobile(phone)) {
            T.ss("手机号码格式不对");
            return;
        }
        showProgressDialog("正在提交");
        String url = ApiConfig.api("account/appeal");
        Params params = new Params();
        params.put("reason", reason);
        params.put("phone", phone);
        new Request(TAG).post(url, Request.buildParams(url, params), new MessageCallback("请求失败") {
            @Override
            protected void onDone() {
                dismissProgressDialog();
            }

            @Override
            protected void onTaken() {
                T.ss("申诉已提交，我们会尽快处理");
                finish();
            }
        });
    }
}
