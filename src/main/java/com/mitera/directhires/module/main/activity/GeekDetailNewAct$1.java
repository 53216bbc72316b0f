/*
 * Click listener that reloads the geek detail by calling GeekDetailNewAct.loadGeekDetail on the
 * activity it was built with.
 */
package com.mitera.directhires.module.main.activity;

import android.view.View;

class GeekDetailNewAct$1 implements View.OnClickListener {
    final GeekDetailNewAct activity;

    GeekDetailNewAct$1(GeekDetailNewAct activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        GeekDetailNewAct.loadGeekDetail(this.activity);
    }
}
