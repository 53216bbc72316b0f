package com.mitera.directhires.module.login.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.mitera.directhires.R;
import com.mitera.directhires.base.Request;
import com.mitera.directhires.base.RequestCallback;
import com.mitera.directhires.config.ApiConfig;
import com.monch.lbase.net.AutoLoginException;
import com.monch.lbase.net.Failed;
import com.monch.lbase.net.Params;
import com.monch.lbase.widget.T;

import org.json.JSONException;
import org.json.JSONObject;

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
        final Dialog dialog = new Dialog(activity, R.style.TransparentDialog);
        dialog.setContentView(R.layout.dialog_p7_prompt);
        ((TextView) dialog.findViewById(R.id.prompt_title)).setText("账号已注销");
        ((TextView) dialog.findViewById(R.id.prompt_message)).setText("手机号" + phone + "对应的账号已注销，是否使用该手机号重新注册？");
        TextView cancel = (TextView) dialog.findViewById(R.id.prompt_cancel);
        cancel.setText("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        TextView confirm = (TextView) dialog.findViewById(R.id.prompt_confirm);
        confirm.setText("重新注册");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                register(registFrom, phone);
            }
        });
        dialog.show();
    }

    /** Asks the server to register the phone again, then tells the listener. */
    private void register(String registFrom, String phone) {
        String url = ApiConfig.api("account/reregist");
        Params params = new Params();
        params.put("phone", phone);
        params.put("registfrom", registFrom);
        new Request(TAG).post(url, Request.buildParams(url, params), new RequestCallback() {
            @Override
            protected Object[] onParseByChildThread(JSONObject json, String raw) throws JSONException, AutoLoginException {
                if (json == null) {
                    return null;
                }
                return new Object[]{Request.parseMessage(json)};
            }

            @Override
            protected void onComplete(Object... results) {
                if (results == null) {
                    T.ss("请求失败");
                    return;
                }
                Request.RequestMessage message = (Request.RequestMessage) results[0];
                if (message != null) {
                    T.ss(message.message);
                } else if (dismissListener != null) {
                    dismissListener.onDismiss();
                }
            }

            @Override
            protected void onFaild(Failed failed) {
                T.ss(failed.error());
            }
        });
    }
}
