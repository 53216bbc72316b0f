/*
 * Shows a centred dialog with a close icon, a title and an OK button, sized on each show to most
 * of the screen width. Both buttons only dismiss it, and the dismiss listener installed in
 * onCreate calls onCancel on every dismissal, so the callback cannot tell OK from close, and
 * onConfirm and onLeftClick are never called here.
 */
package com.mitera.directhires.module.job.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mitera.directhires.R;
import com.mitera.directhires.config.ScreenConfig;

public class SuperRefreshDialog4 extends Dialog {

    private Context context;

    @BindView(R.id.iv_close)
    public ImageView mIvClose;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.tv_ok)
    public TextView mTvOk;

    /**
     * Must be non-null: each dismissal calls onCancel on it.
     */
    DialogCallback listener;

    public SuperRefreshDialog4(@NonNull Activity context, DialogCallback listener) {
        super(context, R.style.CenterDialog);
        this.context = context;
        this.listener = listener;
    }

    @OnClick({R.id.iv_close, R.id.tv_ok})
    public void onClick(View view) {
        // Both ids lead only to dismiss(); the outcome is reported by the dismiss listener.
        switch (view.getId()) {
            case R.id.tv_ok:
                dismiss();
                break;
            case R.id.iv_close:
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before setContentView, as the window requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_super_refresh4);
        ButterKnife.bind(this);
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                listener.onCancel();
            }
        });
    }

    @Override
    public void show() {
        super.show();
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        if (ScreenConfig.screenWidth > 0) {
            // 80% of screen width in integer pixels, e.g. 1080 gives 864; an unknown width falls
            // back to MATCH_PARENT.
            lp.width = ScreenConfig.screenWidth * 8 / 10;
        } else {
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        }
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }
}
