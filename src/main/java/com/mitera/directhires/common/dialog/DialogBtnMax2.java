package com.mitera.directhires.common.dialog;

import android.app.Activity;
import android.content.Context;

/**
 * A dialog with a title, a message and at most two buttons, set up in a chain
 * ({@code new DialogBtnMax2(a, l).setTitle(..).setContent(..).setConfirmText(..).show()}). The left
 * (cancel) button and the right (confirm) button each close the dialog and tell the listener.
 */
public class DialogBtnMax2 {

    /**
     * Told which button was pressed. Screens name the callbacks in several ways; the dialog calls
     * {@link #onLeftClick()} and {@link #onRightClick()}, which by default run the other names.
     */
    public interface DialogButtonListener {
        default void onLeftClick() {
            onCancel();
            onCancelClick();
            onNegativeClick();
        }

        default void onRightClick() {
            onConfirm();
            onConfirmClick();
            onPositiveClick();
            onPay();
        }

        default void onCancel() {
        }

        default void onCancelClick() {
        }

        default void onNegativeClick() {
        }

        default void onConfirm() {
        }

        default void onConfirmClick() {
        }

        default void onPositiveClick() {
        }

        default void onPay() {
        }
    }

    private final Context context;
    private final DialogFrame frame;

    public DialogBtnMax2(Context context, final DialogButtonListener listener) {
        this.context = context;
        frame = new DialogFrame(context);
        frame.leftAction = new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onLeftClick();
                }
            }
        };
        frame.rightAction = new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRightClick();
                }
            }
        };
    }

    public DialogBtnMax2 setTitle(CharSequence title) {
        DialogFrame.put(frame.titleView, title);
        return this;
    }

    public DialogBtnMax2 setContent(CharSequence content) {
        DialogFrame.put(frame.contentView, content);
        return this;
    }

    /** Text of the left (cancel) button. */
    public DialogBtnMax2 setCancelText(CharSequence text) {
        DialogFrame.put(frame.leftButton, text);
        return this;
    }

    public DialogBtnMax2 setLeftText(CharSequence text) {
        return setCancelText(text);
    }

    public DialogBtnMax2 setNegativeText(CharSequence text) {
        return setCancelText(text);
    }

    /** Text of the right (confirm) button. */
    public DialogBtnMax2 setConfirmText(CharSequence text) {
        DialogFrame.put(frame.rightButton, text);
        return this;
    }

    public DialogBtnMax2 setRightText(CharSequence text) {
        return setConfirmText(text);
    }

    public DialogBtnMax2 setPositiveText(CharSequence text) {
        return setConfirmText(text);
    }

    public DialogBtnMax2 setPayText(CharSequence text) {
        return setConfirmText(text);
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

    public void showTwoButtonDialog() {
        show();
    }

    public void showDialog() {
        show();
    }

    public void dismiss() {
        frame.dismiss();
    }

    public boolean isShowing() {
        return frame.isShowing();
    }
}
