/*
 * Receives callbacks from the vivo push SDK and only logs them: a tapped notification logs the
 * message's string form, and a new registration ID is logged as is. Nothing is stored or forwarded
 * from here.
 */
package com.mitera.directhires.push.vivo;

import android.content.Context;

import com.techwolf.lib.tlog.Logger;
import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;

public class VivoPushReceiver extends OpenClientPushMessageReceiver {
    public static final String TAG = "VivoPushReceiver";

    @Override
    public void onNotificationMessageClicked(Context context,
                                             UPSNotificationMessage msg) {
        Logger.log(TAG, "onNotificationMessageClicked====" + msg.toString());
    }


    //    获取RegId回调
    @Override
    public void onReceiveRegId(Context context, String regId) {
        Logger.log(TAG, "VivoPushReceiver--onReceiveRegId:" + regId);

    }

}
