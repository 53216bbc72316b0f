package com.mitera.directhires.module.login.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.mitera.directhires.R;

/**
 * Builds the two-button prompt of the sign-in screens: a title, a message, and two buttons that
 * each close the prompt, then run their action.
 */
final class PromptDialog {

    private PromptDialog() {
    }

    /**
     * Makes the prompt over the activity; the caller shows it.
     *
     * @param onCancel  run after the left button closed the prompt, or null
     * @param onConfirm run after the right button closed the prompt, or null
     */
    static Dialog build(Activity activity, String title, String message, String cancelText, final Runnable onCancel,
                        String confirmText, final Runnable onConfirm) {
        final Dialog dialog = new Dialog(activity, R.style.TransparentDialog);
        dialog.setContentView(R.layout.dialog_prompt);
        ((TextView) dialog.findViewById(R.id.prompt_title)).setText(title);
        ((TextView) dialog.findViewById(R.id.prompt_message)).setText(message);
        TextView cancel = dialog.findViewById(R.id.prompt_cancel);
        cancel.setText(cancelText);
        cancel.setOnClickListener(v -> {
            dialog.dismiss();
            if (onCancel != null) {
                onCancel.run();
            }
        });
        TextView confirm = dialog.findViewById(R.id.prompt_confirm);
        confirm.setText(confirmText);
        confirm.setOnClickListener(v -> {
            dialog.dismiss();
            if (onConfirm != null) {
                onConfirm.run();
            }
        });
        return dialog;
    }
}
