/*
 * Popup with close and OK actions that reports one DialogCallback result per dismissal. OK gives
 * onConfirm; the close icon, or any dismissal not caused by a button, gives onCancel. onClick sets
 * the reported flag before calling back. The dismiss listener installed in onCreate checks that
 * flag and then resets it. show sizes the window to 80% of the screen width.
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

public class SuperRefreshCountdownDialog extends Dialog{

    @BindView(R.id.iv_close)
    public ImageView mIvClose;
    @BindView(R.id.tv_hour)
    public TextView mTvHour;
    @BindView(R.id.tv_min)
    public TextView mTvMin;
    @BindView(R.id.tv_second)
    public TextView mTvSecond;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.tv_ok)
    public TextView mTvOk;

    DialogCallback callback;
    private Context context;
    /**
     * True from a button click until the dismissal it triggers; it stops the dismiss listener from
     * sending a second callback.
     */
    private boolean reported;

    public SuperRefreshCountdownDialog(@NonNull Activity context, DialogCallback callback) {
        super(context, R.style.common__normal_dialog);
        this.context = context;
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede setContentView, since features cannot be requested after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_super_refresh_countdown);
        ButterKnife.bind(this);

        // Fires on every dismissal, but reports onCancel only if no button already reported.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (!reported) {
                    callback.onCancel();
                }
                // Reset so that a later showing of the same instance starts out unreported.
                reported = false;
            }
        });
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();

        if (ScreenConfig.screenWidth > 0) {
            // 80% of the screen width, e.g. 1080 px gives 10800 / 10 = 864 px.
            params.width = ScreenConfig.screenWidth * 8 / 10;
        } else {
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
        }
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    @OnClick({R.id.iv_close, R.id.tv_ok})
    public void onClick(View view) {
        // Set before any callback, so the dismiss listener triggered by dismiss() below sees it
        // and stays silent.
        reported = true;
        switch (view.getId()) {
            case R.id.iv_close:
                // Close reports onCancel here directly, so the listener skips it.
                callback.onCancel();
                dismiss();
                break;
            case R.id.tv_ok:
                // The callback runs before dismiss(), which then reports nothing more.
                callback.onConfirm();
                dismiss();
                break;
        }
    }
}
