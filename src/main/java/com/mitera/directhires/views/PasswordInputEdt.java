/*
 * A numeric field for a short code that reports the code once its length reaches the field's
 * length limit. The constructor sets number input and falls back to a 4-character LengthFilter
 * when the layout gave no maxLength. It then adds a watcher whose afterTextChanged compares the
 * text length with codeLength on every change. clearInput empties the field, and focusInput posts
 * the focus and keyboard request to the view's message queue.
 */
package com.mitera.directhires.views;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * The text-message code field: digits only; once as many digits as the code has are in (the
 * layout's maxLength, else 4) it tells its {@link OnInputOverListener} the code.
 */
public class PasswordInputEdt extends EditText {

    /** Told the complete code. */
    public interface OnInputOverListener {
        void onInputOver(String input);
    }

    static final int DEFAULT_LENGTH = 4;
    private OnInputOverListener listener;

    public PasswordInputEdt(Context context) {
        this(context, null);
    }

    public PasswordInputEdt(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // codeLength gives Integer.MAX_VALUE only when no LengthFilter exists, that is, when the
        // layout set no maxLength.
        if (codeLength() == Integer.MAX_VALUE) {
            // setFilters replaces the whole filter array with this single length filter.
            setFilters(new InputFilter[]{new InputFilter.LengthFilter(DEFAULT_LENGTH)});
        }
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The check is equality, so the listener fires each time the length reaches the
                // limit, for example on typing the fourth digit of a 4-digit code; deleting a
                // digit and retyping it fires again.
                if (listener != null && s.length() == codeLength()) {
                    listener.onInputOver(s.toString());
                }
            }
        });
    }

    /** The code's length: the field's length limit. */
    private int codeLength() {
        // Returns the first LengthFilter's max, or Integer.MAX_VALUE, which no typed length
        // reaches.
        for (InputFilter f : getFilters()) {
            if (f instanceof InputFilter.LengthFilter) {
                return ((InputFilter.LengthFilter) f).getMax();
            }
        }
        return Integer.MAX_VALUE;
    }

    public void setOnInputOverListener(OnInputOverListener listener) {
        this.listener = listener;
    }

    /** Empties the field. */
    public void clearInput() {
        // Empty text runs the watcher with length 0, which matches no code length above zero.
        setText("");
    }

    /** Focuses the field and opens the keyboard. */
    public void focusInput() {
        // Posting puts the focus and keyboard request on the message queue instead of running it
        // during the current call.
        post(new Runnable() {
            @Override
            public void run() {
                requestFocus();
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // When no input method service is returned, only focus is requested.
                if (imm != null) {
                    imm.showSoftInput(PasswordInputEdt.this, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        });
    }
}
