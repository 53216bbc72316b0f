/*
 * Click listener that reloads the detail page through refreshPage on any click, whichever view was
 * tapped.
 */
package com.mitera.directhires.module.main.activity;

import android.view.View;

class BossJobDetailAct$12 implements View.OnClickListener {
	final BossJobDetailAct activity;

BossJobDetailAct$12(BossJobDetailAct activity) {
	this.activity = activity;
}

public void onClick(View v) {
		BossJobDetailAct.refreshPage(activity);
	}
}
