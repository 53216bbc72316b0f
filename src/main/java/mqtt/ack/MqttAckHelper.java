package mqtt.ack;

import com.mitera.directhires.core.UserSession;
import com.monch.lbase.util.SP;

/**
 * Remembers the newest message id the signed-in user has received. The presence sent on connect
 * carries it, so the server knows from where to deliver what was missed.
 */
public class MqttAckHelper {
    private static long lastAckId = -1;

    private static String key() {
        return "mqtt_last_ack_id_" + UserSession.getUid();
    }

    /** Loads the id of the user now signed in (after sign-in or a role change). */
    public static synchronized void init() {
        lastAckId = SP.get().getLong(key(), 0L);
    }

    /** Acknowledges a received message; only a newer id is kept. */
    public static synchronized void ack(long msgId) {
        if (lastAckId < 0) {
            init();
        }
        if (msgId > lastAckId) {
            lastAckId = msgId;
            SP.get().putLong(key(), msgId);
        }
    }

    /** The newest acknowledged message id, 0 when none. */
    public static synchronized long getLastAckId() {
        if (lastAckId < 0) {
            init();
        }
        return lastAckId;
    }
}
