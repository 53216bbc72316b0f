/*
 * Handles a click while the refresh dialog exists: logs refresh-part-resume-pop with code 3 and
 * the current refresh count, launches GeekEditInfoMyAct tagged refresh_part_time_intent_dialog,
 * and closes the dialog.
 */
package com.mitera.directhires.module.main.fragment.geek;

import android.view.View;
import android.view.View.OnClickListener;

import com.mitera.directhires.module.my.activity.GeekEditInfoMyAct;
import com.mitera.directhires.utils.ActionReporter;

class GFindPartJobFragment$11 implements OnClickListener {
    final GFindPartJobFragment fragment;

    GFindPartJobFragment$11(GFindPartJobFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // With no dialog the click is a no-op, so nothing is logged and nothing is launched.
        if (GFindPartJobFragment.getRefreshDialog(this.fragment) != null) {
            ActionReporter.postActionWithTwoParams("refresh-part-resume-pop", "3", String.valueOf(GFindPartJobFragment.getRefreshInfo(this.fragment).getRefreshCount()));
            GeekEditInfoMyAct.launchWithFrom(GFindPartJobFragment.getEditInfoActivity(this.fragment), "refresh_part_time_intent_dialog");
            GFindPartJobFragment.getRefreshDialog(this.fragment).dismiss();
        }

    }
}
