/*
 * Fades the title bar background in as the page scrolls.
 */
package com.mitera.directhires.module.resumesend;

import com.mitera.directhires.views.MScrollView;

class ResumeDelockPayAct$4 implements MScrollView.OnScrollListener {
    final ResumeDelockPayAct activity;

    ResumeDelockPayAct$4(ResumeDelockPayAct resumeDelockPayAct) {
        this.activity = resumeDelockPayAct;
    }

    @Override
    public void onScroll(int i, int i2) {
        // Alpha grows linearly with the first scroll value: 115 gives 0.5 and 230 gives 1.0.
        this.activity.mViewTitleBg.setAlpha(Float.valueOf(i / 230f));
    }
}
