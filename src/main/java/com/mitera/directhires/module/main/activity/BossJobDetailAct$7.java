/*
 * Runnable that sends an empty message with what 101 to the activity's handler.
 */
package com.mitera.directhires.module.main.activity;

class BossJobDetailAct$7 implements Runnable {
	final BossJobDetailAct activity;

BossJobDetailAct$7(BossJobDetailAct activity) {
	this.activity = activity;
}

public void run() {
		BossJobDetailAct.getHandler(activity).sendEmptyMessage(101);
	}
}
