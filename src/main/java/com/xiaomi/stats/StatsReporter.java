/*
 * Records channel statistics by taking a StatsEvent from the StatsHelper singleton, filling in its
 * type, value, sub-value and connection point, and handing it back to be queued. Elapsed times are
 * measured in two steps: recordStartTime stores a start time in TimestampCache under a combined
 * group/key, and reportElapsedTime later turns it into an event and removes it. getStatsPayload
 * serializes the queued events with Thrift, and startJob launches a StatsTask for a service and
 * client.
 */
package com.xiaomi.stats;

import com.xiaomi.channel.commonutils.logger.Logger;
import com.xiaomi.push.service.ClientManager;
import com.xiaomi.push.service.XMPushService;
import com.xiaomi.push.thrift.ChannelStatsType;
import com.xiaomi.push.thrift.StatsEvent;
import com.xiaomi.push.thrift.StatsEvents;
import com.xiaomi.xmpush.thrift.ThriftSerializer;

import java.util.Hashtable;

public class StatsReporter {
    private static final int pingRttKey = ChannelStatsType.PING_RTT.getValue();

    public static void reportPingRtt() {
        // Starts the ping timer under group 0; reportPingTimeout closes the same timer.
        recordStartTime(0, pingRttKey);
    }

    public static void reportCounter(int value) {
        StatsEvent event = StatsHelper.getInstance().createStatsEvent();
        event.setType(ChannelStatsType.CHANNEL_STATS_COUNTER.getValue());
        event.setSubValue(value);
        StatsHelper.getInstance().addStatsEvent(event);
    }

    /**
     * The group goes in the top 8 bits and the key in the low 24. For example, group 1 and key 5
     * give 0x01000005, which is 16777221. A later call with the same pair replaces the earlier
     * start time.
     */
    public static void recordStartTime(int group, int key) {
        synchronized (StatsReporter.class) {
            if (key < 16777215) {
                TimestampCache.timestamps.put((group << 24) | key, Long.valueOf(System.currentTimeMillis()));
            } else {
                Logger.warn("stats key should less than 16777215");
            }
        }
    }

    public static void reportStatsEvent(int appId, int channelId, int connectionState, String name, int value) {
        StatsEvent event = StatsHelper.getInstance().createStatsEvent();
        // The cast keeps only the low 8 bits, so 300 becomes 44. Note that channelId goes into the
        // type field and connectionState into the value field.
        event.setChannelId((byte) appId);
        event.setType(channelId);
        event.setValue(connectionState);
        event.setConnectionPoint(name);
        event.setSubValue(value);
        StatsHelper.getInstance().addStatsEvent(event);
    }

    /**
     * Holding the class lock makes the lookup, the read and the removal one atomic step with
     * respect to recordStartTime. The event type is the bare key, without the group. Elapsed
     * milliseconds are cast to int. A subValue of -1 or lower leaves the sub-value unset.
     */
    public static void reportElapsedTime(int group, int key, String connectionPoint, int subValue) {
        synchronized (StatsReporter.class) {
            long currentTimeMillis = System.currentTimeMillis();
            int combinedKey = (group << 24) | key;
            if (TimestampCache.timestamps.containsKey(combinedKey)) {
                StatsEvent event = StatsHelper.getInstance().createStatsEvent();
                event.setType(key);
                event.setValue((int) (currentTimeMillis - TimestampCache.timestamps.get(combinedKey).longValue()));
                event.setConnectionPoint(connectionPoint);
                if (subValue > -1) {
                    event.setSubValue(subValue);
                }
                StatsHelper.getInstance().addStatsEvent(event);
                // Removing the entry means each start time is reported at most once; a second call
                // only logs a warning.
                TimestampCache.timestamps.remove(Integer.valueOf(combinedKey));
            } else {
                Logger.warn("stats key not found");
            }
        }
    }

    public static void reportError(String connectionPoint, Exception exception) {
        try {
            StatsErrorAnalyzer.ErrorInfo statsErrorCode = StatsErrorAnalyzer.analyzeError(exception);
            StatsEvent event = StatsHelper.getInstance().createStatsEvent();
            event.setType(statsErrorCode.type.getValue());
            event.setSubValue(statsErrorCode.code);
            event.setConnectionPoint(connectionPoint);
            StatsHelper.getInstance().addStatsEvent(event);
        } catch (NullPointerException e) {
        }
    }

    public static void reportGslbResult(String connectionPoint, int value, Exception exception) {
        StatsEvent event = StatsHelper.getInstance().createStatsEvent();
        // A value of zero or less is treated as a failure described by the exception; a positive
        // value is recorded as a successful request carrying that value.
        if (value <= 0) {
            try {
                StatsErrorAnalyzer.ErrorInfo statsErrorCode = StatsErrorAnalyzer.analyzeGslbException(exception);
                event.setType(statsErrorCode.type.getValue());
                event.setSubValue(statsErrorCode.code);
                event.setConnectionPoint(connectionPoint);
                StatsHelper.getInstance().addStatsEvent(event);
            } catch (NullPointerException e) {
            }
        } else {
            event.setType(ChannelStatsType.GSLB_REQUEST_SUCCESS.getValue());
            event.setConnectionPoint(connectionPoint);
            event.setValue(value);
            StatsHelper.getInstance().addStatsEvent(event);
        }
    }

    public static void reportPingTimeout() {
        reportElapsedTime(0, pingRttKey, null, -1);
    }

    public static void reportFailure(String connectionPoint, Exception exception) {
        try {
            StatsErrorAnalyzer.ErrorInfo statsErrorCode = StatsErrorAnalyzer.analyzeFailure(exception);
            StatsEvent event = StatsHelper.getInstance().createStatsEvent();
            event.setType(statsErrorCode.type.getValue());
            event.setSubValue(statsErrorCode.code);
            event.setConnectionPoint(connectionPoint);
            StatsHelper.getInstance().addStatsEvent(event);
        } catch (NullPointerException e) {
        }
    }

    public static byte[] getStatsPayload() {
        StatsEvents events = StatsHelper.getInstance().getStatsEvents();
        // Returns null when StatsHelper has no events.
        return events != null ? ThriftSerializer.toBytes(events) : null;
    }

    public static void startJob(XMPushService service, ClientManager.ClientInfo clientInfo) {
        new StatsTask(service, clientInfo).start();
    }

    // Start times keyed by (group << 24) | key
    static class TimestampCache {
        /**
         * Shared by all timing calls and accessed only under the StatsReporter class lock in the
         * methods shown.
         */
        static Hashtable<Integer, Long> timestamps = new Hashtable<>();
    }
}
