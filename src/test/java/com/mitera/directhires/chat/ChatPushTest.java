package com.mitera.directhires.chat;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.mitera.directhires.R;
import com.mitera.directhires.module.main.activity.MainActivity;
import com.mitera.directhires.network.ApiServerRule;
import com.mitera.directhires.receiver.NetTypeReceiver;
import com.mitera.directhires.start.AppFlow;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.List;

import mqtt.chat.ChatConnection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 4: a chat message that arrives is notified, and the notification opens the contacts tab; the network
 * change receiver drops the chat connection without a network and opens it again when Wi-Fi comes back.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatPushTest extends ChatTestBase {

    @Rule
    public final ApiServerRule api = new ApiServerRule();

    private static List<Notification> notifications() {
        Context context = RuntimeEnvironment.getApplication();
        return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /**
     * Job 4 from the launcher: while the boss is on the launcher a job seeker writes; the message is notified
     * with its push text, and tapping the notification opens the launcher on the contacts tab.
     */
    @Test
    public void arrivingMessageIsNotifiedAndOpensTheContactsTab() throws Exception {
        startApp();
        friendSends(friendText(6201, "在吗"));
        AppFlow.until(() -> notifications().size() == 1);
        Notification notification = notifications().get(0);
        assertEquals("小王：新消息", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        Intent tapped = shadowOf(notification.contentIntent).getSavedIntent();
        MainActivity main = open(MainActivity.class, tapped);
        assertTrue(main.findViewById(R.id.main_tab_contacts).isSelected());
    }

    @Test
    public void networkChangeDropsAndReopensTheChat() throws Exception {
        signIn();
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        new NetTypeReceiver().onReceive(context, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertFalse(ChatConnection.getInstance().isConnected());
        assertEquals(8000, NetTypeReceiver.getNetworkType());

        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        new NetTypeReceiver().onReceive(context, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppFlow.until(() -> ChatConnection.getInstance().isConnected());
        assertEquals(8001, NetTypeReceiver.getNetworkType());
    }
}
