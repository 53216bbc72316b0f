/*
 * Handles the photo pipeline's messages on the activity's handler: message 0 shows a failure toast
 * and closes the progress dialog, and message 1 uploads the current photo file. Returning true
 * marks every message, known or not, as handled.
 */
package com.mitera.directhires.module.my.activity;

import android.os.Handler;
import android.os.Message;

import com.monch.lbase.widget.T;

class BossShopEditAct$2 implements Handler.Callback {
    final BossShopEditAct activity;

    BossShopEditAct$2(BossShopEditAct activity) {
        this.activity = activity;
    }

    // 0: getting the photo failed, 1: the compressed photo is ready for upload
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                T.ss("图片获取失败");
                this.activity.dismissProgressDialog();
                break;
            case 1:
                // A missing or deleted photo file is turned into message 0, so that case ends in
                // the same failure path.
                if (BossShopEditAct.getPhotoFile(this.activity) != null && BossShopEditAct.getPhotoFile(this.activity).exists()) {
                    // While an upload is running, a new ready message is dropped rather than
                    // queued, so only one upload runs at a time.
                    if (this.activity.isUploading) {
                        return true;
                    }
                    BossShopEditAct.uploadPhoto(this.activity, BossShopEditAct.getPhotoFile(this.activity));
                } else {
                    BossShopEditAct.getHandler(this.activity).sendEmptyMessage(0);
                }
                break;
            default:
                break;
        }
        return true;
    }
}
