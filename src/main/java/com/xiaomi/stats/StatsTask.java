package com.xiaomi.stats;

import com.xiaomi.channel.commonutils.logger.Logger;
import com.xiaomi.push.service.ClientManager;
import com.xiaomi.push.service.XMPushService;

/**
 * Sends the collected statistics once, on its own thread, through the push service on the
 * client's channel.
 */
public class StatsTask extends Thread {

    private final XMPushService service;
    private final ClientManager.ClientInfo clientInfo;

    public StatsTask(XMPushService service, ClientManager.ClientInfo clientInfo) {
        super("StatsTask");
        this.service = service;
        this.clientInfo = clientInfo;
    }

    @Override
    public void run() {
        byte[] payload = StatsReporter.getStatsPayload();
        if (payload == null) {
            return;
        }
        service.sendPacket(clientInfo.chid, payload);
        Logger.log("stats sent: " + payload.length + " bytes");
    }
}
