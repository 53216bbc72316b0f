package com.mitera.directhires.module.bossAuth.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.mitera.directhires.R;
import com.mitera.directhires.module.bossAuth.entity.BossAuthDialogInfo;

/**
 * Shows a certification tip from the server. The button hands the tip's action to the action
 * listener and the shop name to the confirm listener; without either it closes the dialog. The
 * close icon closes it and tells the close listener.
 */
public class BossAuthTipDialog extends Dialog implements View.OnClickListener {

    /** Told the action of the tip's button. */
    public interface OnActionListener {
        void onAction(String action);
    }

    /** Told that the button was pressed, with the tip's shop name. */
    public interface OnConfirmListener {
        void onConfirm(String comName);
    }

    /** Told that the dialog was closed by its close icon. */
    public interface OnCloseListener {
        void onClose();
    }

    private final BossAuthDialogInfo info;
    private OnActionListener actionListener;
    private OnConfirmListener confirmListener;
    private OnCloseListener closeListener;

    public BossAuthTipDialog(Activity activity, BossAuthDialogInfo info) {
        super(activity, R.style.TransparentDialog);
        this.info = info == null ? new BossAuthDialogInfo() : info;
    }

    public void setOnActionListener(OnActionListener listener) {
        this.actionListener = listener;
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.confirmListener = listener;
    }

    public void setOnCloseListener(OnCloseListener listener) {
        this.closeListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_boss_auth_tip);
        ((TextView) findViewById(R.id.auth_tip_title)).setText(TextUtils.isEmpty(info.title) ? "店铺认证" : info.title);
        ((TextView) findViewById(R.id.auth_tip_content)).setText(info.content);
        TextView button = findViewById(R.id.auth_tip_button);
        button.setText(TextUtils.isEmpty(info.buttonText) ? "我知道了" : info.buttonText);
        button.setOnClickListener(this);
        findViewById(R.id.auth_tip_close).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.auth_tip_close) {
            dismiss();
            if (closeListener != null) {
                closeListener.onClose();
            }
            return;
        }
        if (actionListener == null && confirmListener == null) {
            dismiss();
            return;
        }
        if (actionListener != null) {
            actionListener.onAction(info.action);
        }
        if (confirmListener != null) {
            confirmListener.onConfirm(info.comName);
        }
    }
}
