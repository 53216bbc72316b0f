/*
 * Another button that only closes the part-job dialog. Like its companion, it relies on
 * getPartJobDialog returning a dialog when the click arrives.
 */
package com.mitera.directhires.module.main.fragment.geek;

import android.view.View;
import android.view.View.OnClickListener;

class GFindPartJobFragment$18 implements OnClickListener {
    final GFindPartJobFragment fragment;

    GFindPartJobFragment$18(GFindPartJobFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        GFindPartJobFragment.getPartJobDialog(this.fragment).dismiss();
    }
}
