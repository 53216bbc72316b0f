/*
 * Confirmation listener for unfollowing one job: it holds the fragment, the job and its list
 * position, passes them to cancelFollow on confirm and does nothing on cancel.
 */
package com.mitera.directhires.module.my.activity;

import com.mitera.directhires.common.dialog.ConfirmDialog.ConfirmDialogListener;
import com.mitera.directhires.module.main.entity.Job;

class GeekFavJobFrag$2 implements ConfirmDialogListener {
  final Job job;
  final int position;

  final GeekFavJobFrag frag;

  GeekFavJobFrag$2(GeekFavJobFrag frag, Job job, int position) {
    this.frag = frag;
    this.job = job;
    this.position = position;
  }

  public void onConfirm() {
    GeekFavJobFrag.cancelFollow(this.frag, this.job, this.position);
  }

  public void onCancel() {

  }
}
