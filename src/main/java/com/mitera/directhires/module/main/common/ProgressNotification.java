/*
 * Wraps one notification, posted under a fixed id on a single channel. The constructor registers
 * the channel on Android 8.0 and later, where notifications need one, and prepares an ongoing
 * builder at 0 of 100. show posts it; setProgress updates the bar and text and posts it again
 * under the same id, so it replaces the old one; cancel removes it. The ongoing flag keeps the
 * user from swiping it away, so it stays until cancel is called.
 */
package com.mitera.directhires.module.main.common;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.mitera.directhires.R;

/**
 * The notification that shows the progress of the app's update download.
 */
public class ProgressNotification {

    private static final String CHANNEL_ID = "download";
    private static final int NOTIFICATION_ID = 1001;

    private final NotificationManager manager;
    private final NotificationCompat.Builder builder;

    public ProgressNotification(Context context) {
        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists with the same id does not fail, so building
            // this object more than once is allowed.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "下载", NotificationManager.IMPORTANCE_LOW));
        }
        builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_refresh)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText("正在下载")
                .setOngoing(true)
                .setProgress(100, 0, false);
    }

    public void show() {
        manager.notify(NOTIFICATION_ID, builder.build());
    }

    /** Shows the percent done (0 to 100). */
    public void setProgress(int percent) {
        // The maximum stays 100, so percent is the bar's position directly: setProgress(42) shows
        // the bar 42% full and the text "已下载42%".
        builder.setProgress(100, percent, false).setContentText("已下载" + percent + "%");
        manager.notify(NOTIFICATION_ID, builder.build());
    }

    public void cancel() {
        manager.cancel(NOTIFICATION_ID);
    }
}
