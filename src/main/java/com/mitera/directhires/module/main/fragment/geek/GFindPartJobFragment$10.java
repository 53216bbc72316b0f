/*
 * Handles the main button of the refresh dialog. Once the refresh count has reached 3, a click
 * only closes the dialog; below 3 it refreshes the resume and logs the action together with the
 * count.
 */
package com.mitera.directhires.module.main.fragment.geek;

import android.view.View;
import android.view.View.OnClickListener;

import com.mitera.directhires.utils.ActionReporter;

class GFindPartJobFragment$10 implements OnClickListener {
    final GFindPartJobFragment fragment;

    GFindPartJobFragment$10(GFindPartJobFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // after three refreshes the dialog only closes
        if (GFindPartJobFragment.getRefreshInfo(this.fragment).getRefreshCount() == 3) {
            GFindPartJobFragment.getRefreshDialog(this.fragment).dismiss();
        } else {
            GFindPartJobFragment.refreshResume(this.fragment);
            // Event code 2, with the refresh count turned into a string for the second parameter.
            ActionReporter.postActionWithTwoParams("refresh-part-resume-pop", "2", String.valueOf(GFindPartJobFragment.getRefreshInfo(this.fragment).getRefreshCount()));
        }

    }
}
