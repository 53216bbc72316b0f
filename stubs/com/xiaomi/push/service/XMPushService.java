// Stand-in for the Xiaomi push SDK's com.xiaomi.push.service.XMPushService (not on any public registry).
package com.xiaomi.push.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.List;

/**
 * The push service. Here it has no server: packets it is asked to send are kept in order.
 */
public class XMPushService extends Service {

    private final List<byte[]> sentPackets = new ArrayList<>();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Sends one packet of the given channel to the push server.
     */
    public synchronized void sendPacket(String chid, byte[] packet) {
        sentPackets.add(packet);
    }

    public synchronized List<byte[]> getSentPackets() {
        return new ArrayList<>(sentPackets);
    }
}
