package com.mitera.directhires.common.dialog;

import android.content.Context;

/**
 * The chained setters that {@link DialogBtnMax2} and {@link DialogBtnMax2Input} share: the title
 * and the two buttons' texts of their {@link DialogFrame}. {@code T} is the dialog's own class,
 * so a chain keeps reaching that class's setters.
 */
public abstract class FrameChain<T extends FrameChain<T>> {

    final DialogFrame frame;

    FrameChain(Context context) {
        frame = new DialogFrame(context);
    }

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    public T setTitle(CharSequence title) {
        DialogFrame.put(frame.titleView, title);
        return self();
    }

    /** Text of the left (cancel) button. */
    public T setCancelText(CharSequence text) {
        DialogFrame.put(frame.leftButton, text);
        return self();
    }

    /** Text of the right (confirm) button. */
    public T setConfirmText(CharSequence text) {
        DialogFrame.put(frame.rightButton, text);
        return self();
    }
}
