/*
 * Runnable that calls refreshWelfare on the activity's welfare helper, passing the current boss
 * and the welfare data read at run time.
 */
package com.mitera.directhires.module.my.activity;

class BossEditInfoMyAct$4 implements Runnable {
    final BossEditInfoMyAct activity;

    BossEditInfoMyAct$4(BossEditInfoMyAct act) {
        activity = act;
    }

    public void run() {
        BossEditInfoMyAct.getWelfareHelper(activity).refreshWelfare(BossEditInfoMyAct.getUserBoss(activity), BossEditInfoMyAct.getWelfareData(activity));
    }
}
