/*
 * Fades the header as the info form scrolls. The title text fades in, the two tips fade out by the
 * same amount, and the title's bottom line shows near the end of the fade.
 */
package com.mitera.directhires.module.regist.boss;

import android.view.View;

import com.mitera.directhires.views.MScrollView;

class BossRegistInfoAct$2 implements MScrollView.ScrollListener {
    final BossRegistInfoAct activity;

    BossRegistInfoAct$2(BossRegistInfoAct activity) {
        this.activity = activity;
    }

    @Override
    public void onScroll(int scroll) {
        // Using abs treats negative scroll like positive. For example, a scroll of 115 gives
        // 115/230 = 0.5, so the title is half shown and the tips are half faded.
        float alpha = Math.abs(scroll) / 230f;
        this.activity.mTitle.getCenterTextView().setAlpha(alpha);
        this.activity.mTvTip.setAlpha(1f - alpha);
        this.activity.mTvTipSub.setAlpha(1f - alpha);
        View line = this.activity.mTitle.getButtomLine();
        // The bottom line shows once scroll passes 207.
        int visibility = View.GONE;
        if (alpha > 0.9f) {
            visibility = View.VISIBLE;
        }
        line.setVisibility(visibility);
    }
}
