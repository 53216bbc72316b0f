/*
 * Dialog button listener that reports the f1-if-full event with value 2 and opens
 * JobIntentSelectActivity for full-time jobs, using the fragment's attached activity and the
 * f1-list-if-full source.
 */
package com.mitera.directhires.module.main.fragment.geek;

import android.view.View;

import com.mitera.directhires.module.common.dialog.GCommonDialog.DialogClickListener;
import com.mitera.directhires.module.my.activity.JobIntentSelectActivity;
import com.mitera.directhires.utils.ActionReporter;

class GFindFragentNew$7 implements DialogClickListener {
    final GFindFragentNew fragment;
    
    GFindFragentNew$7(GFindFragentNew fragment) {
        this.fragment = fragment;
    }
    
    public void onClick(final View view) {
        ActionReporter.reportWithSource("f1-if-full", "2", "f1-list-if-full");
        JobIntentSelectActivity.start(GFindFragentNew.getAttachedActivity(this.fragment), "type_full_time_job", "f1-list-if-full");
    }
}
