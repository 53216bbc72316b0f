package com.mitera.directhires.module.hotjob.activity;

import android.view.View;

import com.mitera.directhires.module.cityselect.view.DensityUtil;
import com.mitera.directhires.views.MScrollView;

class HotJobPayAct$1 implements MScrollView.ScrollListener {
    final HotJobPayAct act;

    HotJobPayAct$1(HotJobPayAct act) {
        this.act = act;
    }

    // Shows the shadow under the title bar once the scroll offset passes 45
    @Override
    public void onScroll(int scrollY) {
        // When hidden, the shadow takes no layout space.
        if (DensityUtil.pxToDp(this.act, scrollY) > 45.0F) {
            this.act.viewShadowBelowTitle.setVisibility(View.VISIBLE);
        } else {
            this.act.viewShadowBelowTitle.setVisibility(View.GONE);
        }
    }
}
