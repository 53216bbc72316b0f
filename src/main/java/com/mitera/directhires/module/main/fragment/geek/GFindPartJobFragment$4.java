/*
 * A dialog button that logs partjob-if-part-pop with code 2 and the partjob-if-part-pop-1 tag,
 * then calls refreshResume on the fragment instead of opening job-intent selection.
 */
package com.mitera.directhires.module.main.fragment.geek;

import android.view.View;

import com.mitera.directhires.module.common.dialog.GCommonDialog.DialogClickListener;
import com.mitera.directhires.utils.ActionReporter;

class GFindPartJobFragment$4 implements DialogClickListener {
    final GFindPartJobFragment fragment;

    GFindPartJobFragment$4(GFindPartJobFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        ActionReporter.postActionWithTwoParams("partjob-if-part-pop", "2", "partjob-if-part-pop-1");
        GFindPartJobFragment.refreshResume(this.fragment);
    }
}
