/*
 * Confirm listener for a call prompt, holding the phone number to dial. On confirm with CALL_PHONE
 * granted, it opens the dialer on a tel: URI, tracks the confirmation, and then either refreshes
 * pack status or reports a make-call action, depending on the activity's mCheckPackAfterCall flag.
 * Without the permission it only requests it, and nothing is dialed on that tap.
 */
package com.mitera.directhires.module.main.activity;

import android.Manifest;
import android.content.Intent;

import com.mitera.directhires.common.dialog.ConfirmDialog;
import com.mitera.directhires.exception.EventTracker;
import com.mitera.directhires.module.giftpacks.entity.PackDecrVO;
import com.mitera.directhires.utils.ActionReporter;
import com.mitera.directhires.utils.PermissionUtils;
import com.mitera.directhires.utils.image.ImageUrlHelper;
import com.monch.lbase.net.Params;

class GeekDetailNewAct$15 implements ConfirmDialog.ConfirmDialogListener {
    final GeekDetailNewAct activity;
    final String phoneNumber;

    GeekDetailNewAct$15(GeekDetailNewAct activity, String phoneNumber) {
        this.activity = activity;
        this.phoneNumber = phoneNumber;
    }

    public void onConfirm() {
        if (PermissionUtils.hasPermission(this.activity, Manifest.permission.CALL_PHONE)) {
            Intent intent = new Intent();
            // ACTION_DIAL opens the dialer with the number filled in; the call is placed from the
            // dialer, not from here.
            intent.setAction(Intent.ACTION_DIAL);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            // The number is appended unchanged, so "123" becomes "tel:123".
            intent.setData(ImageUrlHelper.toUri("tel:" + this.phoneNumber));
            this.activity.startActivity(intent);
            EventTracker.track("F1_c_jobdetail_call_confirm_yes", null, null);
            // The pack refresh uses getCallGeekId, while the report below uses getGeekId.
            if (this.activity.mCheckPackAfterCall) {
                GeekDetailNewAct.requestPackStatus(this.activity, GeekDetailNewAct.getCallGeekId(this.activity));
            } else {
                // Reported as action=make-call, p=the geek id as a string, and p2="1".
                Params params = new Params();
                params.put("action", "make-call");
                params.put("p", String.valueOf(GeekDetailNewAct.getGeekId(this.activity)));
                params.put("p2", String.valueOf(1));
                ActionReporter.postParams(params);
            }
            PackDecrVO packDecrVO = null;
            if (GeekDetailNewAct.getGeekDetail(this.activity) != null) {
                packDecrVO = GeekDetailNewAct.getGeekDetail(this.activity).packDecrVO;
            }
            return;
        }
        // The result arrives in the activity's permission callback under request code 504, and the
        // user has to confirm again to dial.
        PermissionUtils.requestPermissions(this.activity, 504, Manifest.permission.CALL_PHONE);
    }

    /**
     * Cancelling only records the tracking event; nothing else changes.
     */
    public void onCancel() {
        EventTracker.track("F1_c_jobdetail_call_confirm_no", null, null);
    }
}
