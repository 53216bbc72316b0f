/*
 * Wraps BossEditOrAddJobAct.runDelayedTask for one activity as a Runnable, so it can be passed to
 * anything that takes one.
 */
package com.mitera.directhires.module.my.activity;

class BossEditOrAddJobAct$3 implements Runnable {
	final BossEditOrAddJobAct activity;
	BossEditOrAddJobAct$3(final BossEditOrAddJobAct act) {
		activity = act;
	}
    @Override
    public void run() {
    	BossEditOrAddJobAct.runDelayedTask(activity);
    }
};
