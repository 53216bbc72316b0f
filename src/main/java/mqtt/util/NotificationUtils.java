package mqtt.util;

import android.content.Context;
import android.content.Intent;

import mqtt.notify.NotificationHelper;

/**
 * The push receivers' way to the chat notifications (NotificationHelper).
 */
public class NotificationUtils {

    /** The intent that opens the given screen from a notification. */
    public static Intent getLaunchIntent(Context context, Class<?> cls) {
        return NotificationHelper.createIntent(context, cls);
    }

    public static int showNotification(Context context, String appName, String title, String content, Intent intent, String voiceFileName) {
        return NotificationHelper.showNotification(context, appName, title, content, intent, voiceFileName);
    }
}
