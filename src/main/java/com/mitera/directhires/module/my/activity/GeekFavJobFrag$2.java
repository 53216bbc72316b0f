package com.mitera.directhires.module.my.activity;

import com.mitera.directhires.common.dialog.ConfirmDialog.ConfirmDialogListener;
import com.mitera.directhires.module.main.entity.Job;

/**
 * Listener for the confirm dialog: confirming unfollows the captured job at the captured position,
 * and cancelling does nothing.
 */
class GeekFavJobFrag$2 implements ConfirmDialogListener {
  final Job val$job;
  final int val$position;

  final GeekFavJobFrag frag;

  GeekFavJobFrag$2(GeekFavJobFrag frag, Job job, int position) {
    this.frag = frag;
    this.val$job = job;
    this.val$position = position;
  }

  public void onConfirm() {
    GeekFavJobFrag.cancelFollow(this.frag, this.val$job, this.val$position);
  }

  public void onCancel() {

  }
}
