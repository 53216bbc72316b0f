/*
 * Shows a fixed-content dialog whose layout is inflated in onCreate, with no text set from code,
 * and passes its button clicks to a callback supplied by the caller. show sizes the window to 80
 * percent of the screen width, or to full width when the width is not positive.
 */
package com.mitera.directhires.module.interviewman.interviewee.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mitera.directhires.R;
import com.mitera.directhires.config.ScreenConfig;

public class TopSpeedInterviewDialog extends Dialog implements View.OnClickListener {
    private ClickCallback clickCallback;

    /**
     * Without a callback, clicks are ignored and the dialog stays open. The callback receives the
     * clicked view and must dismiss the dialog itself.
     */
    @Override
    @OnClick({R.id.tv_confirm, R.id.iv_close})
    public void onClick(View view) {
        if (null == clickCallback) {
            return;
        }
        clickCallback.onClick(view);
    }

    public void setClickCallback(ClickCallback callback) {
        this.clickCallback = callback;
    }

    public TopSpeedInterviewDialog(@NonNull Activity context) {
        super(context, R.style.dialog_common);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dalog_top_speed_interview);
        ButterKnife.bind(this);

    }

    @Override
    public void show() {
        super.show();
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();

        // For example, a screenWidth of 720 gives 8 * 720 / 10 = 576 px. A zero or negative value
        // falls back to MATCH_PARENT.
        if (ScreenConfig.screenWidth > 0)
            lp.width = 8 * ScreenConfig.screenWidth / 10;
        else
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        window.setAttributes(lp);

    }

    public interface ClickCallback {
        void onClick(View v);
    }
}
