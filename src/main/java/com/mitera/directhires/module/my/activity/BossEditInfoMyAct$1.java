/*
 * Runnable that, when run, builds a UserInfoManager on the edit-info activity and calls
 * fetchUserInfo on it.
 */
package com.mitera.directhires.module.my.activity;

import com.mitera.directhires.module.login.service2.UserInfoManager;

class BossEditInfoMyAct$1 implements Runnable {
    final BossEditInfoMyAct activity;

    BossEditInfoMyAct$1(BossEditInfoMyAct act) {
        activity = act;
    }

    public void run() {
        new UserInfoManager(activity).fetchUserInfo();
    }
}
