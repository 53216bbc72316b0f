/*
 * Shrinks the activity's photo file and reports the outcome to its handler. The image is decoded
 * through LBitmap.getSmallBitmap with 800 as the size argument and saved to a cache file. That
 * cache file then replaces the activity's photo file, and message 1 asks the handler to upload it.
 * A failed decode or save sends message 0 instead.
 */
package com.mitera.directhires.module.my.activity;

import android.graphics.Bitmap;
import android.os.Message;

import com.monch.lbase.util.LBitmap;

import java.io.File;

class PhotoCompressTask implements Runnable {
    final BossNewShopAddAct activity;

    PhotoCompressTask(BossNewShopAddAct bossNewShopAddAct) {
        this.activity = bossNewShopAddAct;
    }

    public void run() {
        Bitmap bitmap = LBitmap.getSmallBitmap(BossNewShopAddAct.getPhotoFile(this.activity).getAbsolutePath(), 800);
        if (bitmap == null) {
            BossNewShopAddAct.getHandler(this.activity).sendEmptyMessage(0);
            return;
        }
        File cacheFile = LBitmap.getCacheFile();
        // The save result is checked before the file, so the file counts only if saving reported
        // success and the file exists afterwards.
        if (LBitmap.saveBitmap(bitmap, cacheFile) && cacheFile != null && cacheFile.exists()) {
            BossNewShopAddAct.setPhotoFile(this.activity, cacheFile);
            Message msg = BossNewShopAddAct.getHandler(this.activity).obtainMessage(1);
            BossNewShopAddAct.getHandler(this.activity).sendMessage(msg);
        } else {
            BossNewShopAddAct.getHandler(this.activity).sendEmptyMessage(0);
        }
        // The bitmap is recycled on both save outcomes. The decode-failure path returns before any
        // bitmap exists.
        LBitmap.recycle(bitmap);
    }
}
