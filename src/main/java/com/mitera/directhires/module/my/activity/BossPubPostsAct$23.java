/*
 * Click listener for the adsense area that hands the adsense linkUrl to the ShopZpUtil URL
 * handler, and does nothing when the link is null or empty.
 */
package com.mitera.directhires.module.my.activity;

import android.text.TextUtils;
import android.view.View;

import com.mitera.directhires.utils.ShopZpUtil;

class BossPubPostsAct$23 implements View.OnClickListener {
    final BossPubPostsAct activity;

    BossPubPostsAct$23(BossPubPostsAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!TextUtils.isEmpty(BossPubPostsAct.getAdsense(this.activity).linkUrl)) {
            ShopZpUtil.getInstance().handleShopZpUrl(this.activity, BossPubPostsAct.getAdsense(this.activity).linkUrl);
        }
    }
}
