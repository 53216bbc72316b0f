/*
 * Dialog with confirm and close buttons whose taps go to an optional OnDeleteClickListener.
 * onCreate sets the layout and then binds the buttons, and show sizes the window with content
 * height and a width taken from the known screen width.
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

public class DeleteInterviewHelperTimeDialog extends Dialog implements View.OnClickListener {


    private OnDeleteClickListener clickListener;

    public DeleteInterviewHelperTimeDialog(@NonNull Activity activity) {
        super(activity, R.style.jobapply_first_dialog);
    }

    public void setClickListener(OnDeleteClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    @OnClick({R2.id.confirm, R2.id.close})
    public void onClick(View view) {

        // A missing listener silently drops the tap, and nothing here dismisses the dialog, so the
        // listener decides by view id what confirm and close do.
        if (clickListener == null) {
            return;
        }

        clickListener.onClick(view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_delete_interview_helper_time);
        ButterKnife.bind(this);
    }


    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();

        // 80% of the screen width when it is known
        if (ScreenConfig.screenWidth > 0) {
            // Integer math multiplies first: a 720 px width gives 5760 / 10 = 576, while computing
            // 8 / 10 first would give 0 and a zero-width window.
            attributes.width = ScreenConfig.screenWidth * 8 / 10;
        } else {
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        }

        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
    }

    public interface OnDeleteClickListener {
        void onClick(View view);
    }
}
