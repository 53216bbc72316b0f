/*
 * Schedules and cancels a repeating wake-up alarm that starts MMSServiceNative with the given
 * action every five minutes; start and stop must pass the same action so they build matching
 * PendingIntents.
 */
package com.lordera.mms.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

/**
 * Keeps the message service alive with a repeating alarm that starts it again with the keep-alive
 * action.
 */
public final class KeepAliveManager {

    /**
     * 5 × 60 × 1000 = 300000 ms, used both as the repeat interval and as the delay before the
     * first alarm.
     */
    private static final long INTERVAL_MS = 5 * 60 * 1000L;
    private static final KeepAliveManager instance = new KeepAliveManager();

    public static KeepAliveManager getInstance() {
        return instance;
    }

    public void startKeepAlive(Context context, String action) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            // Inexact repeating lets the system batch the alarm, so it may fire later than the
            // interval; elapsed-realtime wakeup counts time asleep and wakes the device.
            alarmManager.setInexactRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                    SystemClock.elapsedRealtime() + INTERVAL_MS, INTERVAL_MS, pendingIntent(context, action));
        }
    }

    public void stopKeepAlive(Context context, String action) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            // cancel matches an equal PendingIntent, meaning the same service class, action and
            // request code 0, so a different action leaves the alarm running.
            alarmManager.cancel(pendingIntent(context, action));
        }
    }

    private static PendingIntent pendingIntent(Context context, String action) {
        Intent intent = new Intent(context, MMSServiceNative.class).setAction(action);
        // FLAG_UPDATE_CURRENT keeps one PendingIntent per action; FLAG_IMMUTABLE gives the
        // explicit mutability flag newer Android versions require.
        return PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
