/*
 * Dialog with close and confirm buttons that hands either tap to a listener set from outside.
 * onCreate inflates the layout and binds the buttons, and show then sizes the window. Taps made
 * before setClickListener is called are dropped.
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
import com.mitera.directhires.R2;
import com.mitera.directhires.config.ScreenConfig;

public class BossOpenInterviewHelperDialog extends Dialog implements View.OnClickListener {


    private OnHelperClickListener clickListener;

    public BossOpenInterviewHelperDialog(@NonNull Activity activity) {
        super(activity, R.style.jobapply_first_dialog);
    }


    public void setClickListener(OnHelperClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    @OnClick({R2.id.close, R2.id.confirm})
    public void onClick(View view) {
        // With no listener the tap is ignored. This method never dismisses the dialog, so the
        // listener has to tell close from confirm by view id and dismiss it itself.
        if (clickListener == null) {
            return;
        }


        clickListener.onClick(view);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_boss_open_interview_helper);
        ButterKnife.bind(this);
    }


    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();

        // 80% of the screen width when it is known
        if (ScreenConfig.screenWidth > 0) {
            // Multiplying before dividing keeps int precision: a 1080 px screen gives 8640 / 10 =
            // 864, whereas 8 / 10 alone would be 0.
            attributes.width = ScreenConfig.screenWidth * 8 / 10;
        } else {
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        }

        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
    }

    public interface OnHelperClickListener {
        void onClick(View view);
    }
}
