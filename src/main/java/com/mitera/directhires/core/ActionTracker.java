package com.mitera.directhires.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

/**
 * Sends and receives the app's own broadcasts (payment results, list refreshes, job changes) within the app.
 */
public final class ActionTracker {

    /** Broadcast of {@link #onJobChanged}; extras {@code type}, {@code jobId} and {@code shopId}. */
    public static final String ACTION_JOB_CHANGED = "com.mitera.directhires.ACTION_JOB_CHANGED";

    private static final ActionTracker INSTANCE = new ActionTracker();

    private ActionTracker() {
    }

    public static ActionTracker getInstance() {
        return INSTANCE;
    }

    /** Registers the receiver for the given actions, sent by this app only. */
    public void registerReceiver(Context context, BroadcastReceiver receiver, String... actions) {
        IntentFilter filter = new IntentFilter();
        for (String action : actions) {
            filter.addAction(action);
        }
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    /** Unregisters the receiver; a receiver that is not registered is ignored. */
    public void unregisterReceiver(Context context, BroadcastReceiver receiver) {
        try {
            context.unregisterReceiver(receiver);
        } catch (IllegalArgumentException e) {
            // not registered
        }
    }

    /** Sends the broadcast to this app's receivers. */
    public void sendBroadcast(Context context, Intent intent) {
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    /**
     * Tells the app that a job of the boss changed.
     *
     * @param type   what happened to the job, as the callers number it (4: back online)
     * @param jobId  the job, -1 when not known
     * @param shopId the shop of the job
     */
    public void onJobChanged(Context context, int type, long jobId, long shopId) {
        Intent intent = new Intent(ACTION_JOB_CHANGED);
        intent.putExtra("type", type);
        intent.putExtra("jobId", jobId);
        intent.putExtra("shopId", shopId);
        sendBroadcast(context, intent);
    }
}
