/*
 * Confirmation listener for unfollowing one boss: it keeps the fragment, the user and that user's
 * list position, and on confirm passes all three to cancelFollow, while cancelling does nothing.
 */
package com.mitera.directhires.module.my.activity;

import com.mitera.directhires.common.dialog.ConfirmDialog.ConfirmDialogListener;
import com.mitera.directhires.module.main.entity.User;

class GeekFavBossFrag$2 implements ConfirmDialogListener {
  final GeekFavBossFrag frag;
  final User           user;
  final int            position;

  GeekFavBossFrag$2(GeekFavBossFrag frag, User user, int position) {
    this.frag = frag;
    this.user = user;
    this.position = position;
  }

  public void onConfirm() {
    GeekFavBossFrag.cancelFollow(this.frag, this.user, this.position);
  }

  public void onCancel() {

  }
}
