/*
 * Click listener that closes the direct-card banner. It reports direcard_banner_close, sets the
 * static MainActivity.directCardBannerClosed flag to true, and hides the header's bannerLayout.
 */
package com.mitera.directhires.module.my.activity;

import android.view.View;

import com.mitera.directhires.module.main.activity.MainActivity;
import com.mitera.directhires.utils.ActionReporter;

class BossPubPostsAct$24 implements View.OnClickListener {
    final BossPubPostsAct activity;

    BossPubPostsAct$24(BossPubPostsAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActionReporter.postAction("direcard_banner_close");
        MainActivity.directCardBannerClosed = true;
        BossPubPostsAct.getHeader(this.activity).bannerLayout.setVisibility(View.GONE);
    }
}
