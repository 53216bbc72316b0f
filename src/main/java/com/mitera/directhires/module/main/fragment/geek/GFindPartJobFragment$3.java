/*
 * A dialog button that only logs partjob-if-part-pop with code 3 and the partjob-if-part-pop-1
 * tag; it starts no screen and no request.
 */
package com.mitera.directhires.module.main.fragment.geek;

import android.view.View;

import com.mitera.directhires.module.common.dialog.GCommonDialog.DialogClickListener;
import com.mitera.directhires.utils.ActionReporter;

class GFindPartJobFragment$3 implements DialogClickListener {
    final GFindPartJobFragment fragment;

    GFindPartJobFragment$3(GFindPartJobFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        ActionReporter.postActionWithTwoParams("partjob-if-part-pop", "3", "partjob-if-part-pop-1");
    }
}
