/*
 * Registers a receiver for the close-system-dialogs broadcast and maps its "reason" extra onto the
 * listener, "homekey" to a press and "recentapps" to a long press. Nothing is heard until start,
 * and stop unregisters. The listener can be set or swapped at any time, because the receiver reads
 * the field on each broadcast.
 */
package com.webank.facelight.ui.component;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Tells when the user presses or holds the home key, from the system's close-dialogs broadcast.
 */
public class HomeKeyWatcher {

    /**
     * Told of home key presses.
     */
    public interface HomeKeyListener {
        void onHomePressed();

        void onHomeLongPressed();
    }

    private final Context context;
    private HomeKeyListener listener;
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String reason = intent.getStringExtra("reason");
            // A broadcast with no reason, or one that arrives before a listener is set, is
            // dropped, and any other reason falls through both branches.
            if (listener == null || reason == null) {
                return;
            }
            if (reason.equals("homekey")) {
                listener.onHomePressed();
            } else if (reason.equals("recentapps")) {
                listener.onHomeLongPressed();
            }
        }
    };

    public HomeKeyWatcher(Context context) {
        this.context = context;
    }

    public void setHomeKeyListener(HomeKeyListener listener) {
        this.listener = listener;
    }

    @SuppressWarnings("UnspecifiedRegisterReceiverFlag")
    public void start() {
        context.registerReceiver(receiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
    }

    /**
     * Unregistering a receiver that is not registered throws IllegalArgumentException, so stop may
     * run without a prior start, or twice.
     */
    public void stop() {
        try {
            context.unregisterReceiver(receiver);
        } catch (IllegalArgumentException e) {
            // Not registered.
        }
    }
}
