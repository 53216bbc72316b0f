package com.mitera.directhires.module.main.activity;

import com.mitera.directhires.views.MScrollView.ScrollListener;

class BossJobDetailAct$23 implements ScrollListener {
	final BossJobDetailAct activity;

BossJobDetailAct$23(BossJobDetailAct activity) {
	this.activity = activity;
}

/**
 * Scroll changes have no effect; the method body is empty.
 */
@Override
public void onScroll(int scrollY) {
	}
}
