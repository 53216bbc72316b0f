/*
 * Applies the part-time pay type picked in the select dialog: it shows the name and stores the
 * code, parsed as an int, as the job's pay type.
 */
package com.mitera.directhires.module.my.activity;

import com.mitera.directhires.views.selectItemDialog.SelectItemDialog;
import com.mitera.directhires.views.selectItemDialog.SelectItemInfo;

class BossEditOrAddJobAct$14 implements SelectItemDialog.OnSelectItemListener {
	final BossEditOrAddJobAct activity;
	BossEditOrAddJobAct$14(final BossEditOrAddJobAct act) {
		activity = act;
	}
    @Override
    public void onItemSelected(SelectItemInfo info) {
        activity.mTvPaytypePart.setText(info.name);
        // info.code must be a decimal integer string, or Integer.parseInt throws
        // NumberFormatException.
        BossEditOrAddJobAct.getJob(activity).setPayType(Integer.parseInt(info.code));
    }
};
