/*
 * End-to-end chat tests that run the app's MQTT chat against the broker from ChatTestBase, which
 * also supplies a second paho client playing job seeker 2002. Each test drives the app through a
 * screen or a direct call and then checks three things: what reached the friend's or server's
 * inbox queues, what the app stored (ChatBeanStore, ContactManager), and what its observers or
 * lists show. Incoming traffic is produced with friendSends, which publishes to the boss's topic.
 * Observers registered on ChatManager's singleton observables are always unregistered in a finally
 * block, so a failing wait cannot leak them into later tests.
 */
package com.mitera.directhires.chat;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.mitera.directhires.R;
import com.mitera.directhires.common.pub.entity.ROLE;
import com.mitera.directhires.module.contacts.activity.ChatNewActivity;
import com.mitera.directhires.module.contacts.entity.ChatBean;
import com.mitera.directhires.module.contacts.entity.protobuf.ChatProtocol;
import com.mitera.directhires.module.contacts.entity.store.ChatBeanStore;
import com.mitera.directhires.module.contacts.manager.ChatManager;
import com.mitera.directhires.module.contacts.service.ChatSendCallback;
import com.mitera.directhires.module.contacts.service.transfer.ChatObserver;
import com.mitera.directhires.module.main.activity.MainActivity;
import com.mitera.directhires.module.main.entity.ContactBean;
import com.mitera.directhires.module.main.entity.a.ContactManager;
import com.mitera.directhires.network.ApiServerRule;
import com.mitera.directhires.start.AppFlow;
import com.mitera.directhires.views.swipe.listview.SwipeRefreshListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import mqtt.chat.ChatConnection;
import mqtt.chat.ChatSender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Job 1: chat between the app's user and a friend through the broker, from the contacts tab; then the
 * rules it rests on: sound and image in, duplicates, read receipts and the history query.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatMessagingTest extends ChatTestBase {

    /**
     * Describes the conversation as the boss ME talking to FRIEND as a geek, which is the form
     * ChatSender.sendText takes to address its message.
     */
    private ContactBean friendContact() {
        ContactBean contact = new ContactBean();
        contact.myId = ME;
        contact.myRole = ROLE.BOSS.get();
        contact.friendId = FRIEND;
        contact.friendIdentity = ROLE.GEEK.get();
        contact.friendName = "小王";
        return contact;
    }

    @Rule
    public final ApiServerRule api = new ApiServerRule();

    /**
     * Job 1 from the launcher: a job seeker writes to the boss, who opens the contacts tab, taps the job seeker
     * and answers on the chat screen (an empty message is refused); the text reaches the job seeker through the
     * broker and stands, its status image drawn in, in the boss's contacts list once pulled to refresh; the reply
     * shows on the open screen and the job seeker hears that it was read.
     */
    @Test
    public void chatFromTheContactsTab() throws Exception {
        // startApp signs in and waits until the chat connection is up; chatFromContacts first has
        // the friend send message 6001, so the opened screen holds exactly one row.
        MainActivity main = startApp();
        ChatNewActivity chat = chatFromContacts(main);
        ListView messages = ((SwipeRefreshListView) chat.findViewById(R.id.chat_list)).getRefreshableView();
        AppFlow.until(() -> AppFlow.rows(messages) == 1);

        // The edit box is still empty, so the send is refused with a toast and nothing is
        // published.
        AppFlow.tap(chat, R.id.chat_send);
        assertEquals("请输入消息内容", AppFlow.toast());
        ((EditText) chat.findViewById(R.id.chat_edit)).setText("你好");
        AppFlow.tap(chat, R.id.chat_send);
        // next(friendInbox, 1) skips protocols of other types and returns the first type-1
        // (message) protocol.
        assertEquals("你好", next(friendInbox, 1).getMessages(0).getBody().getText());
        SwipeRefreshListView contacts = (SwipeRefreshListView) main.findViewById(R.id.lv_contacts);
        contacts.autoRefresh();
        // Compares with endsWith because the row text carries the status image before the message
        // text.
        AppFlow.until(() -> lastText(contacts.getRefreshableView()).endsWith("你好"));

        friendSends(friendText(6002, "在的"));
        // Three rows: the friend's 6001, the boss's 你好 and the reply 6002.
        AppFlow.until(() -> AppFlow.rows(messages) == 3);
        // The reply arrived on an open screen, so the app publishes a type-6 protocol to the
        // friend whose read entry names 6002.
        assertEquals(6002, next(friendInbox, 6).getMessageRead(0).getMessageId());
    }

    /** Sound and image come in, a message delivered twice is kept once, and a read receipt marks the sent text. */
    @Test
    public void messagesComeInOnceAndAReadReceiptMarksTheSentText() throws Exception {
        signIn();
        final List<Boolean> results = new ArrayList<>();
        // sendText returns the stored ChatBean at once; success is reported later through the
        // callback, so the list is polled instead of being read directly.
        final ChatBean sent = new ChatSender().sendText(friendContact(), "你好", new ChatSendCallback() {
            @Override
            public void onComplete(boolean success, ContactBean contactBean, ChatBean chatBean) {
                results.add(success);
            }
        });
        ChatProtocol.TechwolfChatProtocol out = next(friendInbox, 1);
        assertEquals(1, out.getType());
        assertEquals("你好", out.getMessages(0).getBody().getText());
        assertEquals(ME, out.getMessages(0).getFrom().getUid());
        // Waits for the callback before checking sendSuccess, because the store is updated only
        // once delivery completes.
        AppFlow.until(() -> !results.isEmpty());
        assertTrue(results.get(0));
        assertTrue(ChatBeanStore.getInstance().queryById(sent.msgId).sendSuccess);
        assertTrue(ContactManager.getInstance().findContactBean(FRIEND, ROLE.GEEK.get()).lastChatText.endsWith("你好"));

        final List<ChatBean> received = new ArrayList<>();
        ChatObserver observer = new ChatObserver() {
            @Override
            public int getObserverOrderId() {
                return 1;
            }

            @Override
            public boolean onNewChatMessage(ContactBean contact, ChatBean message) {
                received.add(message);
                return false;
            }

            @Override
            public void release() {
            }
        };
        // Registered before anything is sent so that none of the three arrivals are missed.
        ChatManager.getInstance().getNewMessageObservable().register(observer);
        try {
            ChatProtocol.TechwolfMessageBody.Builder sound = ChatProtocol.TechwolfMessageBody.newBuilder().setType(2)
                    .setSound(ChatProtocol.TechwolfSound.newBuilder().setUrl("http://localhost:9/a.amr").setDuration(3));
            ChatProtocol.TechwolfMessageBody.Builder image = ChatProtocol.TechwolfMessageBody.newBuilder().setType(3)
                    .setImage(ChatProtocol.TechwolfImage.newBuilder()
                            .setTinyImage(ChatProtocol.TechwolfImageInfo.newBuilder().setUrl("http://localhost:9/t.jpg").setWidth(10).setHeight(10))
                            .setOriginImage(ChatProtocol.TechwolfImageInfo.newBuilder().setUrl("http://localhost:9/o.jpg").setWidth(100).setHeight(100)));
            // One protocol carrying two messages, a sound (body type 2) and an image (body type
            // 3), followed by text 5003 sent twice.
            friendSends(messages(message(5001, sound), message(5002, image)));
            friendSends(friendText(5003, "在的"));
            // The same message delivered again is stored once.
            friendSends(friendText(5003, "在的"));
            AppFlow.until(() -> received.size() >= 3);
        } finally {
            ChatManager.getInstance().getNewMessageObservable().unregister(observer);
        }
        // After waiting for at least three, exactly three shows the second 5003 did not reach
        // observers.
        assertEquals(3, received.size());
        List<ChatBean> stored = ChatBeanStore.getInstance().queryMessages(FRIEND, 10);
        // Four stored: the boss's sent 你好 followed by 5001, 5002 and 5003, oldest first, so index
        // 2 is the image and index 3 the text.
        assertEquals(4, stored.size());
        assertEquals(3, stored.get(2).message.messageBody.type);
        assertEquals("http://localhost:9/o.jpg", stored.get(2).message.messageBody.image.originImage.url);
        assertEquals("在的", stored.get(3).message.messageBody.text);
        ContactBean contact = ContactManager.getInstance().findContactBean(FRIEND, ROLE.GEEK.get());
        // Counts only the three received messages; the boss's own text and the duplicate 5003 add
        // nothing.
        assertEquals(3, contact.noneReadCount);
        assertEquals("在的", contact.lastChatText);

        // Not read yet; only the type-6 receipt naming sent.msgId from FRIEND sets the flag.
        assertFalse(ChatBeanStore.getInstance().queryById(sent.msgId).isRead);
        friendSends(ChatProtocol.TechwolfChatProtocol.newBuilder().setType(6).addMessageRead(
                ChatProtocol.TechwolfMessageRead.newBuilder().setUid(FRIEND).setMessageId(sent.msgId)).build());
        AppFlow.until(() -> ChatBeanStore.getInstance().queryById(sent.msgId).isRead);
    }

    /** A message that is not the chat protocol is passed over: the chat stays connected and the next one comes in. */
    @Test
    public void aMessageThatDoesNotParseIsPassedOver() throws Exception {
        signIn();
        // Raw UTF-8 text that does not parse as a ChatProtocol.
        friendSends("你好".getBytes("UTF-8"));
        friendSends(friendText(7001, "在吗"));
        // Message 7001 being stored proves the listener went on after the bad payload.
        AppFlow.until(() -> ChatBeanStore.getInstance().queryById(7001) != null);
        assertTrue(ChatConnection.getInstance().isConnected());
    }

    @Test
    public void historyIsAskedOfTheServerAndItsPageReachesObservers() throws Exception {
        signIn();
        // Message id 0 is rejected without publishing anything.
        assertFalse("a history query needs a positive message id", ChatSender.syncHistory(0, 20, 0, null));
        assertTrue(ChatSender.syncHistory(5001, 20, 0, null));
        // The query goes to the server topic as a type-3 protocol, with the id passed as the
        // min_msg_id parameter.
        ChatProtocol.TechwolfChatProtocol iq = next(serverInbox, 3);
        assertEquals("/message/history", iq.getIq().getQuery());
        assertEquals("5001", iq.getIq().getParamsOrThrow("min_msg_id"));

        final List<Object[]> pages = new ArrayList<>();
        ChatManager.HistoryObserver observer = new ChatManager.HistoryObserver() {
            @Override
            public void onHistoryMessages(long requestId, boolean hasMore, List<ChatBean> list) {
                pages.add(new Object[]{requestId, hasMore, list});
            }
        };
        ChatManager.getInstance().getHistoryObservable().register(observer);
        try {
            // Answers with a type-4 IQ response carrying the same qid and has_next "1", which the
            // observer should see as hasMore true.
            friendSends(ChatProtocol.TechwolfChatProtocol.newBuilder().setType(4).setIqResponse(
                    ChatProtocol.TechwolfIqResponse.newBuilder().setQid(iq.getIq().getQid()).setQuery("/message/history")
                            .putResults("has_next", "1").addMessages(friendText(4001, "早").getMessages(0))).build());
            AppFlow.until(() -> !pages.isEmpty());
        } finally {
            ChatManager.getInstance().getHistoryObservable().unregister(observer);
        }
        assertEquals(iq.getIq().getQid(), pages.get(0)[0]);
        assertEquals(true, pages.get(0)[1]);
        @SuppressWarnings("unchecked")
        List<ChatBean> page = (List<ChatBean>) pages.get(0)[2];
        assertEquals("早", page.get(0).message.messageBody.text);
        // The page reaches observers only; message 4001 is not written to the store.
        assertNull("history pages are not stored", ChatBeanStore.getInstance().queryById(4001));
    }

    /**
     * A pull on the chat screen shows one more page of the stored messages and asks the server for the older ones;
     * a message of the server's page that the bigger page shows already stays once.
     */
    @Test
    public void historyAfterAPullShowsEachMessageOnce() throws Exception {
        MainActivity main = startApp();
        ChatProtocol.TechwolfMessage.Builder[] stored = new ChatProtocol.TechwolfMessage.Builder[20];
        for (int i = 0; i < stored.length; i++) {
            // Twenty texts with ids 6002 to 6021; chatFromContacts later adds 6001, so 21 messages
            // are stored in total.
            stored[i] = message(6002 + i, ChatProtocol.TechwolfMessageBody.newBuilder().setType(1).setText("第" + i + "条"));
        }
        friendSends(messages(stored));
        AppFlow.until(() -> ChatBeanStore.getInstance().queryMessages(FRIEND, 40).size() == 20);
        ChatNewActivity chat = chatFromContacts(main);
        SwipeRefreshListView list = (SwipeRefreshListView) chat.findViewById(R.id.chat_list);
        // The screen opens on a page of 20 of the 21 stored messages.
        AppFlow.until(() -> AppFlow.rows(list.getRefreshableView()) == 20);

        list.autoRefresh();
        // The pull shows the one remaining stored message at once, before the server answers.
        assertEquals(21, AppFlow.rows(list.getRefreshableView()));
        ChatProtocol.TechwolfChatProtocol iq = next(serverInbox, 3);
        // Other IQs can reach the server topic first, so they are skipped until the history query
        // turns up.
        while (!"/message/history".equals(iq.getIq().getQuery())) {
            iq = next(serverInbox, 3);
        }
        final List<Boolean> pages = new ArrayList<>();
        ChatManager.HistoryObserver observer = (requestId, hasMore, page) -> pages.add(hasMore);
        ChatManager.getInstance().getHistoryObservable().register(observer);
        try {
            // The server's page holds only 6002, already on screen, so the row count must stay 21.
            friendSends(ChatProtocol.TechwolfChatProtocol.newBuilder().setType(4).setIqResponse(
                    ChatProtocol.TechwolfIqResponse.newBuilder().setQid(iq.getIq().getQid()).setQuery("/message/history")
                            .putResults("has_next", "0").addMessages(stored[0])).build());
            AppFlow.until(() -> !pages.isEmpty());
        } finally {
            ChatManager.getInstance().getHistoryObservable().unregister(observer);
        }
        assertEquals(21, AppFlow.rows(list.getRefreshableView()));
    }

    /** The last chat text that the first row of the contacts list shows, its status image drawn in. */
    private static String lastText(ListView list) {
        // Index getHeaderViewsCount() is the first data row after any headers; passing a null
        // convertView makes the adapter build a fresh row.
        View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        return ((TextView) row.findViewById(R.id.content)).getText().toString();
    }
}
