/*
 * Presents a centred dialog with a close icon, title, subtitle, an extra text view, an OK button
 * and a left/right pair, and reports the choice through a DialogCallback. onCreate inflates
 * dialog_super_refresh3, binds through ButterKnife and sets a dismiss listener; show resizes the
 * window on each showing. The reported flag links onClick and the dismiss listener: a button sets
 * it and reports, and the dismiss that follows only resets it, so a button press yields one
 * callback while any other dismissal yields onCancel.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mitera.directhires.R;
import com.mitera.directhires.config.ScreenConfig;

public class SuperRefreshDialog3 extends Dialog {

    private Context context;

    /**
     * Public so the view binder can assign them directly.
     */
    @BindView(R.id.iv_close)
    public ImageView mIvClose;
    @BindView(R.id.tv_job_title)
    public TextView mTvJobTitle;
    @BindView(R.id.tv_sub_title)
    public TextView mTvSubTitle;
    @BindView(R.id.tv_up)
    public TextView mTvUp;
    @BindView(R.id.tv_ok)
    public TextView mTvOk;
    @BindView(R.id.ll_two_btn)
    public LinearLayout mLlTwoBtn;
    @BindView(R.id.tv_left_btn)
    public TextView mTvLeftBtn;
    @BindView(R.id.tv_right_btn)
    public TextView mTvRightBtn;

    /**
     * Every click and unreported dismissal calls this, so a null listener throws
     * NullPointerException.
     */
    DialogCallback listener;

    /**
     * Set by a button click and cleared by the next dismissal.
     */
    private boolean reported;

    public SuperRefreshDialog3(@NonNull Activity context, DialogCallback listener) {
        super(context, R.style.CenterDialog);
        this.context = context;
        this.listener = listener;
    }

    /**
     * Each button runs its callback and then dismiss(). The dismiss listener adds onCancel only
     * when no button has already reported the outcome.
     */
    @OnClick({R.id.iv_close, R.id.tv_ok, R.id.tv_left_btn, R.id.tv_right_btn})
    public void onClick(View view) {
        // Marked first, so the callback and dismiss() below run with the outcome already reported.
        reported = true;
        switch (view.getId()) {
            case R.id.tv_ok:
                listener.onConfirm();
                dismiss();
                break;
            case R.id.iv_close:
                listener.onCancel();
                dismiss();
                break;
            case R.id.tv_left_btn:
                listener.onLeftClick();
                dismiss();
                break;
            // The right button confirms, like OK.
            case R.id.tv_right_btn:
                listener.onConfirm();
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede setContentView, since window features cannot be requested after content is
        // added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_super_refresh3);
        ButterKnife.bind(this);
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Runs on every dismissal; reports onCancel only when no button reported already.
                if (!reported) {
                    listener.onCancel();
                }
                reported = false;
            }
        });
    }

    @Override
    public void show() {
        super.show();
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        if (ScreenConfig.screenWidth > 0) {
            // Integer 80% of screen width, e.g. 720 becomes 576; when the width is unknown (0 or
            // less) the dialog spans the full width.
            lp.width = ScreenConfig.screenWidth * 8 / 10;
        } else {
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        }
        // Height follows the content.
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }
}
