/*
 * Shows a bottom sheet for choosing an interview time window, with a summary label and separate
 * start and end labels, and passes every click to a caller-supplied callback. The constructor
 * stores the initial summary text, and onCreate inflates and binds the views and applies that
 * text. show stretches the window across the bottom of the screen with the main_menu_animstyle
 * window animations. The three text setters write to bound views, so they are for use after the
 * dialog has been created.
 */
package com.mitera.directhires.module.interviewman.interviewee.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mitera.directhires.R;

public class InterviewHelperSelectDefiniteTimeDialog extends Dialog implements View.OnClickListener {

    /**
     * With no callback set, clicks are ignored. The dialog never dismisses itself, so the callback
     * must handle cancel as well.
     */
    @Override
    @OnClick({R.id.tv_start_time, R.id.tv_end_time, R.id.tv_confirm, R.id.tv_cancel})
    public void onClick(View view) {
        if (clickCallback == null) return;
        clickCallback.onClick(view);
    }

    public interface ClickCallback{
        void onClick(View v);
    }

    @BindView(R.id.tv_select_time)
    TextView mTvSelectTime;
    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;

    private String selectedTime;

    private ClickCallback clickCallback;

    public void setClickCallback(ClickCallback clickCallback) {
        this.clickCallback = clickCallback;
    }

    /**
     * A null text leaves the start label as it is, and the same rule holds for the end and summary
     * setters below.
     */
    public void setStartTimeText(String timeText) {
        if (timeText == null) return;
        mTvStartTime.setText(timeText);
    }

    public void setEndTimeText(String timeText) {
        if (timeText == null) return;
        mTvEndTime.setText(timeText);
    }

    public void setSelectTimeText(String timeText) {
        if (timeText == null) return;
        mTvSelectTime.setText(timeText);
    }

    public InterviewHelperSelectDefiniteTimeDialog(@NonNull Activity context, String selectedTime) {
        super(context, R.style.dialog_common);
        this.selectedTime = selectedTime;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_interview_helper_select_definite_time);
        ButterKnife.bind(this);

        // A null selectedTime keeps the layout's own text.
        if (selectedTime != null) mTvSelectTime.setText(selectedTime);
    }

    @Override
    public void show() {
        // Full width, wrapped height and bottom gravity are applied after super.show(), so
        // onCreate has already run before the window is resized.
        super.show();
        Window window = this.getWindow();
        assert window != null;
        // Bottom UI
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setWindowAnimations(R.style.main_menu_animstyle);
        window.setAttributes(lp);
    }

}
