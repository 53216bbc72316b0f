/*
 * Shows a dialog with a hint text, a confirm button and a close icon, whose taps go to an optional
 * callback. It applies the Dialog_No_Border style and is sized to 80 percent of the screen width
 * when shown.
 */
package com.mitera.directhires.module.coupons.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mitera.directhires.R;
import com.mitera.directhires.config.ScreenConfig;

/**
 * 福利卡券版本过旧，过旧弹窗
 */

public class VersionNonsupportCouponsDialog extends Dialog implements View.OnClickListener {

    @BindView(R.id.tv_non_support_hint)
    TextView mTvNonSupportHint;
    /**
     * Null until setListener is called; without it taps do nothing, and neither button dismisses
     * the dialog on its own.
     */
    private OnClickCallback listener;

    @OnClick({R.id.iv_nonsupport_close, R.id.tv_confirm})
    @Override
    public void onClick(View v) {
        if (listener == null) {
            return;
        }
        listener.onClick(v);
    }

    public void setListener(OnClickCallback listener) {
        this.listener = listener;
    }

    public interface OnClickCallback {
        void onClick(View v);
    }

    /**
     * Takes an Activity rather than any Context, and applies the Dialog_No_Border style.
     */
    public VersionNonsupportCouponsDialog(@NonNull Activity context) {
        super(context, R.style.Dialog_No_Border);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_version_nonsupport_coupons);
        ButterKnife.bind(this);
    }

    @Override
    public void show() {
        super.show();
        Window dialogWindow = getWindow();
        LayoutParams layoutParams = dialogWindow.getAttributes();
        // Integer division keeps the width whole, so 1080 gives 864. An unknown width falls back
        // to matching the parent.
        if (ScreenConfig.screenWidth > 0) {
            layoutParams.width = ScreenConfig.screenWidth * 8 / 10;    // 对话框宽度
        } else {
            layoutParams.width = LayoutParams.MATCH_PARENT;    // 对话框宽度
        }
        layoutParams.height = LayoutParams.WRAP_CONTENT;   // 对话框高度
        dialogWindow.setAttributes(layoutParams);
    }
}
