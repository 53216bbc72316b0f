package com.mitera.directhires.module.regist.boss;

import com.mitera.directhires.utils.ImagePicker.SingleSelectCallback;

/**
 * Passes a selected image path to BossEditInfoAct through _lambda$Wqluqjv6OOyKB1U_ranS_tgo6m4,
 * with the activity as the first argument.
 */
public final class BossEditInfoActSingleSelectCallback implements SingleSelectCallback {
   private final BossEditInfoAct activity;

   public BossEditInfoActSingleSelectCallback(BossEditInfoAct activity) {
      this.activity = activity;
   }

   @Override
   public final void onSelectCallback(String path) {
      BossEditInfoAct._lambda$Wqluqjv6OOyKB1U_ranS_tgo6m4(activity, path);
   }
}
