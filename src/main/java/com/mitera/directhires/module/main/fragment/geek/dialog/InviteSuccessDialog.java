/*
 * Shows a fixed title, caller-set content text and a confirm button that notifies an optional
 * OnConfirmListener before closing. Callers set the content and the listener before showing.
 * onCreate() binds the views and copies defaultTitle, contentText and confirmText into them once.
 * dismiss() unbinds at most once, because it clears unbinder after use.
 */
package com.mitera.directhires.module.main.fragment.geek.dialog;

import com.mitera.directhires.R;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mitera.directhires.views.MTextView;

public class InviteSuccessDialog extends Dialog {
    Context context;
    @BindView(R.id.bt_confirm)
    MTextView btConfirm;
    @BindView(R.id.tv_content)
    MTextView tvContent;
    @BindView(R.id.tv_title)
    MTextView tvTitle;
    Unbinder unbinder;
    private String defaultTitle = "提示";

    private String confirmText = "确定";
    private OnConfirmListener listener;
    /**
     * Read only in onCreate(), so calling setContentText() after the dialog is created does not
     * change the text shown.
     */
    private String contentText;


    public InviteSuccessDialog(Context context) {
        super(context, R.style.common_dialog);
        this.context = context;
    }

    public void setContentText(String contentText) {
        this.contentText = contentText;
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Clearing unbinder makes a repeated dismiss(), or one before onCreate(), skip the unbind;
        // otherwise the binding's second unbind() would throw.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dlg_invite_success);
        unbinder = ButterKnife.bind(this);
        tvTitle.setText(defaultTitle);
        tvContent.setText(contentText);
        btConfirm.setText(confirmText);
        btConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional, and the dialog dismisses whether or not one is set.
                if (listener != null) {
                    listener.onClick();
                }
                dismiss();
            }
        });
    }

    public interface OnConfirmListener {
        void onClick();
    }
}
