package com.mitera.picker.listener;

/** Told that the user skipped a picker instead of picking. */
public interface OnSkipListener {
    void onSkip();
}
