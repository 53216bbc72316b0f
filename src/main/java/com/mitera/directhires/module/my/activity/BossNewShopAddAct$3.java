/*
 * Handles BossNewShopAddAct's photo messages on its handler. Message 0 shows an error toast and
 * hides the progress dialog, and message 1 uploads the current photo file.
 */
package com.mitera.directhires.module.my.activity;

import android.os.Handler;
import android.os.Message;

import com.monch.lbase.widget.T;

class BossNewShopAddAct$3 implements Handler.Callback {
    final BossNewShopAddAct activity;

    BossNewShopAddAct$3(BossNewShopAddAct bossNewShopAddAct) {
        this.activity = bossNewShopAddAct;
    }

    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                T.ss("图片获取失败");
                this.activity.dismissProgressDialog();
                break;
            case 1:
                // If the photo file is null or missing, message 1 is turned into message 0 so the
                // failure path runs.
                if (BossNewShopAddAct.getPhotoFile(this.activity) != null && BossNewShopAddAct.getPhotoFile(this.activity).exists()) {
                    // While the activity's compressing flag is set, the message is consumed
                    // without an upload.
                    if (!this.activity.compressing) {
                        BossNewShopAddAct.uploadPhoto(this.activity, BossNewShopAddAct.getPhotoFile(this.activity));
                        break;
                    }
                    break;
                }
                BossNewShopAddAct.getHandler(this.activity).sendEmptyMessage(0);
                break;
        }
        // Returning true marks every message as handled by this callback.
        return true;
    }
}
