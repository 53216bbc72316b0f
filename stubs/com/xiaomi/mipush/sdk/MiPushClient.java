// Stands in for com.xiaomi.mipush.sdk.MiPushClient of the Xiaomi push SDK (push is a service: a plain
// stand-in; no push service runs here, so nothing is registered and no message comes).
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.util.Log;

/** Registers the app with Xiaomi push and turns it off. */
public class MiPushClient {

    private static final String TAG = "MiPushClient";

    private MiPushClient() {
    }

    /** Asks for a push token; without a push service here no register result ever comes. */
    public static void registerPush(Context context, String appId, String appKey) {
        Log.i(TAG, "registerPush " + appId + ": no push service on this device");
    }

    /** Stops push messages to this device. */
    public static void disablePush(Context context) {
        Log.i(TAG, "disablePush");
    }

    /** Drops the app's registration. */
    public static void unregisterPush(Context context) {
        Log.i(TAG, "unregisterPush");
    }
}
