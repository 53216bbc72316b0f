package com.mitera.directhires.chat;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.mitera.directhires.receiver.NetTypeReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.concurrent.Callable;

import mqtt.chat.ChatConnection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 4: the network change receiver drops the chat connection without a network and opens it
 * again when Wi-Fi comes back.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatPushTest extends ChatTestBase {

    @Test
    public void networkChangeDropsAndReopensTheChat() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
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
}
