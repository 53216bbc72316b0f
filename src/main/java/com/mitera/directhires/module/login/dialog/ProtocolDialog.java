package com.mitera.directhires.module.login.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.mitera.directhires.R;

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
        final Dialog dialog = new Dialog(activity, R.style.TransparentDialog);
        dialog.setContentView(R.layout.dialog_p7_prompt);
        dialog.setCancelable(false);
        ((TextView) dialog.findViewById(R.id.prompt_title)).setText("用户协议及隐私政策");
        ((TextView) dialog.findViewById(R.id.prompt_message)).setText("请阅读并同意《用户协议》和《隐私政策》后继续。我们会依照协议保护您的个人信息。");
        TextView cancel = (TextView) dialog.findViewById(R.id.prompt_cancel);
        cancel.setText("不同意");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        TextView agree = (TextView) dialog.findViewById(R.id.prompt_confirm);
        agree.setText("同意");
        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onAgree();
                }
            }
        });
        dialog.show();
    }
}
