/*
 * Confirmation-dialog listener: confirming starts payment through the activity's payNow, and
 * cancelling does nothing.
 */
package com.mitera.directhires.module.giftpacks;

import com.mitera.directhires.common.dialog.ConfirmDialog;

class GiftPacksDetailAct$4 implements ConfirmDialog.ConfirmDialogListener {
   final GiftPacksDetailAct activity;

   GiftPacksDetailAct$4(GiftPacksDetailAct activity) {
      this.activity = activity;
   }

   public void onCancel() {
   }

   public void onConfirm() {
      GiftPacksDetailAct.payNow(this.activity);
   }
}
