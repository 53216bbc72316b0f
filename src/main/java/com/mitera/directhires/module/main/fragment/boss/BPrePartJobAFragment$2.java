/*
 * Runnable that starts the fragment's shared radarAnimation on the second radar image each time it
 * runs.
 */
package com.mitera.directhires.module.main.fragment.boss;

class BPrePartJobAFragment$2 implements Runnable {
    final BPrePartJobAFragment fragment;

    BPrePartJobAFragment$2(final BPrePartJobAFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        this.fragment.ivRadarReal2.startAnimation(this.fragment.radarAnimation);
    }
}
