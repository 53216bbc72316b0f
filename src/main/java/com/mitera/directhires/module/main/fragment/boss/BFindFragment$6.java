/*
 * Click listener that passes each click, without the view, on to BFindFragment.handleViewClick for
 * its fragment, exactly as BFindFragment$1 does.
 */
package com.mitera.directhires.module.main.fragment.boss;

import android.view.View;

class BFindFragment$6
        implements View.OnClickListener {
    final BFindFragment fragment;

    BFindFragment$6(BFindFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        BFindFragment.handleViewClick(fragment);
    }
}
