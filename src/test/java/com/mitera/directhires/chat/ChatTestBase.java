package com.mitera.directhires.chat;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.mitera.directhires.R;
import com.mitera.directhires.common.pub.entity.ROLE;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.module.contacts.activity.ChatNewActivity;
import com.mitera.directhires.module.contacts.entity.protobuf.ChatProtocol;
import com.mitera.directhires.module.main.activity.MainActivity;
import com.mitera.directhires.module.main.entity.a.ContactManager;
import com.mitera.directhires.start.AppFlow;
import com.mitera.directhires.views.swipe.listview.SwipeRefreshListView;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import mqtt.chat.ChatConnection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's chat pointed at the test's broker, where the app signs in as boss 1001, and a plain paho
 * client as the other side: job seeker 2002, who reads its own topic and the server's.
 */
public abstract class ChatTestBase {
    static final long ME = 1001L;
    static final long FRIEND = 2002L;

    @ClassRule
    public static final Broker BROKER = new Broker();

    MqttClient friend;
    final BlockingQueue<ChatProtocol.TechwolfChatProtocol> friendInbox = new LinkedBlockingQueue<>();
    final BlockingQueue<ChatProtocol.TechwolfChatProtocol> serverInbox = new LinkedBlockingQueue<>();

    @Before
    public void connect() throws Exception {
        System.setProperty("chat.mqtt.server", BROKER.uri());
        // The chat connection is one for the process: drop what an earlier test left open.
        ChatConnection.getInstance().disconnect();
        friend = new MqttClient(BROKER.uri(), "friend-" + System.nanoTime(), new MemoryPersistence());
        friend.setCallback(new MqttCallback() {
            @Override
            public void connectionLost(Throwable cause) {
            }

            @Override
            public void messageArrived(String topic, MqttMessage message) throws Exception {
                ChatProtocol.TechwolfChatProtocol p = ChatProtocol.TechwolfChatProtocol.parseFrom(message.getPayload());
                (topic.equals(ChatConnection.SERVER_TOPIC) ? serverInbox : friendInbox).add(p);
            }

            @Override
            public void deliveryComplete(IMqttDeliveryToken token) {
            }
        });
        MqttConnectOptions options = new MqttConnectOptions();
        options.setCleanSession(true);
        friend.connect(options);
        friend.subscribe(new String[]{ChatConnection.userTopic(FRIEND), ChatConnection.SERVER_TOPIC}, new int[]{1, 1});
    }

    /**
     * The boss signs in and the launcher opens; the sign-in screen tells the app by broadcast, on which the
     * network change receiver that the app registered opens the chat.
     */
    MainActivity startApp() throws Exception {
        MainActivity main = AppFlow.start(ROLE.BOSS, ME);
        main.sendBroadcast(new Intent(UserSession.ACTION_LOGIN_STATUS_CHANGED).setPackage(main.getPackageName()));
        AppFlow.until(() -> ChatConnection.getInstance().isConnected());
        return main;
    }

    /** The boss is signed in and the chat connected, without any screen. */
    void signIn() throws Exception {
        UserSession.setUid(ME);
        UserSession.setToken("tok");
        UserSession.setRole(ROLE.BOSS);
        ChatConnection.getInstance().connect();
        AppFlow.until(() -> ChatConnection.getInstance().isConnected());
    }

    private final List<ActivityController<?>> screens = new ArrayList<>();

    /** Opens a screen with the intent; it is closed after the test, so its observers of the chat go too. */
    <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        screens.add(controller);
        return controller.get();
    }

    /** As AppFlow.next: the screen that the activity started last, of the class, closed after the test. */
    <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return AppFlow.answered(open(type, intent));
    }

    /** Job seeker 小王 writes first; the boss opens the contacts tab and taps him, which opens the chat screen. */
    ChatNewActivity chatFromContacts(MainActivity main) throws Exception {
        friendSends(friendText(6001, "在吗"));
        AppFlow.until(() -> ContactManager.getInstance().findContactBean(FRIEND, ROLE.GEEK.get()) != null);
        AppFlow.tap(main, R.id.main_tab_contacts);
        tapRow(((SwipeRefreshListView) main.findViewById(R.id.lv_contacts)).getRefreshableView(), "小王");
        return follow(main, ChatNewActivity.class);
    }

    /** Taps the row of the list that shows the text. */
    static void tapRow(ListView list, String text) throws Exception {
        AppFlow.until(() -> AppFlow.find(list, text) != null);
        View row = AppFlow.find(list, text);
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        AppFlow.tap(row.findViewById(R.id.parent));
    }

    @After
    public void disconnect() throws Exception {
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        ChatConnection.getInstance().disconnect();
        if (friend.isConnected()) {
            friend.disconnect();
        }
        friend.close();
    }

    /** The next protocol that reached the queue. */
    static ChatProtocol.TechwolfChatProtocol next(BlockingQueue<ChatProtocol.TechwolfChatProtocol> inbox) throws InterruptedException {
        ChatProtocol.TechwolfChatProtocol p = inbox.poll(10, TimeUnit.SECONDS);
        assertNotNull("nothing arrived", p);
        return p;
    }

    /** The next protocol of the type that reached the queue; others are skipped. */
    static ChatProtocol.TechwolfChatProtocol next(BlockingQueue<ChatProtocol.TechwolfChatProtocol> inbox, int type) throws InterruptedException {
        ChatProtocol.TechwolfChatProtocol p = next(inbox);
        while (p.getType() != type) {
            p = next(inbox);
        }
        return p;
    }

    /** The friend publishes a protocol to the app's topic. */
    void friendSends(ChatProtocol.TechwolfChatProtocol protocol) throws Exception {
        friendSends(protocol.toByteArray());
    }

    /** The friend publishes the bytes, whatever they hold, to the app's topic. */
    void friendSends(byte[] payload) throws Exception {
        MqttMessage message = new MqttMessage(payload);
        message.setQos(1);
        friend.publish(ChatConnection.userTopic(ME), message);
    }

    /** A text message from the friend to the app's user. */
    static ChatProtocol.TechwolfChatProtocol friendText(long mid, String text) {
        return messages(message(mid, ChatProtocol.TechwolfMessageBody.newBuilder().setType(1).setText(text)));
    }

    static ChatProtocol.TechwolfMessage.Builder message(long mid, ChatProtocol.TechwolfMessageBody.Builder body) {
        return ChatProtocol.TechwolfMessage.newBuilder().setMid(mid).setType(1).setTime(System.currentTimeMillis())
                .setFrom(ChatProtocol.TechwolfUser.newBuilder().setUid(FRIEND).setName("小王").setIdentity(ROLE.GEEK.get()))
                .setTo(ChatProtocol.TechwolfUser.newBuilder().setUid(ME).setIdentity(ROLE.BOSS.get()))
                .setPushText("小王：新消息").setBody(body);
    }

    static ChatProtocol.TechwolfChatProtocol messages(ChatProtocol.TechwolfMessage.Builder... list) {
        ChatProtocol.TechwolfChatProtocol.Builder b = ChatProtocol.TechwolfChatProtocol.newBuilder().setType(1);
        for (ChatProtocol.TechwolfMessage.Builder m : list) {
            b.addMessages(m);
        }
        return b.build();
    }
}
