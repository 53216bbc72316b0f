/*
 * Authentication callback for one job: when authentication succeeds, it goes on to check whether
 * that job is valid; a failed result does nothing, so the flow stops there.
 */
package com.mitera.directhires.module.my.activity;

import com.mitera.directhires.module.bossAuth.auth.BossAuthNavigator;
import com.mitera.directhires.module.main.entity.Job;

class BossPubPostsAct$2 implements BossAuthNavigator.BossAuthCallback {
    final Job job;
    final BossPubPostsAct activity;

    BossPubPostsAct$2(BossPubPostsAct activity, Job job) {
        this.activity = activity;
        this.job = job;
    }

    public void onAuthResult(boolean authSuccess) {
        if (authSuccess) {
            BossPubPostsAct.checkJobValid(this.activity, this.job);
        }
    }
}
