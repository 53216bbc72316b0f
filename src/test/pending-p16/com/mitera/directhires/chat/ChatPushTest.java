package com.mitera.directhires.chat;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.module.contacts.entity.protobuf.ChatProtocol;
import com.mitera.directhires.module.contacts.entity.store.ChatBeanStore;
import com.mitera.directhires.network.ApiServerRule;
import com.mitera.directhires.push.PushTokenManager;
import com.mitera.directhires.receiver.NetTypeReceiver;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.List;
import java.util.concurrent.Callable;

import mqtt.chat.ChatConnection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 4: a notification for each new message, the chat reconnecting when the network comes back,
 * and the push token reaching the server.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatPushTest extends ChatTestBase {

    @Rule
    public final ApiServerRule api = new ApiServerRule();

    @Test
    public void newMessageIsNotifiedAndNetworkChangeReconnects() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        final NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // A message without push text is stored but not notified.
        friendSends(messages(message(8001, ChatProtocol.TechwolfMessageBody.newBuilder().setType(1).setText("无推送")).setPushText("")));
        friendSends(friendText(8002, "在吗"));
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ChatBeanStore.getInstance().queryById(8002) != null && !shadowOf(manager).getAllNotifications().isEmpty();
            }
        });
        assertTrue(ChatBeanStore.getInstance().queryById(8001) != null);
        List<Notification> notifications = shadowOf(manager).getAllNotifications();
        assertEquals(1, notifications.size());
        assertEquals("小王：新消息", notifications.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        new NetTypeReceiver().onReceive(context, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertFalse(ChatConnection.getInstance().isConnected());
        assertEquals(8000, NetTypeReceiver.getNetworkType());

        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        new NetTypeReceiver().onReceive(context, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ChatConnection.getInstance().isConnected();
            }
        });
        assertEquals(8001, NetTypeReceiver.getNetworkType());
    }

    @Test
    public void pushTokenOfASignedOutDeviceGoesToTheServer() throws Exception {
        UserSession.setUid(-1L);
        PushTokenManager.isPosting = false;
        new PushTokenManager().uploadToken("mi-token", "1001");
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !PushTokenManager.isPosting;
            }
        });
        String request = api.server().getRequests().get(api.server().getRequests().size() - 1);
        assertTrue(request, request.contains("set/push/token/no/login") && request.contains("\"token\":\"mi-token\""));
    }
}
