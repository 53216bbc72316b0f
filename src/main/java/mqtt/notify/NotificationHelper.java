package mqtt.notify;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.mitera.directhires.R;

/**
 * Shows the notifications of new chat and push messages: channels named after the app, a
 * tap opens the given intent, and a named raw sound plays when the app has one by that name.
 */
public class NotificationHelper {
    private static final String CHANNEL_ID = "chat";
    private static int nextId = 1;

    /** The intent that opens the given screen from a notification. */
    public static Intent createIntent(Context context, Class<?> cls) {
        return new Intent(context, cls);
    }

    /**
     * Posts a notification with the title and text; each one gets its own id, so several stay
     * shown. Returns the id.
     */
    public static int showNotification(Context context, String appName, String title, String content, Intent intent, String voiceFileName) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return 0;
        }
        int id;
        synchronized (NotificationHelper.class) {
            id = nextId++;
        }
        Uri sound = null;
        String channelId = CHANNEL_ID;
        if (!TextUtils.isEmpty(voiceFileName)) {
            String name = voiceFileName.contains(".") ? voiceFileName.substring(0, voiceFileName.indexOf('.')) : voiceFileName;
            int raw = context.getResources().getIdentifier(name, "raw", context.getPackageName());
            if (raw != 0) {
                sound = Uri.parse("android.resource://" + context.getPackageName() + "/" + raw);
                channelId = CHANNEL_ID + "_" + name;
            }
        }
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (manager.getNotificationChannel(channelId) == null) {
                NotificationChannel channel = new NotificationChannel(channelId, appName, NotificationManager.IMPORTANCE_HIGH);
                if (sound != null) {
                    channel.setSound(sound, new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_NOTIFICATION).build());
                }
                manager.createNotificationChannel(channel);
            }
            builder = new Notification.Builder(context, channelId);
        } else {
            builder = new Notification.Builder(context);
        }
        PendingIntent pendingIntent = PendingIntent.getActivity(context, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.setSmallIcon(R.drawable.ic_notify_chat)
                .setContentTitle(TextUtils.isEmpty(title) ? appName : title)
                .setContentText(content)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        if (sound != null) {
            builder.setSound(sound);
        }
        manager.notify(id, builder.build());
        return id;
    }
}
