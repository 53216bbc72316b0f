package mqtt.util;

import android.content.Context;
import android.content.Intent;

import mqtt.notify.NotificationHelper;

/**
 * Builds the intents that open a screen from a notification or a link.
 */
public class IntentBuilder {

    public static Intent create(Context context, Class<?> cls) {
        return NotificationHelper.createIntent(context, cls);
    }
}
