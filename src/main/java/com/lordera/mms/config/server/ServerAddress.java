package com.lordera.mms.config.server;

import java.util.List;

/**
 * One server of the message service: URI prefix, host, optional resolved IPs and port.
 */
public class ServerAddress {

    private final String prefix;
    private final String host;
    private final List<String> ips;
    private final int port;

    public ServerAddress(String prefix, String host, List<String> ips, int port) {
        this.prefix = prefix;
        this.host = host;
        this.ips = ips;
        this.port = port;
    }

    public String getPrefix() {
        return prefix;
    }

    public String getHost() {
        return host;
    }

    public List<String> getIps() {
        return ips;
    }

    public int getPort() {
        return port;
    }
}
