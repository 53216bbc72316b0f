/*
 * Keeps the BossEditInfoAct passed at construction and hands each camera result path straight to
 * it, with no check for null or empty and no change to the path.
 */
package com.mitera.directhires.module.regist.boss;

import com.mitera.directhires.utils.ImagePicker.TakePhotoCallback;

/**
 * Passes a captured photo path to BossEditInfoAct's onPhotoTaken.
 */
public final class BossEditInfoActTakePhotoCallback implements TakePhotoCallback {
   private final BossEditInfoAct activity;

   public BossEditInfoActTakePhotoCallback(BossEditInfoAct activity) {
      this.activity = activity;
   }

   @Override
   public final void onTakeCallback(String path) {
      activity.onPhotoTaken(path);
   }
}
