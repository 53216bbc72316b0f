/*
 * Handles the refresh dialog's close button: when the dialog exists it logs
 * refresh-part-resume-pop with code 4 and the current refresh count, then dismisses it; with no
 * dialog the click does nothing.
 */
package com.mitera.directhires.module.main.fragment.geek;

import android.view.View;
import android.view.View.OnClickListener;

import com.mitera.directhires.utils.ActionReporter;

class GFindPartJobFragment$9 implements OnClickListener {
    final GFindPartJobFragment fragment;

    GFindPartJobFragment$9(GFindPartJobFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (GFindPartJobFragment.getRefreshDialog(this.fragment) != null) {
            ActionReporter.postActionWithTwoParams("refresh-part-resume-pop", "4", String.valueOf(GFindPartJobFragment.getRefreshInfo(this.fragment).getRefreshCount()));
            GFindPartJobFragment.getRefreshDialog(this.fragment).dismiss();
        }

    }
}
