/*
 * Shows a confirm/cancel dialog and reports analytics around it: an impression event when the
 * dialog is created, and a click event tagged 1 for cancel or 2 for OK. OK dismisses the dialog
 * and then calls the listener's onConfirm; close and cancel only dismiss.
 */
package com.mitera.directhires.module.job.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mitera.directhires.R;
import com.mitera.directhires.config.ScreenConfig;
import com.mitera.directhires.utils.ActionReporter;

public class JobSameDialog extends Dialog {


    @BindView(R.id.iv_close)
    public ImageView mIvClose;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.tv_ok)
    public TextView mTvOk;
    private Context context;

    DialogCallback listener;


    public JobSameDialog(@NonNull Activity context, DialogCallback listener) {
        super(context, R.style.FullDialog);
        this.context = context;
        this.listener = listener;
    }


    @OnClick({R.id.tv_ok,R.id.iv_close,R.id.tv_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_ok:
                // Dismisses before the callback, so onConfirm runs while the dialog is already
                // closing; with a null listener, the OK click event is not reported either.
                dismiss();
                if (listener != null) {
                    ActionReporter.postActionWithParam("repeat_jpopup_click","2");
                    listener.onConfirm();
                }
                break;
            // The close icon dismisses without posting any click event, unlike cancel.
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_cancel:
                ActionReporter.postActionWithParam("repeat_jpopup_click","1");
                dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_job_same);
        ButterKnife.bind(this);
        // onCreate runs once per dialog instance, on its first show, so later shows of the same
        // object do not repeat the impression event.
        ActionReporter.postAction("repeat_jpopup");
    }




    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        android.view.WindowManager.LayoutParams attributes = window.getAttributes();
        if (ScreenConfig.screenWidth > 0) {
            attributes.width = ScreenConfig.screenWidth * 86 / 100;
        } else {
            attributes.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;
        }
        attributes.height = android.view.WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
    }
}
