package com.mitera.directhires.module.login.dialog;

import android.app.Activity;
import android.app.Dialog;

import com.mitera.directhires.base.Request;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.module.login.activity.MessageCallback;
import com.monch.lbase.net.Params;

/**
 * Shown when the server says the phone belongs to a cancelled account (answer 1084). The user may
 * register the phone again; once the server has done so the dismiss listener is told, and the
 * caller repeats the request that was refused.
 */
public class PhoneLoginPrompt {

    /** Told after the phone was registered again. */
    public interface OnDialogDismissListener {
        void onDismiss();
    }

    private static final String TAG = "PhoneLoginPrompt";

    private OnDialogDismissListener dismissListener;

    public void setOnDialogDismissListener(OnDialogDismissListener listener) {
        this.dismissListener = listener;
    }

    /**
     * Shows the prompt over the activity.
     *
     * @param registFrom where the new registration comes from, sent to the server
     * @param phone      the refused phone
     */
    public void show(Activity activity, final String registFrom, final String phone) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Dialog dialog = PromptDialog.build(activity, "账号已注销", "手机号" + phone + "对应的账号已注销，是否使用该手机号重新注册？",
                "取消", null, "重新注册", () -> register(registFrom, phone));
        dialog.show();
    }

    /** Asks the server to register the phone again, then tells the listener. */
    private void register(String registFrom, String phone) {
        String url = ApiConfig.api("account/reregist");
        Params params = new Params();
        params.put("phone", phone);
        params.put("registfrom", registFrom);
        new Request(TAG).post(url, Request.buildParams(url, params), new MessageCallback("请求失败") {
            @Override
            protected void onTaken() {
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                }
            }
        });
    }
}
