/*
 * Closes the fragment's part-job dialog and does nothing else. dismiss is called without a null
 * check, so the dialog has to exist by the time of the click.
 */
package com.mitera.directhires.module.main.fragment.geek;

import android.view.View;
import android.view.View.OnClickListener;

class GFindPartJobFragment$17 implements OnClickListener {
    final GFindPartJobFragment fragment;

    GFindPartJobFragment$17(GFindPartJobFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        GFindPartJobFragment.getPartJobDialog(this.fragment).dismiss();
    }
}
