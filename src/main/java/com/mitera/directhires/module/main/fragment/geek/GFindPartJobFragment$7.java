/*
 * A dialog button that logs partjob-if-part-pop with code 2 and the partjob-if-part-pop-1 tag,
 * then opens JobIntentSelectActivity for type_part_time_job with that tag.
 */
package com.mitera.directhires.module.main.fragment.geek;

import android.view.View;

import com.mitera.directhires.module.common.dialog.GCommonDialog.DialogClickListener;
import com.mitera.directhires.module.my.activity.JobIntentSelectActivity;
import com.mitera.directhires.utils.ActionReporter;

class GFindPartJobFragment$7 implements DialogClickListener {
    final GFindPartJobFragment fragment;

    GFindPartJobFragment$7(GFindPartJobFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        ActionReporter.postActionWithTwoParams("partjob-if-part-pop", "2", "partjob-if-part-pop-1");
        // Started from the activity returned by getIntentPopActivity.
        JobIntentSelectActivity.start(GFindPartJobFragment.getIntentPopActivity(this.fragment), "type_part_time_job", "partjob-if-part-pop-1");
    }
}
