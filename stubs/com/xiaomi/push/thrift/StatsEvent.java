// Stand-in for the Xiaomi push SDK's com.xiaomi.push.thrift.StatsEvent (not on any public registry).
package com.xiaomi.push.thrift;

/**
 * One statistics event: channel, type, value, sub-value, where it happened and when.
 */
public class StatsEvent {
    public byte channelId;
    public int type;
    public int value;
    public int subvalue;
    public boolean subvalueSet;
    public String connpt;
    public long time;

    public StatsEvent setChannelId(byte channelId) {
        this.channelId = channelId;
        return this;
    }

    public StatsEvent setType(int type) {
        this.type = type;
        return this;
    }

    public StatsEvent setValue(int value) {
        this.value = value;
        return this;
    }

    public StatsEvent setSubValue(int subvalue) {
        this.subvalue = subvalue;
        this.subvalueSet = true;
        return this;
    }

    public StatsEvent setConnectionPoint(String connpt) {
        this.connpt = connpt;
        return this;
    }

    public StatsEvent setTime(long time) {
        this.time = time;
        return this;
    }
}
