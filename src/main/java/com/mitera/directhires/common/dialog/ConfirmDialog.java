package com.mitera.directhires.common.dialog;

import android.content.Context;

/**
 * A yes/no dialog: a title, a message and the buttons "取消" (left) and "确定" (right), whose
 * texts the screen may change. The right button calls {@link ConfirmDialogListener#onConfirm()},
 * the left one {@link ConfirmDialogListener#onCancel()}; either closes the dialog.
 */
public class ConfirmDialog extends DialogFrame {

    /** Told which button was pressed. */
    public interface ConfirmDialogListener {
        /** The right button. */
        default void onConfirm() {
        }

        default void onCancel() {
        }
    }

    private final ConfirmDialogListener listener;

    public ConfirmDialog(Context context, ConfirmDialogListener listener) {
        super(context);
        this.listener = listener;
        leftAction = new Runnable() {
            @Override
            public void run() {
                if (ConfirmDialog.this.listener != null) {
                    ConfirmDialog.this.listener.onCancel();
                }
            }
        };
        rightAction = new Runnable() {
            @Override
            public void run() {
                if (ConfirmDialog.this.listener != null) {
                    ConfirmDialog.this.listener.onConfirm();
                }
            }
        };
        put(leftButton, "取消");
        put(rightButton, "确定");
    }

    @Override
    public void setTitle(CharSequence title) {
        put(titleView, title);
    }

    public void setContent(CharSequence content) {
        put(contentView, content);
    }

    public void setPositiveText(CharSequence text) {
        put(rightButton, text);
    }

    public void setNegativeText(CharSequence text) {
        put(leftButton, text);
    }

    /** With false, the back key and taps outside don't close the dialog. */
    public void setCancelEnabled(boolean enabled) {
        setCancelable(enabled);
        setCanceledOnTouchOutside(enabled);
    }
}
