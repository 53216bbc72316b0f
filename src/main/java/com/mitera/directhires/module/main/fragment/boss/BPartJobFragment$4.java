/*
 * Handles the top-right button of the job tab bar by reporting the click and opening
 * BossPubPostsAct from the fragment's activity through ActivityLauncher.
 */
package com.mitera.directhires.module.main.fragment.boss;

import android.content.Intent;

import com.mitera.directhires.common.launcher.ActivityLauncher;
import com.mitera.directhires.module.my.activity.BossPubPostsAct;
import com.mitera.directhires.utils.ActionReporter;
import com.mitera.directhires.views.f1JobTabLayout.F1JobTabLayout;

/**
 * 顶部发布
 */
class BPartJobFragment$4 implements F1JobTabLayout.OnRightTopClickListener {

    final BPartJobFragment fragment;

    BPartJobFragment$4(BPartJobFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRightTopClick() {
        ActionReporter.postActionWithParam("position_msg_CD", "part_right_top");
        // The fragment's activity serves as both the intent's context and the launcher's source,
        // so the fragment must still be attached when the tap arrives.
        Intent intent = new Intent(fragment.getActivity(), BossPubPostsAct.class);
        ActivityLauncher.startActivity(fragment.getActivity(), intent, false, 1);
    }
}
