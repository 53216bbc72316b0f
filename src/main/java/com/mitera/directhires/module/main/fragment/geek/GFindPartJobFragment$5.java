/*
 * A dialog button that records partjob-if-part-pop with code 3 and the partjob-if-part-pop-1 tag,
 * and takes no further action.
 */
package com.mitera.directhires.module.main.fragment.geek;

import android.view.View;

import com.mitera.directhires.module.common.dialog.GCommonDialog.DialogClickListener;
import com.mitera.directhires.utils.ActionReporter;

class GFindPartJobFragment$5 implements DialogClickListener {
    final GFindPartJobFragment fragment;

    GFindPartJobFragment$5(GFindPartJobFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        ActionReporter.postActionWithTwoParams("partjob-if-part-pop", "3", "partjob-if-part-pop-1");
    }
}
