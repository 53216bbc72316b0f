package com.mitera.directhires.common.dialog;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

/**
 * Asks for a custom name (a shop type or a job type that the lists don't have). Confirming hands
 * the trimmed text and the {@link #code} it was opened with to the listener; empty text is refused
 * with a toast.
 */
public class InputDialog extends DialogFrame {

    /**
     * Told of the typed name: the dialog calls {@link #onConfirm(String, String)} and
     * {@link #onCancel()}.
     */
    public interface InputListener {
        default void onConfirm(String text, String code) {
        }

        default void onCancel() {
        }
    }

    /** The code of the list entry ("其他") the name is typed for; handed back on confirm. */
    public String code;
    private final EditText editText;

    public InputDialog(final Context context, final InputListener listener) {
        super(context);
        dismissOnClick = false;
        put(titleView, "请输入");
        editText = new EditText(context);
        editText.setSingleLine(true);
        LinearLayout.LayoutParams lp = matchWrap();
        lp.leftMargin = lp.rightMargin = dp(20);
        body.addView(editText, lp);
        put(leftButton, "取消");
        put(rightButton, "确定");
        leftAction = new Runnable() {
            @Override
            public void run() {
                dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
            }
        };
        rightAction = new Runnable() {
            @Override
            public void run() {
                String text = editText.getText().toString().trim();
                if (text.isEmpty()) {
                    Toast.makeText(context, "请输入内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                dismiss();
                if (listener != null) {
                    listener.onConfirm(text, code);
                }
            }
        };
    }

    public void setHint(CharSequence hint) {
        editText.setHint(hint);
    }

    public void showDialog() {
        show();
    }
}
