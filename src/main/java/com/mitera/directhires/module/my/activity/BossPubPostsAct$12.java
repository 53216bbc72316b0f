/*
 * When the header reports a chosen job kind, stores it on the activity first and then refreshes
 * the jobs, the header and the tabs in that order.
 */
package com.mitera.directhires.module.my.activity;

import com.mitera.directhires.views.header.BossPubPostsHeader;

class BossPubPostsAct$12 implements BossPubPostsHeader.OnJobKindSelectListener {
    final BossPubPostsAct activity;

    BossPubPostsAct$12(BossPubPostsAct activity) {
        this.activity = activity;
    }

    @Override
    public void onJobKindSelected(int jobKind) {
        BossPubPostsAct.setJobKind(this.activity, jobKind);
        this.activity.refreshJobs();
        BossPubPostsAct.updateHeader(this.activity);
        BossPubPostsAct.refreshTabs(this.activity);
    }
}
