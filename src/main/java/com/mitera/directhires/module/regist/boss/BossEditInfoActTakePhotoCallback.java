package com.mitera.directhires.module.regist.boss;

import com.mitera.directhires.utils.ImagePicker.TakePhotoCallback;

/**
 * Passes a captured photo path to BossEditInfoAct through _lambda$ALhu9S_pzh_cZ8FaIpFj7avjWPQ,
 * with the activity first.
 */
public final class BossEditInfoActTakePhotoCallback implements TakePhotoCallback {
   private final BossEditInfoAct activity;

   public BossEditInfoActTakePhotoCallback(BossEditInfoAct activity) {
      this.activity = activity;
   }

   @Override
   public final void onTakeCallback(String path) {
      BossEditInfoAct._lambda$ALhu9S_pzh_cZ8FaIpFj7avjWPQ(activity, path);
   }
}
