// Stand-in for the Xiaomi push SDK's com.xiaomi.push.service.ClientManager (not on any public registry).
package com.xiaomi.push.service;

/**
 * The push service's registered clients.
 */
public class ClientManager {

    /**
     * One client of the push service: its user id and channel.
     */
    public static class ClientInfo {
        public String userId;
        public String chid;

        public ClientInfo(String userId, String chid) {
            this.userId = userId;
            this.chid = chid;
        }
    }
}
