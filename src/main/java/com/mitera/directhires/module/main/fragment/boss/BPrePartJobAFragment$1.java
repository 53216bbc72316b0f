/*
 * Click listener that passes every click to the fragment's static handleClick, whichever view was
 * clicked.
 */
package com.mitera.directhires.module.main.fragment.boss;

import android.view.View;

class BPrePartJobAFragment$1 implements View.OnClickListener {
    final BPrePartJobAFragment fragment;

    BPrePartJobAFragment$1(final BPrePartJobAFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(final View view) {
        BPrePartJobAFragment.handleClick(this.fragment);
    }
}
