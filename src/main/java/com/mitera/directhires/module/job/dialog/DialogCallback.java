package com.mitera.directhires.module.job.dialog;

/**
 * Callbacks from SuperRefreshDialog2, 3 and 4. Those dialogs also call onCancel whenever they are
 * dismissed.
 */
public interface DialogCallback {

    void onConfirm();

    void onLeftClick();

    void onCancel();
}
