/*
 * Runnable that calls fullScroll(130) on the edit-info activity's scroll view when it runs.
 */
package com.mitera.directhires.module.my.activity;

class BossEditInfoMyAct$3 implements Runnable {
    final BossEditInfoMyAct activity;

    BossEditInfoMyAct$3(BossEditInfoMyAct act) {
        activity = act;
    }

    public void run() {
        BossEditInfoMyAct.getScrollView(activity).fullScroll(130);
    }
}
