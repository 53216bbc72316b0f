package com.xiaomi.stats;

import com.xiaomi.push.thrift.StatsEvent;
import com.xiaomi.push.thrift.StatsEvents;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects statistics events until they are taken for sending; keeps at most MAX_EVENTS, dropping
 * the oldest.
 */
public class StatsHelper {

    static final int MAX_EVENTS = 100;

    private static final StatsHelper instance = new StatsHelper();

    private final List<StatsEvent> events = new ArrayList<>();
    private String uuid = "";

    public static StatsHelper getInstance() {
        return instance;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * A new event stamped with the current time.
     */
    public StatsEvent createStatsEvent() {
        return new StatsEvent().setTime(System.currentTimeMillis());
    }

    public synchronized void addStatsEvent(StatsEvent event) {
        events.add(event);
        if (events.size() > MAX_EVENTS) {
            events.remove(0);
        }
    }

    /**
     * Takes every collected event as one batch, or returns null when there is none.
     */
    public synchronized StatsEvents getStatsEvents() {
        if (events.isEmpty()) {
            return null;
        }
        StatsEvents batch = new StatsEvents(uuid, new ArrayList<>(events));
        events.clear();
        return batch;
    }
}
