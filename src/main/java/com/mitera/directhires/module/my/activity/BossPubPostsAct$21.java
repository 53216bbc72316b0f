/*
 * Click listener that calls toggleShopList on the activity on each tap; the shop name label and
 * shop item clicks make the same call.
 */
package com.mitera.directhires.module.my.activity;

import android.view.View;

class BossPubPostsAct$21 implements View.OnClickListener {
    final BossPubPostsAct activity;

    BossPubPostsAct$21(BossPubPostsAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        BossPubPostsAct.toggleShopList(this.activity);
    }
}
