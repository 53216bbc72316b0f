// Stands in for com.huawei.android.pushagent.PushReceiver of the Huawei push SDK (push is a service: a plain
// stand-in; no push service runs here, so no broadcast brings it anything).
package com.huawei.android.pushagent;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/** The app's receiver of Huawei push tokens, messages and events. */
public abstract class PushReceiver extends BroadcastReceiver {

    /** What happened to a push notification or a report. */
    public enum Event {
        NOTIFICATION_OPENED,
        NOTIFICATION_CLICK_BTN,
        PLUGINRSP
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public void onToken(Context context, String token, Bundle extras) {
    }

    /** A pass-through message; true when the app handled it. */
    public boolean onPushMsg(Context context, byte[] msg, Bundle bundle) {
        return false;
    }

    public void onEvent(Context context, Event event, Bundle extras) {
    }
}
