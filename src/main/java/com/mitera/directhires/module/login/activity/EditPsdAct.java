package com.mitera.directhires.module.login.activity;

import android.os.Bundle;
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
 * Changes the password of an account that has one (settings opens SetPsdAct instead when it has
 * none): the old password and the new one twice, sent to the same call as SetPsdAct.
 */
public class EditPsdAct extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "EditPsdAct";

    private EditText oldPasswordEdit;
    private EditText newPasswordEdit;
    private EditText confirmPasswordEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_edit_password);
        initTitle("修改密码", true, null, 0, null, 0, null, "完成", this);
        oldPasswordEdit = findViewById(R.id.edit_old_password_edit);
        newPasswordEdit = findViewById(R.id.edit_new_password_edit);
        confirmPasswordEdit = findViewById(R.id.edit_confirm_password_edit);
    }

    /** The title bar's right text submits. */
    @Override
    public void onClick(View v) {
        submitPassword();
    }

    /** Checks the three fields as SetPsdAct does, then sends the old and the new password. */
    private void submitPassword() {
        String oldPsd = oldPasswordEdit.getText().toString().trim();
        String newPsd = newPasswordEdit.getText().toString().trim();
        String confirmPsd = confirmPasswordEdit.getText().toString().trim();
        if (LText.empty(oldPsd)) {
            T.ss("请输入原密码");
            return;
        }
        if (newPsd.length() < 6 || newPsd.length() > 25) {
            T.ss("密码长度6到25位");
            return;
        }
        if (!newPsd.equals(confirmPsd)) {
            T.ss("确认密码不一致");
            return;
        }
        String url = ApiConfig.URL_SET_PASSWORD;
        Params params = new Params();
        params.put("oldPassword", oldPsd);
        params.put("newPassword", newPsd);
        showProgressDialog("正在修改密码");
        new Request(TAG).post(url, Request.buildParams(url, params), new MessageCallback("修改密码失败") {
            @Override
            protected void onDone() {
                dismissProgressDialog();
            }

            @Override
            protected void onTaken() {
                T.ss("密码修改成功");
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
