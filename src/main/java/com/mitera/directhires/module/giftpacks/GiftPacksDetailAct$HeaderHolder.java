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
class GiftPacksDetailAct$HeaderHolder {
   @BindView(2131757502)
   SimpleDraweeView mIvGift;
   @BindView(2131757501)
   ImageView mIvLeftTop;
   @BindView(2131755820)
   View mLine;
   @BindView(2131757506)
   TextView mTvNowPrice;
   @BindView(2131757505)
   TextView mTvNowPriceTip;
   @BindView(2131756790)
   TextView mTvOriginPrice;
   @BindView(2131757508)
   TextView mTvPackIntroInfo;
   @BindView(2131756103)
   TextView mTvPrice;
   @BindView(2131757507)
   TextView mTvShortPrice;
   @BindView(2131755955)
   TextView mTvTitle;
   @BindView(2131757504)
   TextView mTvTitleDesc;
   @BindView(2131757503)
   TextView mTvTitleTip;

   /**
    * Binding in the constructor means every field is set once the holder exists. A missing view
    * makes construction fail instead.
    */
   GiftPacksDetailAct$HeaderHolder(View view) {
      ButterKnife.bind(this, view);
   }
}
