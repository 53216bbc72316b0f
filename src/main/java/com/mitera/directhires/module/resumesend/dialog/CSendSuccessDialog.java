/*
 * Tells the user how many applicants have already delivered to the job and waits for confirmation.
 * The constructor stores the count and a listener. onCreate formats the count into the text and
 * highlights it, and show sizes the window to nine tenths of the screen width. A confirm tap
 * closes the dialog before notifying the listener.
 */
package com.mitera.directhires.module.resumesend.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mitera.directhires.R;
import com.mitera.directhires.config.ScreenConfig;
import com.mitera.directhires.utils.TextStyleUtils;

public class CSendSuccessDialog extends Dialog implements View.OnClickListener {

    OnConfirmListener listener;

    @BindView(R.id.tv_content)
    TextView mTvContent;

    int count;

    /**
     * The listener must not be null, since onClick calls it without a check.
     */
    public CSendSuccessDialog(@NonNull Activity activity, int count, OnConfirmListener listener) {
        super(activity, R.style.fullScreenDialogTheme);
        this.count = count;
        this.listener = listener;
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();

        if (ScreenConfig.screenWidth > 0) {
            params.width = ScreenConfig.screenWidth * 9 / 10;
        } else {
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
        }
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    @Override
    @OnClick(R.id.tv_confirm)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                dismiss();
                // dismiss runs first, so the dialog is already closing when the listener acts.
                listener.onConfirm();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_c_send_success);
        ButterKnife.bind(this);

        String content = String.format("该职位目前已有%d位求职者投递了，立即申请面试，增加求职成功率！！", count);
        mTvContent.setText(content);
        // The template contains no digits before %d, so indexOf finds the count itself. Example:
        // count 5 highlights "5位求职者" and count 12 highlights "12位求职者".
        int countStart = content.indexOf(String.valueOf(count));
        // The end index adds the digit count to the four characters that follow it. For count 12,
        // the span starts at the 12 and runs for 2 + 4 = 6 characters.
        TextStyleUtils.highlightRange(mTvContent, countStart, countStart + String.valueOf(count).length() + "位求职者".length(), "#282828");
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
