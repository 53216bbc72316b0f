/*
 * Click listener that closes the edit-info activity by calling finish on it.
 */
package com.mitera.directhires.module.my.activity;

import android.view.View;

class BossEditInfoMyAct$9 implements View.OnClickListener {
    final BossEditInfoMyAct activity;

    BossEditInfoMyAct$9(BossEditInfoMyAct act) {
        activity = act;
    }

    public void onClick(View v) {
        activity.finish();
    }
}
