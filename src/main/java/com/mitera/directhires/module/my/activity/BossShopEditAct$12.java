/*
 * Runnable that reloads the shop detail using the shop id read from the activity when run
 * executes, not when the runnable is posted.
 */
package com.mitera.directhires.module.my.activity;

class BossShopEditAct$12 implements Runnable {
    final BossShopEditAct activity;

    BossShopEditAct$12(BossShopEditAct activity) {
        this.activity = activity;
    }

    public void run() {
        BossShopEditAct.requestShopDetail(this.activity, BossShopEditAct.getShopId(this.activity));
    }
}
