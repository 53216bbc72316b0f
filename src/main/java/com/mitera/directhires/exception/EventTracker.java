package com.mitera.directhires.exception;

import com.techwolf.lib.tlog.Logger;

/**
 * Records the user's actions (button taps, screens) by event name with up to two values; here each event is written
 * to the log, as no statistics service is linked.
 */
public final class EventTracker {

    private static final String TAG = "EventTracker";

    private EventTracker() {
    }

    /** Records one event with its two optional values. */
    public static void track(String event, String p1, String p2) {
        Logger.info(TAG, "event[%s] p1[%s] p2[%s]", event, p1, p2);
    }
}
