package com.lordera.mms.service.net;

import com.lordera.mms.client.ServerProfile;
import com.lordera.mms.config.server.ServerAddress;
import com.lordera.mms.service.MMSServiceNative;
import com.lordera.mms.utils.Logger;

import java.net.InetAddress;
import java.util.List;

/**
 * Picks the host of each connect attempt: the first attempt keeps the given address, later ones
 * alternate between the profile's secondary and primary servers. Counts failed connects.
 */
class HostSelector {

    private static final HostSelector instance = new HostSelector();

    private volatile int failedConnects;

    static HostSelector getInstance() {
        return instance;
    }

    /**
     * Returns the host for attempt number attempt (0 first) on the given port, or null to keep the
     * given address.
     */
    String getHost(int port, int attempt) {
        if (attempt == 0) {
            return null;
        }
        ServerProfile.Addresses addresses = MMSServiceNative.getServerProfile().getAddresses();
        ServerAddress address = attempt % 2 == 1 ? addresses.getSecondary() : addresses.getPrimary();
        if (address == null || address.getPort() != port) {
            return null;
        }
        List<String> ips = address.getIps();
        return ips != null && !ips.isEmpty() ? ips.get(0) : address.getHost();
    }

    /**
     * TCP details of failed attempts are logged once connects have failed before.
     */
    boolean isTcpInfoEnabled() {
        return failedConnects > 0;
    }

    void onConnectFailed() {
        failedConnects++;
        Logger.info("HostSelector", "onConnectFailed count = [%d]", failedConnects);
    }

    void onConnected(InetAddress address) {
        failedConnects = 0;
    }

    void onNetworkError(String host, int port) {
        Logger.info("HostSelector", "onNetworkError host = [%s], port = [%d]", host, port);
    }
}
