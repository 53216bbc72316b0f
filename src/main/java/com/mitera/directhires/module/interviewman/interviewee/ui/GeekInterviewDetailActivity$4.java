/*
 * Dials a stored phone number once the user confirms the dialog. It checks the CALL_PHONE
 * permission first. Without it, the permission is requested with request code 504 and the method
 * returns. With it, the dialer opens via ACTION_DIAL on a tel: URI. Cancelling does nothing.
 */
package com.mitera.directhires.module.interviewman.interviewee.ui;

import android.Manifest;
import android.content.Intent;

import com.mitera.directhires.common.dialog.ConfirmDialog;
import com.mitera.directhires.utils.PermissionUtils;
import com.mitera.directhires.utils.image.ImageUrlHelper;

class GeekInterviewDetailActivity$4 implements ConfirmDialog.ConfirmDialogListener {
    final String phone;

    GeekInterviewDetailActivity$4(GeekInterviewDetailActivity activity, String phone) {
        this.activity = activity;
        this.phone = phone;
    }

    public void onCancel() {
    }

    public void onConfirm() {
        if (!PermissionUtils.hasPermission(this.activity, Manifest.permission.CALL_PHONE)) {
            PermissionUtils.requestPermissions(this.activity, 504, Manifest.permission.CALL_PHONE);
            // Returning here means this confirmation does not dial.
            return;
        }
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_DIAL);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // For a stored number 123 the data URI is tel:123; ACTION_DIAL opens the dialer with it
        // rather than placing the call.
        intent.setData(ImageUrlHelper.toUri("tel:" + this.phone));
        this.activity.startActivity(intent);
    }

    final GeekInterviewDetailActivity activity;
}
