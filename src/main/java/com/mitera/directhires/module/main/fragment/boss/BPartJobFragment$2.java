/*
 * Listens to the two buttons of a dialog. Cancel does nothing. Confirm reports a click event and
 * starts publishing a part-time job, with part_popup as its source tag.
 */
package com.mitera.directhires.module.main.fragment.boss;

import com.mitera.directhires.common.dialog.DialogBtnMax2;
import com.mitera.directhires.utils.ActionReporter;

/**
 * 弹框点击
 */
class BPartJobFragment$2 implements DialogBtnMax2.DialogButtonListener {

    final BPartJobFragment fragment;

    BPartJobFragment$2(BPartJobFragment fragment) {
        this.fragment = fragment;
    }

    public void onCancel() {

    }

    public void onConfirm() {
        ActionReporter.postActionWithParam("boss_part_job", "part_popup");
        BPartJobFragment.publishPartJob(fragment, "part_popup");
    }
}
