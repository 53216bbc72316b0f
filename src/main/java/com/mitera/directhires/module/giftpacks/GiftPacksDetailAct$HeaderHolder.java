/*
 * Holds the views of the gift-pack header: the gift and corner images, the title texts, the price
 * texts, a divider and the intro text. Its constructor fills every annotated field from the given
 * view through ButterKnife, so the fields are ready as soon as the holder exists.
 */
package com.mitera.directhires.module.giftpacks;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mitera.directhires.R;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

class GiftPacksDetailAct$HeaderHolder {
   @BindView(R.id.iv_gift)
   SimpleDraweeView mIvGift;
   @BindView(R.id.iv_left_top)
   ImageView mIvLeftTop;
   @BindView(R.id.line)
   View mLine;
   @BindView(R.id.tv_now_price)
   TextView mTvNowPrice;
   @BindView(R.id.tv_now_price_tip)
   TextView mTvNowPriceTip;
   @BindView(R.id.tv_origin_price)
   TextView mTvOriginPrice;
   @BindView(R.id.tv_pack_intro_info)
   TextView mTvPackIntroInfo;
   @BindView(R.id.tv_price)
   TextView mTvPrice;
   @BindView(R.id.tv_short_price)
   TextView mTvShortPrice;
   @BindView(R.id.tv_title)
   TextView mTvTitle;
   @BindView(R.id.tv_title_desc)
   TextView mTvTitleDesc;
   @BindView(R.id.tv_title_tip)
   TextView mTvTitleTip;

   /**
    * The view passed in must contain every annotated id, because each of these bindings is
    * required and binding fails otherwise.
    */
   GiftPacksDetailAct$HeaderHolder(View view) {
      ButterKnife.bind(this, view);
   }
}
