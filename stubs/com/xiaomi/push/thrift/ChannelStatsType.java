// Stand-in for the Xiaomi push SDK's com.xiaomi.push.thrift.ChannelStatsType (not on any public registry).
package com.xiaomi.push.thrift;

/**
 * Kinds of channel statistics events, each with its wire value.
 */
public enum ChannelStatsType {
    CHANNEL_STATS_COUNTER(1),
    PING_RTT(2),
    GSLB_REQUEST_SUCCESS(3),
    GSLB_ERR(4),
    CONN_FAIL(5),
    CONN_TIMEOUT(6),
    CONN_UNKNOWN_HOST(7),
    CONN_ERR(8),
    CHANNEL_CON_FAIL(9);

    private final int value;

    ChannelStatsType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
