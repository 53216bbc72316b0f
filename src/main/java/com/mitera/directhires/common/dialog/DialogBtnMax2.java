package com.mitera.directhires.common.dialog;

import android.app.Activity;
import android.content.Context;

/**
 * A dialog with a title, a message and at most two buttons, set up in a chain
 * ({@code new DialogBtnMax2(a, l).setTitle(..).setContent(..).setConfirmText(..).show()}). The left
 * (cancel) button and the right (confirm) button each close the dialog and tell the listener.
 */
public class DialogBtnMax2 extends FrameChain<DialogBtnMax2> {

    /** Told which button was pressed: the left one runs {@link #onCancel()}, the right one {@link #onConfirm()}. */
    public interface DialogButtonListener {
        default void onCancel() {
        }

        default void onConfirm() {
        }
    }

    private final Context context;

    public DialogBtnMax2(Context context, final DialogButtonListener listener) {
        super(context);
        this.context = context;
        frame.leftAction = new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        };
        frame.rightAction = new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        };
    }

    public DialogBtnMax2 setContent(CharSequence content) {
        DialogFrame.put(frame.contentView, content);
        return this;
    }

    public DialogBtnMax2 setNegativeTextColor(String color) {
        DialogFrame.color(frame.leftButton, color);
        return this;
    }

    public DialogBtnMax2 setPositiveTextColor(String color) {
        DialogFrame.color(frame.rightButton, color);
        return this;
    }

    public DialogBtnMax2 setCancelable(boolean cancelable) {
        frame.setCancelable(cancelable);
        frame.setCanceledOnTouchOutside(cancelable);
        return this;
    }

    /** Shows the dialog unless its activity is closing; a dialog with no button text gets "确定". */
    public void show() {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        if (frame.leftButton.getText().length() == 0 && frame.rightButton.getText().length() == 0) {
            setConfirmText("确定");
        }
        frame.show();
    }

    public void dismiss() {
        frame.dismiss();
    }

    public boolean isShowing() {
        return frame.isShowing();
    }
}
