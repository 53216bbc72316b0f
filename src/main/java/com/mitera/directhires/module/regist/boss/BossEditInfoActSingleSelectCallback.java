/*
 * Holds the BossEditInfoAct it was given, which keeps that activity reachable for as long as the
 * picker holds this callback, and hands each album path on as received, with no null or empty
 * check.
 */
package com.mitera.directhires.module.regist.boss;

import com.mitera.directhires.utils.ImagePicker.SingleSelectCallback;

/**
 * Passes an image picked from the album to BossEditInfoAct's onAlbumPicked.
 */
public final class BossEditInfoActSingleSelectCallback implements SingleSelectCallback {
   private final BossEditInfoAct activity;

   public BossEditInfoActSingleSelectCallback(BossEditInfoAct activity) {
      this.activity = activity;
   }

   @Override
   public final void onSelectCallback(String path) {
      activity.onAlbumPicked(path);
   }
}
