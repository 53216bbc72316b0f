/*
 * Fresco controller listener that sizes the activity's bottom banner view from the loaded image.
 * Intermediate and final image callbacks both call resizeToImage. It sets the view's width to the
 * activity's content width and the height to that width times the image's height over its width.
 * Nothing is resized while mIvBannerBottom is null.
 */
package com.mitera.directhires.module.giftpacks;

import android.graphics.drawable.Animatable;
import android.support.annotation.Nullable;
import android.view.ViewGroup;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;

class GiftPacksDetailAct$6 extends BaseControllerListener<ImageInfo> {
   final GiftPacksDetailAct activity;

   GiftPacksDetailAct$6(GiftPacksDetailAct activity) {
      this.activity = activity;
   }

   /**
    * Both the intermediate and the final image callbacks are overridden here.
    */
   public void onIntermediateImageSet(String id, @Nullable ImageInfo imageInfo) {
      this.resizeToImage(id, imageInfo);
   }

   public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
      super.onFinalImageSet(id, imageInfo, animatable);
      this.resizeToImage(id, imageInfo);
   }

   // Scales the view to the content width, keeping the image's aspect ratio
   public void resizeToImage(String id, @Nullable ImageInfo imageInfo) {
      // Forwards to the base intermediate-image handler each time, even when reached from
      // onFinalImageSet.
      super.onIntermediateImageSet(id, imageInfo);
      if (this.activity.mIvBannerBottom != null) {
         int width = imageInfo.getWidth();
         int height = imageInfo.getHeight();
         // Multiplying before dividing keeps integer precision: a content width of 1000 and an
         // 800x200 image give 1000*200/800 = 250.
         height = GiftPacksDetailAct.getContentWidth(this.activity) * height / width;
         ViewGroup.LayoutParams layoutParams = this.activity.mIvBannerBottom.getLayoutParams();
         layoutParams.height = height;
         layoutParams.width = GiftPacksDetailAct.getContentWidth(this.activity);
         this.activity.mIvBannerBottom.setLayoutParams(layoutParams);
      }

   }
}
