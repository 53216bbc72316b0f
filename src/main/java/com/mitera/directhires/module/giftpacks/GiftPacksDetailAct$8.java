/*
 * Fresco controller listener that sizes the activity's lower detail image view from the loaded
 * image. Both image callbacks call resizeToImage. It sets the view's width to the activity's
 * content width and sets a height that keeps the image's aspect ratio. Nothing is resized while
 * mIvDetailBottom is null.
 */
package com.mitera.directhires.module.giftpacks;

import android.graphics.drawable.Animatable;
import android.support.annotation.Nullable;
import android.view.ViewGroup;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;

class GiftPacksDetailAct$8 extends BaseControllerListener<ImageInfo> {
   final GiftPacksDetailAct activity;

   GiftPacksDetailAct$8(GiftPacksDetailAct activity) {
      this.activity = activity;
   }

   /**
    * The intermediate and final image callbacks are overridden here.
    */
   public void onIntermediateImageSet(String id, @Nullable ImageInfo imageInfo) {
      this.resizeToImage(id, imageInfo);
   }

   /**
    * Skips the base onFinalImageSet; only the base intermediate handler inside resizeToImage runs.
    */
   public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
      this.resizeToImage(id, imageInfo);
   }

   // Scales the view to the content width, keeping the image's aspect ratio
   public void resizeToImage(String id, @Nullable ImageInfo imageInfo) {
      super.onIntermediateImageSet(id, imageInfo);
      if (this.activity.mIvDetailBottom != null) {
         int width = imageInfo.getWidth();
         int height = imageInfo.getHeight();
         // Multiply before dividing: a content width of 640 and a 320x480 image give 640*480/320 =
         // 960.
         height = GiftPacksDetailAct.getContentWidth(this.activity) * height / width;
         ViewGroup.LayoutParams layoutParams = this.activity.mIvDetailBottom.getLayoutParams();
         layoutParams.height = height;
         layoutParams.width = GiftPacksDetailAct.getContentWidth(this.activity);
         this.activity.mIvDetailBottom.setLayoutParams(layoutParams);
      }

   }
}
