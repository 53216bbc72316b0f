/*
 * Confirmation listener for cancelling authentication: on confirm it reports an action event
 * carrying the current shop id, then starts the cancel request for that same id, while cancel does
 * nothing.
 */
package com.mitera.directhires.module.my.activity;

import com.mitera.directhires.common.dialog.DialogBtnMax2;
import com.mitera.directhires.utils.ActionReporter;

class BossShopEditAct$10 implements DialogBtnMax2.DialogButtonListener {
    final BossShopEditAct activity;

    BossShopEditAct$10(BossShopEditAct activity) {
        this.activity = activity;
    }

    public void onCancel() {
    }

    public void onConfirm() {
        // Appending "" turns the long shop id into its decimal text, e.g. 42 becomes "42".
        ActionReporter.postActionWithParam("cancel_authentication_confirm", BossShopEditAct.getShopId(this.activity) + "");
        BossShopEditAct.cancelAuthentication(this.activity, BossShopEditAct.getShopId(this.activity));
    }
}
