// Stand-in for the Xiaomi push SDK's com.xiaomi.push.thrift.StatsEvents (not on any public registry).
package com.xiaomi.push.thrift;

import java.util.ArrayList;
import java.util.List;

/**
 * A batch of statistics events sent together for one user and channel.
 */
public class StatsEvents {
    public String uuid;
    public String operator;
    public List<StatsEvent> events;

    public StatsEvents(String uuid, List<StatsEvent> events) {
        this.uuid = uuid;
        this.events = events != null ? events : new ArrayList<StatsEvent>();
    }
}
