/*
 * A dialog button that logs only partjob-if-part-pop with code 3 and the partjob-if-part-pop-1
 * tag, with no navigation or request after it.
 */
package com.mitera.directhires.module.main.fragment.geek;

import android.view.View;

import com.mitera.directhires.module.common.dialog.GCommonDialog.DialogClickListener;
import com.mitera.directhires.utils.ActionReporter;

class GFindPartJobFragment$8 implements DialogClickListener {
    final GFindPartJobFragment fragment;

    GFindPartJobFragment$8(GFindPartJobFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        ActionReporter.postActionWithTwoParams("partjob-if-part-pop", "3", "partjob-if-part-pop-1");
    }
}
