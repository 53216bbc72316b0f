/*
 * Shows a warning dialog whose title states a number of days without a job refresh, with the
 * number highlighted, and calls the caller's listener on submit. The constructor only stores the
 * values. onCreate runs on the first show and builds the content, then show sizes the window.
 */
package com.mitera.directhires.module.my.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mitera.directhires.R;
import com.mitera.directhires.config.ScreenConfig;
import com.mitera.directhires.utils.TextStyleUtils;

public class DialogRefreshJobWarningB extends Dialog implements View.OnClickListener {

    public View.OnClickListener confirmListener;

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    int days;

    public DialogRefreshJobWarningB(@NonNull Activity activity, int days, View.OnClickListener confirmListener) {
        super(activity, R.style.nameDialog);
        this.days = days;
        this.confirmListener = confirmListener;
    }

    @OnClick({R.id.tv_submit})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                // The dialog is dismissed before the listener runs, so the listener already sees
                // it closed.
                dismiss();
                confirmListener.onClick(view);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_refresh_job_warning_b);
        ButterKnife.bind(this);
        String tips = String.format("%d天没有刷新职位了", days);
        mTvTitle.setText(tips);
        // The format string begins with the number, so start is 0. For days = 15 the text begins
        // "15", and the highlight covers 2 characters from index 0.
        int start = tips.indexOf(String.valueOf(days));
        TextStyleUtils.highlightRange(mTvTitle, start, String.valueOf(days).length(), "#FF5C0C");
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        if (ScreenConfig.screenWidth > 0) {
            // Integer arithmetic: a 1080 px screen gives 972 px. If no width has been recorded,
            // the window spans the full width.
            params.width = ScreenConfig.screenWidth * 9 / 10;
        } else {
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
        }
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

}
