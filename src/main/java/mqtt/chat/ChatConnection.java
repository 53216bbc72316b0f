package mqtt.chat;

import com.google.protobuf.InvalidProtocolBufferException;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.module.contacts.entity.ChatBean;
import com.mitera.directhires.module.contacts.entity.ChatReaderBean;
import com.mitera.directhires.module.contacts.entity.store.ChatBeanStore;
import com.mitera.directhires.module.contacts.manager.ChatManager;
import com.mitera.directhires.module.contacts.manager.ChatProtocolParser;
import com.mitera.directhires.module.contacts.entity.protobuf.ChatProtocol;
import com.mitera.directhires.module.contacts.service.ChatSendCallback;
import com.mitera.directhires.module.contacts.service.ChatSendModel;
import com.mitera.directhires.receiver.ChatPushNotifier;
import com.techwolf.lib.tlog.Logger;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

/**
 * The chat connection: one paho MQTT client of the signed-in user against the broker. Each user
 * reads its own topic ("chat/user/" + uid); a message, or a read receipt, is published to the
 * friend's topic, and presence and queries to the server's ("chat/server"). The broker is
 * "tcp://localhost:1883" unless the system property chat.mqtt.server names another.
 */
public class ChatConnection implements MqttCallback {
    private static final String TAG = "ChatConnection";
    public static final int STATE_DISCONNECTED = 0;
    public static final int STATE_CONNECTED = 1;
    public static final int STATE_CONNECTING = 2;

    private static final ChatConnection INSTANCE = new ChatConnection();

    private MqttAsyncClient client;
    private volatile int state = STATE_DISCONNECTED;
    private MessageReceiver receiver;

    private ChatConnection() {
    }

    public static ChatConnection getInstance() {
        return INSTANCE;
    }

    /** The broker's address. */
    public static String getServerUri() {
        return System.getProperty("chat.mqtt.server", "tcp://localhost:1883");
    }

    /** The topic a user reads. */
    public static String userTopic(long uid) {
        return "chat/user/" + uid;
    }

    public static final String SERVER_TOPIC = "chat/server";

    public int getState() {
        return state;
    }

    public boolean isConnected() {
        return state == STATE_CONNECTED && client != null && client.isConnected();
    }

    /**
     * Connects as the signed-in user unless already connected or connecting; nothing happens when
     * nobody is signed in. The session is kept by the broker (clean session off), so messages sent
     * while the user was away arrive on the next connect.
     */
    public synchronized void connect() {
        final long uid = UserSession.getUid();
        if (uid <= 0 || state != STATE_DISCONNECTED) {
            return;
        }
        state = STATE_CONNECTING;
        try {
            final MqttAsyncClient c = new MqttAsyncClient(getServerUri(), "chat-" + uid, new MemoryPersistence());
            c.setCallback(this);
            MqttConnectOptions options = new MqttConnectOptions();
            options.setCleanSession(false);
            options.setKeepAliveInterval(60);
            options.setConnectionTimeout(10);
            client = c;
            c.connect(options, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken token) {
                    try {
                        c.subscribe(userTopic(uid), 1, null, new IMqttActionListener() {
                            @Override
                            public void onSuccess(IMqttToken token) {
                                if (client != c) {
                                    return;
                                }
                                state = STATE_CONNECTED;
                                Logger.info(TAG, "connected as " + uid, new Object[0]);
                                if (ChatPushNotifier.getInstance() != null) {
                                    ChatManager.getInstance().getNewMessageObservable().register(ChatPushNotifier.getInstance());
                                }
                                ChatSender.sendPresence(1);
                            }

                            @Override
                            public void onFailure(IMqttToken token, Throwable e) {
                                onConnectFailed(c, e);
                            }
                        });
                    } catch (MqttException e) {
                        onConnectFailed(c, e);
                    }
                }

                @Override
                public void onFailure(IMqttToken token, Throwable e) {
                    onConnectFailed(c, e);
                }
            });
        } catch (MqttException e) {
            onConnectFailed(client, e);
        }
    }

    private synchronized void onConnectFailed(MqttAsyncClient c, Throwable e) {
        Logger.error(TAG, "connect failed: " + e);
        if (client == c) {
            client = null;
            state = STATE_DISCONNECTED;
        }
        closeQuietly(c);
    }

    private static void closeQuietly(MqttAsyncClient c) {
        if (c == null) {
            return;
        }
        try {
            if (c.isConnected()) {
                c.disconnect(0).waitForCompletion(2000);
            }
            c.close();
        } catch (MqttException ignore) {
        }
    }

    /** Closes the connection; chat stays down until connect is called again. */
    public synchronized void disconnect() {
        MqttAsyncClient c = client;
        client = null;
        state = STATE_DISCONNECTED;
        closeQuietly(c);
    }

    /** Closes the connection and opens it again. */
    public void reconnect() {
        disconnect();
        connect();
    }

    /**
     * Drops the connection of the current user (before the user or role changes); the next
     * connect, posted to the main thread, opens it for whoever is signed in then.
     */
    public void reset() {
        disconnect();
        MainThreadPoster.post(new Runnable() {
            @Override
            public void run() {
                connect();
            }
        });
    }

    /** The presence went out: the read receipts kept while offline are sent now. */
    public void onPresenceSent() {
        ThreadPools.getTaskExecutor().execute(new ReadReceiptSyncTask());
    }

    /**
     * Sends on the task thread: a chat message is first stored and its contact updated
     * (ChatSendTask), then published; the callback hears on the main thread whether the broker
     * took it.
     */
    public void send(final ChatSendModel model) {
        ThreadPools.getTaskExecutor().execute(new Runnable() {
            @Override
            public void run() {
                model.check();
                ChatBean bean = model.getSendChatBean();
                if (bean.msgType == 1 && model.getContactBean() != null) {
                    new ChatSendTask(model).run();
                }
                MqttAsyncClient c = client;
                if (c == null || !c.isConnected()) {
                    complete(model, false);
                    return;
                }
                String topic = bean.msgType == 1 || bean.msgType == 6 ? userTopic(bean.toUserId) : SERVER_TOPIC;
                MqttMessage message = new MqttMessage(ChatProtocolParser.getInstance().toProtocol(bean).toByteArray());
                message.setQos(1);
                try {
                    MessageIdWatcher.getInstance().recordSendTime();
                    c.publish(topic, message, model, null);
                } catch (MqttException e) {
                    Logger.error(TAG, "publish failed: " + e);
                    complete(model, false);
                }
            }
        });
    }

    /** Marks a sent message as sent in the chat table and tells the callback. */
    private void complete(final ChatSendModel model, final boolean success) {
        ChatBean bean = model.getSendChatBean();
        if (success && bean.msgType == 1) {
            bean.sendSuccess = true;
            ChatBeanStore.getInstance().updateSendSuccess(bean);
            ChatManager.getInstance().getContactObservable().notifyObservers();
        }
        final ChatSendCallback callback = model.getCallback();
        if (callback != null) {
            MainThreadPoster.post(new Runnable() {
                @Override
                public void run() {
                    callback.onComplete(success, model.getContactBean(), model.getBackChatBean());
                }
            });
        }
    }

    @Override
    public void connectionLost(Throwable cause) {
        Logger.error(TAG, "connection lost: " + cause);
        synchronized (this) {
            MqttAsyncClient c = client;
            client = null;
            state = STATE_DISCONNECTED;
            closeQuietly(c);
        }
    }

    /** An arriving protocol is handled on the db thread, in arrival order. */
    @Override
    public void messageArrived(String topic, MqttMessage mqttMessage) throws Exception {
        final ChatProtocol.TechwolfChatProtocol protocol;
        try {
            protocol = ChatProtocol.TechwolfChatProtocol.parseFrom(mqttMessage.getPayload());
        } catch (InvalidProtocolBufferException e) {
            Logger.error(TAG, "parse failed: " + e);
            return;
        }
        ThreadPools.getDbExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (protocol.getType() == 6) {
                        for (ChatReaderBean read : ChatProtocolParser.getInstance().parseMessageRead(protocol)) {
                            ChatBeanStore.getInstance().markReadByFriend(read.friendUserId, read.messageId);
                        }
                        ChatManager.getInstance().getContactObservable().notifyObservers();
                        return;
                    }
                    if (receiver == null) {
                        receiver = new MessageReceiver();
                    }
                    receiver.handleProtocol(protocol);
                } catch (RuntimeException e) {
                    Logger.error(TAG, "handle failed: " + e);
                }
            }
        });
    }

    @Override
    public void deliveryComplete(IMqttDeliveryToken token) {
        Object context = token.getUserContext();
        if (context instanceof ChatSendModel) {
            complete((ChatSendModel) context, token.getException() == null);
        }
    }
}
