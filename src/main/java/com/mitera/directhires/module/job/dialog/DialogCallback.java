package com.mitera.directhires.module.job.dialog;

/**
 * Callbacks from SuperRefreshDialog2, 3 and 4. SuperRefreshDialog4 reports every dismissal as
 * onCancel; the others call onCancel on a dismissal only when no button has reported already.
 */
public interface DialogCallback {

    void onConfirm();

    void onLeftClick();

    void onCancel();
}
