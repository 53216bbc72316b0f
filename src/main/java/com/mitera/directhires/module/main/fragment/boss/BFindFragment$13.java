/*
 * Handles the job tab bar's top right button: records an F1_b_job_manage event and a
 * position_msg_CD action, then starts BossPubPostsAct through ActivityLauncher.
 */
package com.mitera.directhires.module.main.fragment.boss;

import android.content.Intent;

import com.mitera.directhires.common.launcher.ActivityLauncher;
import com.mitera.directhires.exception.EventTracker;
import com.mitera.directhires.module.my.activity.BossPubPostsAct;
import com.mitera.directhires.utils.ActionReporter;
import com.mitera.directhires.views.f1JobTabLayout.F1JobTabLayout;

class BFindFragment$13
        implements F1JobTabLayout.OnRightTopClickListener {
    final BFindFragment fragment;

    BFindFragment$13(BFindFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRightTopClick() {
        EventTracker.track("F1_b_job_manage", null, null);
        ActionReporter.postActionWithParam("position_msg_CD", "F1_right_top");
        // The intent is built from the fragment's activity, so the fragment must be attached when
        // the button is clicked.
        Intent intent = new Intent(fragment.getActivity(), BossPubPostsAct.class);
        ActivityLauncher.startActivity(fragment.getActivity(), intent, false, 1);
    }
}
