/*
 * Reacts to the show-contact switch. Turning it on sets showContact to 1, filling a missing
 * contact from a stored value first. Turning it off sets showContact to 0, asking for confirmation
 * first once the shop info has loaded.
 */
package com.mitera.directhires.module.my.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import com.mitera.directhires.module.common.dialog.GCommonDialog;
import com.monch.lbase.util.SP;

class BossEditOrAddJobAct$12 implements CompoundButton.OnCheckedChangeListener {
	final BossEditOrAddJobAct activity;
	BossEditOrAddJobAct$12(final BossEditOrAddJobAct act) {
		activity = act;
	}

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        if (checked) {
            if (BossEditOrAddJobAct.getJob(activity) != null) {
                // A contact counts as missing when it is empty, -1 or 0. In that case both the
                // edit text and the job get the string stored under DATA_PHONE_LAST.
                if (TextUtils.isEmpty(BossEditOrAddJobAct.getJob(activity).getContact()) || "-1".equals(BossEditOrAddJobAct.getJob(activity).getContact()) || "0".equals(BossEditOrAddJobAct.getJob(activity).getContact())) {
                    activity.mEtContact.setText(SP.get().getString("com.mitera.directhires.DATA_PHONE_LAST"));
                    BossEditOrAddJobAct.getJob(activity).setContact(SP.get().getString("com.mitera.directhires.DATA_PHONE_LAST"));
                }
                // showContact becomes 1 whether or not the contact had to be filled in.
                BossEditOrAddJobAct.getJob(activity).setShowContact(1);
            }
        } else {
            // mShopInfoLoaded is set by the shop callback in BossEditOrAddJobAct$17. Until then,
            // turning the switch off changes showContact at once, with no dialog.
            if (activity.mShopInfoLoaded) {
                new GCommonDialog.Builder(activity)
                        .setTitle("隐藏联系方式")
                        .setContent("联系方式关闭后，求职者将无法直接联系您，是否确认关闭。")
                        .setNegativeName("取消")
                        .setNegativeListener(new GCommonDialog.DialogClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Cancel only turns the switch back on. showContact keeps the
                                // value it had.
                                activity.mSbHideContact.setChecked(true);
                            }
                        })
                        .setPositiveName("确认")
                        .setPositiveListener(new GCommonDialog.DialogClickListener() {
                            @Override
                            public void onClick(View v) {
                                BossEditOrAddJobAct.getJob(activity).setShowContact(0);
                            }
                        })
                        .setCancelable(false)
                        .setOutsideCancelable(false)
                        .build()
                        .show();
            } else {
                BossEditOrAddJobAct.getJob(activity).setShowContact(0);
            }
        }
    }
};
