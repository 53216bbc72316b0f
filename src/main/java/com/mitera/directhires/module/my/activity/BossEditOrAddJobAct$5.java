/*
 * Click handler that opens BossJobTemplateListAct for a result.
 */
package com.mitera.directhires.module.my.activity;

import android.content.Intent;
import android.view.View;

class BossEditOrAddJobAct$5 implements View.OnClickListener {
	final BossEditOrAddJobAct activity;
	BossEditOrAddJobAct$5(final BossEditOrAddJobAct act) {
		activity = act;
	}
    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, BossJobTemplateListAct.class);
        // The activity's result handling must check for the same request code, 188, to recognise
        // the template reply.
        activity.startActivityForResult(intent, 188);
    }
};
