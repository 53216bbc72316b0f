package com.mitera.directhires.module.regist.boss;

import android.support.v4.widget.NestedScrollView;
import android.view.View;

class BossSelectShopTypeNewAct$1 implements NestedScrollView.OnScrollChangeListener {
    final BossSelectShopTypeNewAct activity;

    BossSelectShopTypeNewAct$1(BossSelectShopTypeNewAct activity) {
        this.activity = activity;
    }

    /**
     * Only the vertical offset matters. At 100 px f is 0.5, so the title text and both tips sit at
     * half opacity. The bottom line appears once the offset passes 180 px.
     */
    public void onScrollChange(NestedScrollView nestedScrollView, int i, int i1, int i2, int i3) {
        float f = ((float) Math.abs(i1)) / 200.0f;
        this.activity.mTitleBar.getCenterTextView().setAlpha(f);
        this.activity.mTvTipOne.setAlpha(1.0f - f);
        this.activity.mTvTipTwo.setAlpha(1.0f - f);
        this.activity.mTitleBar.getButtomLine().setVisibility(f > 0.9 ? View.VISIBLE : View.GONE);
    }
}
