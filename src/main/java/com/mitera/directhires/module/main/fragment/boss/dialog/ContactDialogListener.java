/*
 * Callback that PosterContactDialog calls with the name and phone it accepted, or on cancel.
 */
package com.mitera.directhires.module.main.fragment.boss.dialog;

public interface ContactDialogListener {
    void onConfirm(String name, String tell);
    void onCancel();
}
