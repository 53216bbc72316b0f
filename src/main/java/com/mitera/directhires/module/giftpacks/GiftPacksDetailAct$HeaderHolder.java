package com.mitera.directhires.module.giftpacks;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Holds the list header's views. The generated binder fills each field.
 */
class HeaderHolder {
   @BindView
   SimpleDraweeView mIvGift;
   @BindView
   ImageView mIvLeftTop;
   @BindView
   View mLine;
   @BindView
   TextView mTvNowPrice;
   @BindView
   TextView mTvNowPriceTip;
   @BindView
   TextView mTvOriginPrice;
   @BindView
   TextView mTvPackIntroInfo;
   @BindView
   TextView mTvPrice;
   @BindView
   TextView mTvShortPrice;
   @BindView
   TextView mTvTitle;
   @BindView
   TextView mTvTitleDesc;
   @BindView
   TextView mTvTitleTip;

   /**
    * Binding in the constructor means every field is set once the holder exists. A missing view
    * makes construction fail instead.
    */
   HeaderHolder(View view) {
      ButterKnife.bind(this, view);
   }
}
