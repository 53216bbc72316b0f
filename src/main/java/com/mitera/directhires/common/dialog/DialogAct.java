package com.mitera.directhires.common.dialog;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

/** One app-wide "loading" spinner dialog, shown over a screen and taken down when the work is done. */
public class DialogAct {

    private static ProgressDialog dialog;

    /** Shows the spinner with the message (replacing one that is up). */
    public static void showLoading(Context context, String message) {
        dismissLoading();
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void showProgress(Context context, String message) {
        showLoading(context, message);
    }

    public static void showProgressDialog(Context context, String message) {
        showLoading(context, message);
    }

    /** Takes the spinner down. */
    public static void dismissLoading() {
        if (dialog != null) {
            try {
                dialog.dismiss();
            } catch (RuntimeException e) {
                // its window is already gone
            }
            dialog = null;
        }
    }

    public static void dismissProgress() {
        dismissLoading();
    }

    public static void dismissProgressDialog() {
        dismissLoading();
    }
}
