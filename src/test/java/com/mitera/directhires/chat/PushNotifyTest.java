/*
 * Robolectric tests of the incoming-push path. Chat protocol messages handed to MessageReceiver
 * must land in ChatBeanStore and on the sender's contact, and only messages with push text may
 * raise a system notification. A MiPush pass-through message must raise one notification, and a
 * MiPush registration result must make PushTokenManager upload the token to ApiServerRule's
 * server. Notifications are read back by idling the main looper and asking the shadow
 * NotificationManager. PushTokenManager.isPosting is static state shared across tests, so each
 * token test clears it first and then waits for it to fall back to false.
 */
package com.mitera.directhires.chat;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import com.mitera.directhires.common.pub.entity.ROLE;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.module.contacts.entity.protobuf.ChatProtocol;
import com.mitera.directhires.module.contacts.entity.store.ChatBeanStore;
import com.mitera.directhires.module.contacts.manager.ChatManager;
import com.mitera.directhires.module.main.entity.a.ContactManager;
import com.mitera.directhires.network.ApiServerRule;
import com.mitera.directhires.push.PushTokenManager;
import com.mitera.directhires.push.mipush.MiPushReceiver;
import com.mitera.directhires.receiver.ChatPushNotifier;
import com.mitera.directhires.start.AppFlow;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import mqtt.chat.MessageReceiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 4: a chat message that arrives is stored on its contact and notified once; a MiPush
 * pass-through message is notified and the MiPush token reaches the server.
 */
@RunWith(RobolectricTestRunner.class)
public class PushNotifyTest {

    @Rule
    public final ApiServerRule api = new ApiServerRule();

    /**
     * Builds a text message (message type 1, body type 1) stamped with the current time, from uid
     * 2002 as a job seeker to uid 1001 as a boss. pushText is what a notification would show, and
     * an empty value marks a message meant to be stored without a notification.
     */
    private static ChatProtocol.TechwolfMessage text(long mid, String text, String pushText) {
        return ChatProtocol.TechwolfMessage.newBuilder().setMid(mid).setType(1).setTime(System.currentTimeMillis())
                .setFrom(ChatProtocol.TechwolfUser.newBuilder().setUid(2002).setName("小王").setIdentity(ROLE.GEEK.get()))
                .setTo(ChatProtocol.TechwolfUser.newBuilder().setUid(1001).setIdentity(ROLE.BOSS.get()))
                .setPushText(pushText).setBody(ChatProtocol.TechwolfMessageBody.newBuilder().setType(1).setText(text)).build();
    }

    private List<Notification> notifications() {
        // Runs the work posted to the main looper first, so notifications posted from a handler
        // are counted before the list is read.
        shadowOf(Looper.getMainLooper()).idle();
        Context context = RuntimeEnvironment.getApplication();
        return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void arrivingMessagesAreStoredAndNotifiedOnce() {
        // The signed-in user is 1001, the boss the test messages are addressed to.
        UserSession.setUid(1001L);
        UserSession.setToken("tok");
        UserSession.setRole(ROLE.BOSS);
        // ChatPushNotifier is a shared singleton, so it is registered only for this one delivery
        // and unregistered in the finally block; otherwise it would keep reacting to messages in
        // later tests.
        ChatManager.getInstance().getNewMessageObservable().register(ChatPushNotifier.getInstance());
        try {
            MessageReceiver receiver = new MessageReceiver();
            // A message without push text is stored but not notified; one delivered twice is kept once.
            receiver.handleProtocol(ChatProtocol.TechwolfChatProtocol.newBuilder().setType(1)
                    .addMessages(text(9001, "无推送", "")).addMessages(text(9002, "在吗", "小王：在吗"))
                    .addMessages(text(9002, "在吗", "小王：在吗")).build());
        } finally {
            ChatManager.getInstance().getNewMessageObservable().unregister(ChatPushNotifier.getInstance());
        }
        // Counts: 9001 plus one copy of 9002 gives two stored messages and two unread on the
        // contact, and only 9002 has push text, so there is one notification carrying that text.
        assertNotNull(ChatBeanStore.getInstance().queryById(9001));
        assertEquals(2, ChatBeanStore.getInstance().queryMessages(2002, 10).size());
        assertEquals(2, ContactManager.getInstance().findContactBean(2002, ROLE.GEEK.get()).noneReadCount);
        List<Notification> list = notifications();
        assertEquals(1, list.size());
        assertEquals("小王：在吗", list.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void miPushMessageIsNotifiedAndItsTokenReachesTheServer() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // A pass-through message carries its notification as JSON in the content; its title field
        // is what must appear as the notification title.
        MiPushMessage message = new MiPushMessage();
        message.setPassThrough(1);
        message.setContent("{\"title\":\"新职位\",\"content\":\"附近有新职位\",\"msgId\":7,\"fromId\":\"2002\"}");
        new MiPushReceiver().onReceivePassThroughMessage(context, message);
        List<Notification> list = notifications();
        assertEquals(1, list.size());
        assertEquals("新职位", list.get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());

        // Cleared by hand because isPosting is static and an earlier test may have left it set.
        PushTokenManager.isPosting = false;
        MiPushCommandMessage register = new MiPushCommandMessage();
        // The first command argument is the token that the receiver passes on for upload.
        register.getCommandArguments().add("mi-token");
        new MiPushReceiver().onReceiveRegisterResult(context, register);
        // Polls for at most 10 seconds while the upload is in flight, idling the main looper each
        // round so that callbacks posted there can run and clear the flag.
        long end = System.currentTimeMillis() + 10000;
        while (PushTokenManager.isPosting && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Only the last request the server saw is checked, so it must be the token upload on the
        // no-login path, with the token in its JSON body.
        String request = api.server().getRequests().get(api.server().getRequests().size() - 1);
        assertTrue(request, request.contains("set/push/token/no/login") && request.contains("\"token\":\"mi-token\""));
    }

    /** A token upload that the server refuses does not hold back the next one. */
    @Test
    public void refusedTokenUploadLetsTheNextOneThrough() throws Exception {
        // Every upload in this test is answered with code 1, a refusal.
        api.answer(ApiConfig.URL_SET_PUSH_TOKEN_NO_LOGIN, "{\"code\":1,\"message\":\"失败\"}");
        PushTokenManager.isPosting = false;
        for (int i = 1; i <= 2; i++) {
            MiPushCommandMessage register = new MiPushCommandMessage();
            register.getCommandArguments().add("mi-token");
            new MiPushReceiver().onReceiveRegisterResult(RuntimeEnvironment.getApplication(), register);
            final long sent = i;
            // Round i waits until i uploads have reached the server and the flag is down again:
            // the first refusal gives a count of 1, and the second round passes only if a second
            // request, count 2, was still sent.
            AppFlow.until(() -> AppFlow.count(api, "set/push/token/no/login") == sent && !PushTokenManager.isPosting);
        }
    }
}
