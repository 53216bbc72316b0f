/*
 * Shows a dialog at the bottom of the screen with a cancel button and three actions. onCreate
 * inflates the layout and binds clicks through ButterKnife, which routes them to onViewClicked.
 * Cancel dismisses the dialog, while each action is handed to the OperateClickListener set by the
 * caller. show lays the window out at full width along the bottom edge, using the bottom animation
 * style.
 */
package com.mitera.directhires.module.regist.boss.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mitera.directhires.R;

public class MoreOperateDialog extends Dialog {
    private OperateClickListener clickListener;


    public MoreOperateDialog(@NonNull Activity context) {
        super(context, R.style.TransparentDialog);
    }

    /**
     * May be called before or after show, because clicks read the field at click time; with no
     * listener set, the three actions do nothing.
     */
    public void setClickListener(OperateClickListener listener) {
        clickListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_more_operate);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_cancel, R.id.ll_action_1, R.id.ll_action_2, R.id.ll_action_3})
    public void onViewClicked(View view) {
        // Action clicks do not dismiss the dialog. The listener gets the clicked view, so it can
        // tell the actions apart by id and dismiss the dialog itself; ids not listed here are
        // ignored.
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.ll_action_1:
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
                break;
            case R.id.ll_action_2:
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
                break;
            case R.id.ll_action_3:
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
                break;
        }
    }

    @Override
    public void show() {
        // Runs on every show: MATCH_PARENT width and WRAP_CONTENT height with BOTTOM gravity pin
        // the dialog across the full width of the screen's bottom edge.
        super.show();
        Window window = getWindow();
        assert window != null;
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setWindowAnimations(R.style.transparent_dialog_anim_bottom);
        window.setAttributes(params);
    }

    public interface OperateClickListener {
        void onClick(View view);
    }
}
