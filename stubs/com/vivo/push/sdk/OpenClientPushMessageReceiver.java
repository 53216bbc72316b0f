// Stands in for com.vivo.push.sdk.OpenClientPushMessageReceiver of the Vivo push SDK (push is a service: a
// plain stand-in; no push service runs here, so no broadcast brings it anything).
package com.vivo.push.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.vivo.push.model.UPSNotificationMessage;

/** The app's receiver of Vivo push registration ids and notification clicks. */
public abstract class OpenClientPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public void onNotificationMessageClicked(Context context, UPSNotificationMessage msg) {
    }

    public void onReceiveRegId(Context context, String regId) {
    }
}
