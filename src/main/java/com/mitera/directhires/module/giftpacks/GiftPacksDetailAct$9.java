/*
 * Fresco controller listener that sizes the activity's top banner view from the loaded image.
 * Intermediate and final image callbacks both call resizeToImage. It sets the view's width to the
 * activity's content width and scales the height by the image's height-to-width ratio. Nothing is
 * resized while mIvBannerTop is null.
 */
package com.mitera.directhires.module.giftpacks;

import android.graphics.drawable.Animatable;
import android.support.annotation.Nullable;
import android.view.ViewGroup;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;

class GiftPacksDetailAct$9 extends BaseControllerListener<ImageInfo> {
   final GiftPacksDetailAct activity;

   GiftPacksDetailAct$9(GiftPacksDetailAct activity) {
      this.activity = activity;
   }

   /**
    * The intermediate and final image callbacks are overridden here.
    */
   public void onIntermediateImageSet(String id, @Nullable ImageInfo imageInfo) {
      this.resizeToImage(id, imageInfo);
   }

   @Override
   public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
      super.onFinalImageSet(id, imageInfo, animatable);
      this.resizeToImage(id, imageInfo);
   }

   // Scales the view to the content width, keeping the image's aspect ratio
   public void resizeToImage(String id, @Nullable ImageInfo imageInfo) {
      // The base intermediate-image handler runs on every call, including the call that follows
      // the base onFinalImageSet.
      super.onIntermediateImageSet(id, imageInfo);
      if (this.activity.mIvBannerTop != null) {
         int width = imageInfo.getWidth();
         int height = imageInfo.getHeight();
         // Integer math multiplies first: a content width of 1080 and a 1080x360 image give
         // 1080*360/1080 = 360.
         height = GiftPacksDetailAct.getContentWidth(this.activity) * height / width;
         ViewGroup.LayoutParams layoutParams = this.activity.mIvBannerTop.getLayoutParams();
         layoutParams.height = height;
         layoutParams.width = GiftPacksDetailAct.getContentWidth(this.activity);
         this.activity.mIvBannerTop.setLayoutParams(layoutParams);
      }

   }
}
