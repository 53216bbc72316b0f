/*
 * Dialog button listener that only reports the f1-if-full event with value 3 and source
 * f1-list-if-full; it opens nothing and changes no state.
 */
package com.mitera.directhires.module.main.fragment.geek;

import android.view.View;

import com.mitera.directhires.module.common.dialog.GCommonDialog.DialogClickListener;
import com.mitera.directhires.utils.ActionReporter;

class GFindFragentNew$8 implements DialogClickListener {
    final GFindFragentNew fragment;
    
    GFindFragentNew$8(GFindFragentNew fragment) {
        this.fragment = fragment;
    }
    
    public void onClick(final View view) {
        ActionReporter.reportWithSource("f1-if-full", "3", "f1-list-if-full");
    }
}
