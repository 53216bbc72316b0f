/*
 * Public calls post their work to a handler on the connect looper, so profile, client and the
 * pending reconnect change on one thread in call order. The wanted flag, set by connect and
 * cleared by disconnect, decides whether failures and lost connections lead to new attempts. Each
 * attempt builds a fresh Paho client with a PingSender that times pings from PingHelper. Connect
 * results, deliveries, pushes and losses go to the MMSClientCallback. Only isConnected and report
 * read the client field directly from the calling thread.
 */
package com.lordera.mms.service.net;

import android.os.Handler;
import android.os.RemoteException;

import com.lordera.mms.MMSClientCallback;
import com.lordera.mms.MMSMessage;
import com.lordera.mms.client.AppInfo;
import com.lordera.mms.client.ServerProfile;
import com.lordera.mms.utils.CrashReporter;
import com.lordera.mms.utils.Logger;
import com.lordera.mms.utils.ProcessUtils;
import com.lordera.mms.utils.TWLException;
import com.lordera.mms.utils.ThreadManager;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.MqttPingSender;
import org.eclipse.paho.client.mqttv3.internal.ClientComms;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

/**
 * The message service's connection to its server (MQTT): connects through TwlSocketFactory,
 * pings at the delays PingHelper works out, reconnects after ReconnectHelper's delays, and hands
 * every event to the client callback. Pushes arrive on "mms/&lt;clientId&gt;", sent messages go to
 * "mms/up" and crash reports to "mms/report". All work runs on the connect thread.
 */
public class MMSConnection implements MqttCallback {

    private static final String TAG = "MMSConnection";
    static final String TOPIC_UP = "mms/up";
    static final String TOPIC_REPORT = "mms/report";

    private final MMSClientCallback callback;
    /**
     * Tasks posted here run one at a time in post order, so a disconnect queued after a connect
     * always runs after it.
     */
    private final Handler handler = new Handler(ThreadManager.getConnectLooper());
    private final PingHelper pingHelper = new PingHelper();
    private final ReconnectHelper reconnectHelper = new ReconnectHelper();
    /**
     * There is one instance, so removeCallbacks can drop a pending reconnect before a new one is
     * queued or on disconnect.
     */
    private final Runnable reconnectTask = new Runnable() {
        @Override
        public void run() {
            doConnect();
        }
    };

    private ServerProfile profile;
    private AppInfo appInfo;
    private MqttAsyncClient client;
    /**
     * doConnect and scheduleReconnect check this, so no new attempt starts after disconnect has
     * run.
     */
    private volatile boolean wanted;

    public MMSConnection(MMSClientCallback callback) {
        this.callback = callback;
    }

    /**
     * Fast mode starts a new connect attempt every 4 s instead of 8 s.
     */
    public static void setFastMode(boolean fast) {
        TwlSocket.setFastMode(fast);
    }

    public void setAppInfo(AppInfo appInfo) {
        this.appInfo = appInfo;
    }

    /**
     * Connects to the profile's primary server and keeps the connection up until disconnect.
     */
    public void connect(final ServerProfile profile) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // doConnect runs only while wanted is true, and wanted is set only here, right
                // after profile, so profile is never null when doConnect reads it.
                MMSConnection.this.profile = profile;
                wanted = true;
                doConnect();
            }
        });
    }

    public void disconnect() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                wanted = false;
                // The queued reconnect is dropped first, so no attempt is waiting once the client
                // is closed.
                handler.removeCallbacks(reconnectTask);
                closeClient();
            }
        });
    }

    /**
     * Drops the connection and the ping and reconnect state, then connects again when wanted.
     */
    public void reset() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The client is closed first; otherwise doConnect would see a live connection and
                // return without connecting again.
                closeClient();
                pingHelper.reset();
                pingHelper.resetCounters();
                reconnectHelper.resetFailures();
                if (wanted) {
                    doConnect();
                }
            }
        });
    }

    public boolean isConnected() {
        MqttAsyncClient c = client;
        return c != null && c.isConnected();
    }

    /**
     * Sends the message; its delivery is told through onDelivered with the message's id.
     */
    public void send(final MMSMessage message) {
        // Id and data are read at call time, so the posted task never touches the MMSMessage
        // object.
        final int id = message.getId();
        final byte[] data = message.getData();
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    MqttMessage mqttMessage = new MqttMessage(data);
                    // QoS 1 means the listener's onSuccess comes only once the server acknowledges
                    // the message.
                    mqttMessage.setQos(1);
                    // The id is passed as the user context. When no client exists the call throws,
                    // and the catch below reports a failed delivery.
                    client.publish(TOPIC_UP, mqttMessage, id, new IMqttActionListener() {
                        @Override
                        public void onSuccess(IMqttToken token) {
                            notifyDelivered(id, true);
                        }

                        @Override
                        public void onFailure(IMqttToken token, Throwable e) {
                            notifyDelivered(id, false);
                        }
                    });
                } catch (Exception e) {
                    Logger.error(TAG, e.toString());
                    CrashReporter.report(new TWLException(TWLException.MMS_SERVER_SEND_MESSAGE, e));
                    notifyDelivered(id, false);
                }
            }
        });
    }

    /**
     * Sends a crash report to the server while connected; returns false when it can't be sent.
     */
    public boolean report(String text) {
        // The field is read once into a local because this runs on the caller's thread, while
        // closeClient may set it to null on the connect thread.
        MqttAsyncClient c = client;
        if (c == null || !c.isConnected()) {
            return false;
        }
        try {
            // QoS 0 and not retained: the report is sent at most once and is not acknowledged.
            c.publish(TOPIC_REPORT, text.getBytes(), 0, false);
            return true;
        } catch (MqttException e) {
            Logger.error(TAG, e.toString());
            return false;
        }
    }

    private void doConnect() {
        // Duplicate connect calls or a stale reconnectTask end here and create no second client.
        if (!wanted || isConnected()) {
            return;
        }
        // A client left from a failed attempt is closed before the new one replaces it.
        closeClient();
        try {
            // Without a client id from AppInfo, the process id is used. For pid 4321 that gives
            // "mms-4321" and push topic "mms/mms-4321".
            String clientId = appInfo != null && appInfo.getClientId() != null ? appInfo.getClientId()
                    : "mms-" + android.os.Process.myPid();
            final String serverUri = ProcessUtils.addressToString(profile.getAddresses().getPrimary());
            final MqttAsyncClient c = new MqttAsyncClient(serverUri, clientId, new MemoryPersistence(),
                    new PingSender(profile.getSocketConfig().getKeepAliveSeconds() * 1000L));
            c.setCallback(this);
            client = c;
            MqttConnectOptions options = new MqttConnectOptions();
            options.setSocketFactory(TwlSocketFactory.getInstance());
            options.setKeepAliveInterval(profile.getSocketConfig().getKeepAliveSeconds());
            options.setConnectionTimeout(profile.getSocketConfig().getSoTimeoutSeconds());
            // A clean session keeps no subscriptions between connects, which is why every
            // successful connect subscribes again.
            options.setCleanSession(true);
            // Credentials are sent only when a user name is set. A null password becomes an empty
            // char array.
            if (appInfo != null && appInfo.getUserName() != null) {
                options.setUserName(appInfo.getUserName());
                options.setPassword(appInfo.getPassword() != null ? appInfo.getPassword().toCharArray() : new char[0]);
            }
            final String pushTopic = "mms/" + clientId;
            Logger.info(TAG, "connect to [%s]", serverUri);
            c.connect(options, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken token) {
                    // Clears the failure count that ReconnectHelper keeps.
                    reconnectHelper.resetFailures();
                    try {
                        // A failed subscribe is only logged, and the connect is still reported as
                        // success with code 0.
                        c.subscribe(pushTopic, 1);
                    } catch (MqttException e) {
                        Logger.error(TAG, e.toString());
                    }
                    notifyConnected(0);
                }

                @Override
                public void onFailure(IMqttToken token, Throwable e) {
                    Logger.error(TAG, "connect failed: %s", String.valueOf(e));
                    // Code 1 when ProcessUtils sees bad credentials, 2 otherwise, matching
                    // onConnected's codes. The failure is recorded before scheduling, so the delay
                    // counts this attempt.
                    notifyConnected(ProcessUtils.isBadCredentials(e) ? 1 : 2);
                    reconnectHelper.recordFailure();
                    scheduleReconnect();
                }
            });
        } catch (MqttException e) {
            Logger.error(TAG, e.toString());
            notifyConnected(2);
            reconnectHelper.recordFailure();
            scheduleReconnect();
        }
    }

    /**
     * Removing first keeps at most one reconnect queued.
     */
    private void scheduleReconnect() {
        handler.removeCallbacks(reconnectTask);
        if (wanted) {
            handler.postDelayed(reconnectTask, reconnectHelper.getReconnectDelay());
        }
    }

    private void closeClient() {
        MqttAsyncClient c = client;
        // The field is cleared before closing, so isConnected and report see no client while this
        // one shuts down.
        client = null;
        if (c == null) {
            return;
        }
        try {
            if (c.isConnected()) {
                // Quiesce time 0 and a 1000 ms disconnect timeout. close(true) then releases the
                // client even if the disconnect did not finish.
                c.disconnectForcibly(0, 1000);
            }
            c.close(true);
        } catch (MqttException e) {
            Logger.error(TAG, e.toString());
        }
    }

    @Override
    public void connectionLost(Throwable cause) {
        // The MqttException reason code, or 0 when the cause is another throwable or null.
        int code = cause instanceof MqttException ? ((MqttException) cause).getReasonCode() : 0;
        Logger.info(TAG, "connectionLost code = [%d]", code);
        try {
            callback.onConnectionLost(code);
        } catch (RemoteException e) {
            Logger.error(TAG, e.toString());
        }
        // Posted so that scheduleReconnect runs on the connect thread together with the other
        // state changes.
        handler.post(new Runnable() {
            @Override
            public void run() {
                scheduleReconnect();
            }
        });
    }

    @Override
    public void messageArrived(String topic, MqttMessage message) {
        try {
            // The MQTT message id and payload travel in a pooled MMSMessage.
            callback.onPush(MMSMessage.obtain(message.getId(), message.getPayload()));
        } catch (RemoteException e) {
            Logger.error(TAG, e.toString());
        }
    }

    /**
     * Delivery is reported through the listener passed to publish in send, so nothing is done
     * here.
     */
    @Override
    public void deliveryComplete(IMqttDeliveryToken token) {
    }

    private void notifyConnected(int code) {
        try {
            callback.onConnected(code);
        } catch (RemoteException e) {
            Logger.error(TAG, e.toString());
        }
    }

    private void notifyDelivered(int id, boolean success) {
        try {
            callback.onDelivered(id, success);
        } catch (RemoteException e) {
            Logger.error(TAG, e.toString());
        }
    }

    /**
     * Sends the client's pings on the connect thread at PingHelper's delays, and tells it each
     * ping's result.
     */
    private class PingSender implements MqttPingSender {
        /**
         * Keep-alive interval in milliseconds, the base that PingHelper derives each delay from.
         */
        private final long alarmInterval;
        /**
         * Set by init before start, and used by pingTask to send the ping.
         */
        private ClientComms comms;
        private final Runnable pingTask = new Runnable() {
            @Override
            public void run() {
                pingHelper.onPingStart();
                // checkForActivity lets the client send a ping when one is due, and the listener
                // hands the outcome to PingHelper.
                comms.checkForActivity(new IMqttActionListener() {
                    @Override
                    public void onSuccess(IMqttToken token) {
                        pingHelper.recordResult(true);
                    }

                    @Override
                    public void onFailure(IMqttToken token, Throwable e) {
                        pingHelper.recordResult(false);
                    }
                });
            }
        };

        PingSender(long alarmInterval) {
            this.alarmInterval = alarmInterval;
        }

        @Override
        public void init(ClientComms comms) {
            this.comms = comms;
        }

        @Override
        public void start() {
            schedule(alarmInterval);
        }

        @Override
        public void stop() {
            handler.removeCallbacks(pingTask);
        }

        @Override
        public void schedule(long delayInMilliseconds) {
            handler.removeCallbacks(pingTask);
            // The library's requested delay is ignored; PingHelper's nextPingDelay, based on
            // alarmInterval, decides when the next ping runs.
            handler.postDelayed(pingTask, pingHelper.nextPingDelay(alarmInterval));
        }
    }
}
