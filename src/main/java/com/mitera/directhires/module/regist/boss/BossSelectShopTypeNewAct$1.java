package com.mitera.directhires.module.regist.boss;

import android.support.v4.widget.NestedScrollView;
import android.view.View;

class BossSelectShopTypeNewAct$1 implements NestedScrollView.OnScrollChangeListener {
    final BossSelectShopTypeNewAct activity;

    BossSelectShopTypeNewAct$1(BossSelectShopTypeNewAct activity) {
        this.activity = activity;
    }

    /**
     * Only the vertical offset matters. At 100 px progress is 0.5, so the title text and both tips
     * sit at half opacity. The bottom line appears once the offset passes 180 px.
     */
    public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        float progress = Math.abs(scrollY) / 200.0f;
        this.activity.mTitleBar.getCenterTextView().setAlpha(progress);
        this.activity.mTvTipOne.setAlpha(1.0f - progress);
        this.activity.mTvTipTwo.setAlpha(1.0f - progress);
        this.activity.mTitleBar.getButtomLine().setVisibility(progress > 0.9 ? View.VISIBLE : View.GONE);
    }
}
