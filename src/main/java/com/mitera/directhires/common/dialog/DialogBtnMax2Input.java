package com.mitera.directhires.common.dialog;

import android.content.Context;
import android.text.InputFilter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

/**
 * A two-button dialog with a text field. Confirming hands the trimmed text to the listener when
 * its length lies within the set bounds; otherwise the hint is shown as a toast and the dialog
 * stays open.
 */
public class DialogBtnMax2Input extends FrameChain<DialogBtnMax2Input> {

    /** Told of the typed text, or of cancelling. */
    public interface InputListener {
        void onConfirm(String input);

        default void onCancel() {
        }
    }

    private final EditText editText;
    private int minLength = 1;
    private int maxLength = Integer.MAX_VALUE;

    public DialogBtnMax2Input(final Context context, final InputListener listener) {
        super(context);
        frame.dismissOnClick = false;
        editText = new EditText(context);
        editText.setSingleLine(true);
        LinearLayout.LayoutParams lp = DialogFrame.matchWrap();
        lp.leftMargin = lp.rightMargin = frame.dp(20);
        frame.body.addView(editText, lp);
        frame.leftAction = new Runnable() {
            @Override
            public void run() {
                frame.dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
            }
        };
        frame.rightAction = new Runnable() {
            @Override
            public void run() {
                String text = editText.getText().toString().trim();
                if (text.length() < minLength || text.length() > maxLength) {
                    CharSequence hint = editText.getHint();
                    Toast.makeText(context, hint != null ? hint : "请输入内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                frame.dismiss();
                if (listener != null) {
                    listener.onConfirm(text);
                }
            }
        };
    }

    public DialogBtnMax2Input setHint(CharSequence hint) {
        editText.setHint(hint);
        return this;
    }

    /** The fewest characters that may be confirmed. */
    public DialogBtnMax2Input setMinLength(int minLength) {
        this.minLength = minLength;
        return this;
    }

    /** The most characters the field takes. */
    public DialogBtnMax2Input setMaxLength(int maxLength) {
        this.maxLength = maxLength;
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        return this;
    }

    public void show() {
        frame.show();
    }
}
