package com.lordera.mms.profile;

import com.lordera.mms.client.ServerProfile;
import com.lordera.mms.config.server.ServerAddress;

import java.util.ArrayList;

/**
 * The profile used when the app set none. The server comes from the settings "mms.server.host"
 * and "mms.server.port" (system properties), which point at this machine unless set otherwise.
 */
public class DefaultServerProfile implements ServerProfile {

    public static final String KEY_HOST = "mms.server.host";
    public static final String KEY_PORT = "mms.server.port";

    private final Addresses addresses;
    private final SocketConfig socketConfig = new SocketConfig(30, 270);

    public DefaultServerProfile() {
        String host = System.getProperty(KEY_HOST, "127.0.0.1");
        int port = Integer.parseInt(System.getProperty(KEY_PORT, "1883"));
        ServerAddress address = new ServerAddress("tcp://", host, new ArrayList<String>(), port);
        addresses = new Addresses(address, address);
    }

    @Override
    public Addresses getAddresses() {
        return addresses;
    }

    @Override
    public SocketConfig getSocketConfig() {
        return socketConfig;
    }

    @Override
    public String toString() {
        ServerAddress primary = addresses.getPrimary();
        return "DefaultServerProfile{" + primary.getHost() + ":" + primary.getPort() + "}";
    }
}
