/*
 * Binds one BossAdv into an image row of a list and wires its tap. The constructor looks up the
 * image view once; bindData sets the picture and replaces the click listener each time it runs, so
 * rebinding the row points the tap at the new advert. Each tap first posts the "f1_adv_click"
 * action with the source string given at construction, then opens the advert's url.
 */
package com.mitera.directhires.module.main.adapter.f1bholder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseViewHolder;
import com.mitera.directhires.module.main.entity.BossAdv;
import com.mitera.directhires.utils.ActionReporter;
import com.mitera.directhires.utils.ShopZpUtil;
import com.mitera.directhires.utils.image.ImageUrlHelper;

/**
 * An advert row placed among the find lists' rows (item_boss_adv): its picture; a tap opens its
 * address and is reported with the list it sits in.
 */
public class ViewHolderAdv extends BaseViewHolder {

    private final SimpleDraweeView ivAdv;
    private final Activity activity;
    private final String source;

    public ViewHolderAdv(View itemView, Activity activity, String source) {
        this.activity = activity;
        this.source = source;
        ivAdv = itemView.findViewById(R.id.iv_adv);
    }

    @Override
    public void bindData(Object data, int position) {
        // Items of any other type leave the row untouched, including its earlier picture and
        // listener.
        if (!(data instanceof BossAdv)) {
            return;
        }
        final BossAdv adv = (BossAdv) data;
        ivAdv.setImageURI(ImageUrlHelper.toUri(adv.img));
        ivAdv.setOnClickListener(v -> {
            // The report goes out before the url check, so a tap on an advert with no url is still
            // counted.
            ActionReporter.postActionWithParam("f1_adv_click", source);
            if (!TextUtils.isEmpty(adv.url)) {
                ShopZpUtil.openUrl(activity, adv.url);
            }
        });
    }
}
