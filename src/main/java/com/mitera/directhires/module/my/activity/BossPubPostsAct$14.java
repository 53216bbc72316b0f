/*
 * Confirm-dialog listener. Confirming tracks the F3_b_job_onekey_refresh_V event with no extra
 * values and starts the boss authentication flow from the activity. Cancelling does nothing.
 */
package com.mitera.directhires.module.my.activity;

import com.mitera.directhires.common.dialog.ConfirmDialog;
import com.mitera.directhires.exception.EventTracker;
import com.mitera.directhires.module.bossAuth.auth.BossAuthNavigator;

class BossPubPostsAct$14 implements ConfirmDialog.ConfirmDialogListener {
    final BossPubPostsAct activity;

    BossPubPostsAct$14(BossPubPostsAct activity) {
        this.activity = activity;
    }

    public void onConfirm() {
        EventTracker.track("F3_b_job_onekey_refresh_V", null, null);
        BossAuthNavigator.startAuth(this.activity);
    }

    public void onCancel() {
    }
}
