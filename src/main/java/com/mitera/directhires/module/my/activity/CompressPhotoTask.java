/*
 * On success the current photo file is replaced with a saved cache copy before message 1 is
 * posted, and every failure posts message 0. The message handler then uploads the file that
 * getPhotoFile returns, so setPhotoFile must run before the message is sent.
 */
package com.mitera.directhires.module.my.activity;

import android.graphics.Bitmap;
import android.os.Message;

import com.monch.lbase.util.LBitmap;

import java.io.File;

// Scales the picked photo down and reports the result to the activity's handler.
class CompressPhotoTask implements Runnable {
    final BossShopEditAct activity;

    CompressPhotoTask(BossShopEditAct activity) {
        this.activity = activity;
    }

    public void run() {
        int ssize = 800;
        // ssize is passed to LBitmap.getSmallBitmap as its size argument; a null result is
        // reported as message 0.
        Bitmap bitmap = LBitmap.getSmallBitmap(BossShopEditAct.getPhotoFile(this.activity).getAbsolutePath(), ssize);
        if (bitmap == null) {
            BossShopEditAct.getHandler(this.activity).sendEmptyMessage(0);
        } else {
            File cf = LBitmap.getCacheFile();
            // The save result is checked together with the file's existence, so a save that
            // reports success but leaves a null or missing cache file still posts message 0.
            if (LBitmap.saveBitmap(bitmap, cf) && cf != null && cf.exists()) {
                BossShopEditAct.setPhotoFile(this.activity, cf);
                Message msg = BossShopEditAct.getHandler(this.activity).obtainMessage(1);
                BossShopEditAct.getHandler(this.activity).sendMessage(msg);
            } else {
                BossShopEditAct.getHandler(this.activity).sendEmptyMessage(0);
            }

            // The bitmap is recycled after the save on both save outcomes; the null branch has no
            // bitmap to recycle.
            LBitmap.recycle(bitmap);
        }
    }
}
