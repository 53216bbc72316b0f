package com.lordera.mms.client;

import com.lordera.mms.config.server.ServerAddress;

/**
 * Where and how the message service connects: its primary and secondary servers and socket
 * settings.
 */
public interface ServerProfile {

    Addresses getAddresses();

    SocketConfig getSocketConfig();

    /**
     * The primary server and the secondary one tried when the primary fails.
     */
    class Addresses {
        private final ServerAddress primary;
        private final ServerAddress secondary;

        public Addresses(ServerAddress primary, ServerAddress secondary) {
            this.primary = primary;
            this.secondary = secondary;
        }

        public ServerAddress getPrimary() {
            return primary;
        }

        public ServerAddress getSecondary() {
            return secondary;
        }
    }

    /**
     * Socket settings: read timeout and the keep-alive (ping alarm) interval, in seconds.
     */
    class SocketConfig {
        private final int soTimeoutSeconds;
        private final int keepAliveSeconds;

        public SocketConfig(int soTimeoutSeconds, int keepAliveSeconds) {
            this.soTimeoutSeconds = soTimeoutSeconds;
            this.keepAliveSeconds = keepAliveSeconds;
        }

        public int getSoTimeoutSeconds() {
            return soTimeoutSeconds;
        }

        public int getKeepAliveSeconds() {
            return keepAliveSeconds;
        }
    }
}
