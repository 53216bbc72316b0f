/*
 * Holds a screen-bright wake lock during the verification. start first drops any earlier lock,
 * then acquires a new one that the system frees by itself after timeoutMs, and cancel can release
 * it earlier.
 */
package com.webank.facelight.tools;

import android.content.Context;
import android.os.PowerManager;

/**
 * Keeps the screen on while the verification runs, for at most the given time.
 */
public class InactivityTimer {

    private final long timeoutMs;
    private PowerManager.WakeLock wakeLock;

    public InactivityTimer(long timeoutMs) {
        this.timeoutMs = timeoutMs;
    }

    @SuppressWarnings("deprecation")
    public void start(Context context) {
        cancel();
        PowerManager manager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if (manager == null) {
            return;
        }
        wakeLock = manager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "wbcf:verify");
        wakeLock.acquire(timeoutMs);
    }

    public void cancel() {
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
        // Cleared even when the lock is not held, so a later cancel or start finds no stale lock.
        wakeLock = null;
    }
}
