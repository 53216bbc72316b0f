/*
 * Callback for a single-text dialog: onConfirm receives the submitted text.
 */
package com.mitera.directhires.module.main.fragment.boss.dialog;

public interface SubmitTextListener {
    void onConfirm(String text);
    void onCancel();
}
