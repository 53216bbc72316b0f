/*
 * Popup with two actions plus a close icon that reports one DialogCallback result per dismissal.
 * The refresh text gives onLeftClick and the button container gives onConfirm. The close icon, or
 * any dismissal not caused by a button, gives onCancel. onClick sets reported before calling back,
 * and the dismiss listener from onCreate checks and resets that flag. show sizes the window to 80%
 * of the screen width.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mitera.directhires.R;
import com.mitera.directhires.config.ScreenConfig;

public class SuperRefreshDialog1 extends Dialog{

    @BindView(R.id.iv_close)
    public ImageView mIvClose;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.tv_num)
    public TextView mTvNum;
    @BindView(R.id.tv_refresh)
    public TextView mTvRefresh;
    @BindView(R.id.rl_btn)
    public RelativeLayout mRlBtn;

    DialogCallback callback;
    private Context context;
    /**
     * True from a button click until its dismissal, so the dismiss listener does not report
     * onCancel on top of the button's callback.
     */
    private boolean reported;

    public SuperRefreshDialog1(@NonNull Activity context, DialogCallback callback) {
        super(context, R.style.common__normal_dialog);
        this.context = context;
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because features cannot be requested once content is
        // set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_super_refresh1);
        ButterKnife.bind(this);

        // Runs on every dismissal, but reports onCancel only if no button already reported.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (!reported) {
                    callback.onCancel();
                }
                // Cleared so a later showing of the same instance reports a plain dismissal again.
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
            // 80% of the screen width, e.g. 720 px gives 7200 / 10 = 576 px.
            params.width = ScreenConfig.screenWidth * 8 / 10;
        } else {
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
        }
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    @OnClick({R.id.iv_close, R.id.tv_refresh, R.id.rl_btn})
    public void onClick(View view) {
        // Raised before any callback, so the dismissal triggered below produces no extra onCancel.
        reported = true;
        switch (view.getId()) {
            case R.id.iv_close:
                callback.onCancel();
                dismiss();
                break;
            case R.id.tv_refresh:
                // The callback is invoked before dismiss(), which then reports nothing more.
                callback.onLeftClick();
                dismiss();
                break;
            case R.id.rl_btn:
                // The button container confirms; as with the other cases, the callback runs before
                // the dialog closes.
                callback.onConfirm();
                dismiss();
                break;
        }
    }
}
