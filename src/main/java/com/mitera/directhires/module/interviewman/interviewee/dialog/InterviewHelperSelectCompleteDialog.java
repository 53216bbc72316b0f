/*
 * Shows the finish-interview dialog, with a time label and a checkbox for the voice helper, and
 * hands every button click to a caller-supplied callback instead of acting on it. The constructor
 * stores the time text and display mode. onCreate inflates and binds the views, applies both
 * values and starts mirroring the checkbox into voiceHelperEnabled. show then sets the window to
 * 90 percent of the screen width. The view setters write to bound fields, so they need the dialog
 * to have been created first.
 */
package com.mitera.directhires.module.interviewman.interviewee.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mitera.directhires.R;
import com.mitera.directhires.config.ScreenConfig;

/**
 * 完成面试弹窗
 */
public class InterviewHelperSelectCompleteDialog extends Dialog implements View.OnClickListener {

    /**
     * Does nothing until setClickCallback has been called. The dialog never dismisses itself, so
     * the callback decides by view id what each click means.
     */
    @Override
    @OnClick({R.id.tv_confirm, R.id.iv_close})
    public void onClick(View view) {
        if (clickCallback == null) return;
        clickCallback.onClick(view);
    }

    public interface ClickCallback{
        void onClick(View v);
    }

    @BindView(R.id.tv_set_time)
    TextView mTvSetTime;
    @BindView(R.id.cb_is_open_voice_helper)
    CheckBox mCbIsOpenVoiceHelper;

    private String timeText;
    private int displayMode;

    /** 语音助手是否开启 */
    public boolean voiceHelperEnabled = true;

    private ClickCallback clickCallback;

    /**
     * Mode 1 hides the checkbox, and any other value, for example 0, shows it. This touches the
     * bound checkbox, so it must run after onCreate.
     */
    public void setVoiceHelperVisible(int m){
        if (m == 1){
            mCbIsOpenVoiceHelper.setVisibility(View.GONE);
        } else {
            mCbIsOpenVoiceHelper.setVisibility(View.VISIBLE);
        }
    }

    public void setClickCallback(ClickCallback clickCallback) {
        this.clickCallback = clickCallback;
    }

    /**
     * A null text is ignored, leaving the current label unchanged.
     */
    public void setTimeText(String timeText) {
        if (timeText == null) return;
        mTvSetTime.setText(timeText);
    }

    public InterviewHelperSelectCompleteDialog(@NonNull Activity context, String timeText,
                                               int displayMode) {
        super(context, R.style.dialog_common);
        this.timeText = timeText;
        this.displayMode = displayMode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_interview_helper_complete);
        ButterKnife.bind(this);

        // Keeps voiceHelperEnabled in step with each checked change of the box.
        mCbIsOpenVoiceHelper.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                voiceHelperEnabled = isChecked;
            }
        });
        // A null time from the constructor leaves whatever text the layout defines.
        if (timeText != null) mTvSetTime.setText(timeText);
        setVoiceHelperVisible(displayMode);
    }

    @Override
    public void show() {
        super.show();
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();

        // For example, a 1080 px screen gives 9 * 1080 / 10 = 972 px. When screenWidth is not
        // positive, the dialog fills the width instead.
        if (ScreenConfig.screenWidth > 0)
            lp.width = 9 * ScreenConfig.screenWidth / 10;
        else
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        window.setAttributes(lp);

    }

}
