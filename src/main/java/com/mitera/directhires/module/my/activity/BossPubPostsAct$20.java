/*
 * Click listener that closes the activity by calling finish, with no confirmation and no state
 * change.
 */
package com.mitera.directhires.module.my.activity;

import android.view.View;

class BossPubPostsAct$20 implements View.OnClickListener {
    final BossPubPostsAct activity;

    BossPubPostsAct$20(BossPubPostsAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
