/*
 * Wraps MiPushClient registration, disabling and unregistering. All three calls use one
 * application Context, captured once in a static initializer. It also offers a manufacturer check.
 */
package com.mitera.directhires.push.mipush;

import android.content.Context;
import android.os.Build;

import com.mitera.directhires.base.App;
import com.xiaomi.mipush.sdk.MiPushClient;

public class MiPushManager {
    private static Context appContext;

    static {
        // This runs when the class is first loaded, so App.get() must already return a live
        // instance before any member here is touched.
        appContext = App.get().getApplicationContext();
    }

    public void registerPush() {
        MiPushClient.registerPush(appContext, "YOUR_MI_APP_ID", "YOUR_MI_APP_KEY");
    }

    public void stopPush() {
        MiPushClient.disablePush(appContext);
    }

    public static void unregisterPush() {
        MiPushClient.unregisterPush(appContext);
    }

    public static boolean isXiaomiDevice() {
        // Lower-casing makes "Xiaomi" and "XIAOMI" both match; every other manufacturer string
        // returns false.
        return "xiaomi".equals(Build.MANUFACTURER.toLowerCase());
    }

}
