/*
 * Reacts to the full-time job's contact switch. Turning it on marks the full job's contact as
 * shown and, if no usable number is set, fills both the phone field and the job's contact from the
 * stored preference. Turning it off does not change the job at once: a dialog asks for
 * confirmation, and only its confirm button sets showContact to 0.
 */
package com.mitera.directhires.module.job.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import com.mitera.directhires.module.common.dialog.GCommonDialog;
import com.monch.lbase.util.SP;

class BossPubFirstJobAct$10 implements CompoundButton.OnCheckedChangeListener {
    final BossPubFirstJobAct activity;

    BossPubFirstJobAct$10(BossPubFirstJobAct activity) {
        this.activity = activity;
    }

    public void onCheckedChanged(CompoundButton compoundButton, boolean opened) {
        if (opened) {
            if (BossPubFirstJobAct.getFullJob(this.activity) != null) {
                // An empty contact and the strings "-1" and "0" all count as having no number.
                // Only in those cases is the saved number copied in, so a number the user already
                // entered is kept.
                if (TextUtils.isEmpty(BossPubFirstJobAct.getFullJob(this.activity).getContact()) || "-1".equals(BossPubFirstJobAct.getFullJob(this.activity).getContact()) || "0".equals(BossPubFirstJobAct.getFullJob(this.activity).getContact())) {
                    this.activity.mEtPhoneFull.setText(SP.get().getString("com.mitera.directhires.DATA_PHONE_LAST"));
                    BossPubFirstJobAct.getFullJob(this.activity).contact = SP.get().getString("com.mitera.directhires.DATA_PHONE_LAST");
                }
                BossPubFirstJobAct.getFullJob(this.activity).showContact = 1;
            }
        } else {
            // The dialog (title "Hide contact info") warns that job seekers will no longer be able
            // to reach the user directly. Cancel turns the switch back on, which can run this
            // listener again with opened true. Both cancel and outside-tap dismissal are disabled,
            // so the choice has to go through one of the two buttons.
            new GCommonDialog.Builder(this.activity).setTitle("隐藏联系方式").setContent("联系方式关闭后，求职者将无法直接联系您，是否确认关闭。").setNegativeName("取消").setNegativeListener(new GCommonDialog.DialogClickListener() {
                public void onClick(View view) {
                    BossPubFirstJobAct$10.this.activity.mSbHideContactFull.setChecked(true);
                }
            }).setPositiveName("确认").setPositiveListener(new GCommonDialog.DialogClickListener() {
                public void onClick(View view) {
                    BossPubFirstJobAct.getFullJob(BossPubFirstJobAct$10.this.activity).showContact = 0;
                }
            }).setCancelable(false).setOutsideCancelable(false).build().show();
        }
    }
}
