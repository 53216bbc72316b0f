package com.mitera.directhires.module.login.dialog;

import android.app.Activity;
import android.app.Dialog;

/**
 * Asks the user to accept the user agreement and privacy policy before a code is sent.
 */
public class ProtocolDialog {

    /** The user's answer. */
    public interface OnProtocolListener {
        void onCancel();

        void onAgree();
    }

    /** Shows the question over the activity; either button closes it and tells the listener. */
    public static void show(Activity activity, final OnProtocolListener listener) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Dialog dialog = PromptDialog.build(activity, "用户协议及隐私政策",
                "请阅读并同意《用户协议》和《隐私政策》后继续。我们会依照协议保护您的个人信息。",
                "不同意", () -> {
                    if (listener != null) {
                        listener.onCancel();
                    }
                }, "同意", () -> {
                    if (listener != null) {
                        listener.onAgree();
                    }
                });
        dialog.setCancelable(false);
        dialog.show();
    }
}
