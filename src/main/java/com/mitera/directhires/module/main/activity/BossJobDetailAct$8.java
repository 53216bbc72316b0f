/*
 * Runnable that sends an empty message with what 101 to the activity's handler, the same as its
 * sibling.
 */
package com.mitera.directhires.module.main.activity;

class BossJobDetailAct$8 implements Runnable {
	final BossJobDetailAct activity;

BossJobDetailAct$8(BossJobDetailAct activity) {
	this.activity = activity;
}

public void run() {
		BossJobDetailAct.getHandler(activity).sendEmptyMessage(101);
	}
}
