package com.mitera.directhires.module.contacts.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.ListView;

import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.module.contacts.adapter.MessageAdapter;
import com.mitera.directhires.module.contacts.callback.ChatCallback;
import com.mitera.directhires.module.contacts.entity.ChatBean;
import com.mitera.directhires.module.contacts.entity.ChatReaderBean;
import com.mitera.directhires.module.contacts.entity.helper.ChatReaderCache;
import com.mitera.directhires.module.contacts.entity.store.ChatBeanStore;
import com.mitera.directhires.module.contacts.manager.ChatManager;
import com.mitera.directhires.module.contacts.service.ChatSendCallback;
import com.mitera.directhires.module.contacts.service.transfer.ChatObserver;
import com.mitera.directhires.module.main.entity.ContactBean;
import com.mitera.directhires.module.main.entity.a.ContactManager;
import com.mitera.directhires.views.swipe.listview.SwipeRefreshListView;
import com.monch.lbase.widget.T;

import java.util.ArrayList;
import java.util.List;

import mqtt.chat.ChatSender;

/**
 * Runs one conversation for its screen (a ContactView): loads the contact and its stored
 * messages, sends texts and button clicks, takes in new messages while shown and sends the read
 * receipt for them.
 */
public class ContactPresenter implements ChatCallback, MessageAdapter.ItemListener, SwipeRefreshListView.OnPullRefreshListener,
        ChatObserver, ChatManager.ContactObserver, ChatManager.HistoryObserver, ChatSendCallback {
    private static final int PAGE = 20;

    private Activity activity;
    private ContactView view;
    private final ChatSender chatSender = new ChatSender();
    private ContactBean contact;
    private List<ChatBean> messages;
    private int friendIdentity;
    private long friendId;
    private int pageSize = PAGE;
    private boolean shown;

    /** Binds the screen: its views are looked up and the chat events reach this presenter. */
    public void attach(Activity activity, ContactView view) {
        this.activity = activity;
        this.view = view;
        view.initViews();
        ChatManager.getInstance().getNewMessageObservable().register(this);
        ChatManager.getInstance().getContactObservable().register(this);
        ChatManager.getInstance().getHistoryObservable().register(this);
    }

    /** Binds only a context, no screen: for sending actions through getChatSender. */
    public void attach(Context context) {
        this.activity = context instanceof Activity ? (Activity) context : null;
    }

    public void setFriendIdentity(int friendIdentity) {
        this.friendIdentity = friendIdentity;
    }

    /** Loads the conversation with a friend: the stored contact (or a new one) and its messages. */
    public void loadChat(long friendId) {
        this.friendId = friendId;
        contact = ContactManager.getInstance().findContactBean(friendId, friendIdentity);
        if (contact == null) {
            contact = new ContactBean();
            contact.myId = UserSession.getUid();
            contact.myRole = UserSession.getRole().get();
            contact.friendId = friendId;
            contact.friendIdentity = friendIdentity;
        }
        view.onContactLoaded(contact);
        reloadMessages();
    }

    private void reloadMessages() {
        messages = new ArrayList<>(ChatBeanStore.getInstance().queryMessages(friendId, pageSize));
        view.refreshAdapter();
        markRead();
    }

    public ContactBean getContact() {
        return contact;
    }

    public List<ChatBean> getMessages() {
        return messages;
    }

    public ChatSender getChatSender() {
        return chatSender;
    }

    /** Sends a text to the friend; a closed connection is told with a toast. */
    public void sendText(String text) {
        if (contact == null) {
            return;
        }
        ChatBean bean = chatSender.sendText(contact, text, this);
        if (bean == null) {
            T.ss("网络连接失败，请稍后重试");
            return;
        }
        messages.add(bean);
        if (view.getEditText() != null) {
            view.getEditText().setText("");
        }
        view.refreshAdapter();
        view.onMessageSent(text);
        scrollToBottom(true);
    }

    /** The broker took (or refused) a message: its state is shown anew. */
    @Override
    public void onComplete(boolean success, ContactBean contactBean, ChatBean chatBean) {
        if (view != null) {
            view.refreshAdapter();
        }
    }

    /**
     * Tells the friend that the newest message from them was read (kept for sending again after a
     * reconnect), and clears the contact's unread count.
     */
    private void markRead() {
        if (messages == null || !shown) {
            return;
        }
        for (int i = messages.size() - 1; i >= 0; i--) {
            ChatBean bean = messages.get(i);
            if (bean.fromUserId == friendId) {
                ChatReaderBean reader = new ChatReaderBean();
                reader.friendUserId = friendId;
                reader.messageId = bean.msgId;
                reader.readTime = System.currentTimeMillis();
                ChatReaderCache.getInstance().add(reader);
                ChatSender.sendMessageRead(reader);
                break;
            }
        }
        if (contact != null && contact.noneReadCount > 0) {
            contact.noneReadCount = 0;
            ContactManager.getInstance().updateNoneReaderCount(contact);
        }
    }

    public void scrollToBottom(boolean smooth) {
        SwipeRefreshListView listView = view == null ? null : view.getListView();
        if (listView == null || listView.getAdapter() == null) {
            return;
        }
        ListView list = listView.getRefreshableView();
        int last = listView.getAdapter().getCount() - 1;
        if (last < 0) {
            return;
        }
        if (smooth) {
            list.smoothScrollToPosition(last);
        } else {
            list.setSelection(last);
        }
    }

    /** A touch on the messages closes the keyboard and the panels. */
    public void handleTouch(Activity activity, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && view != null) {
            view.hideAllPanels();
        }
    }

    /** Back first closes an open panel. */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK && view != null && view.hideAllPanels();
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    public void onResume() {
        shown = true;
        if (contact != null) {
            reloadMessages();
        }
    }

    public void onPause() {
        shown = false;
    }

    public void onHiddenChanged(boolean hidden) {
        shown = !hidden;
        if (shown) {
            markRead();
        }
    }

    public void onDestroy() {
        release();
    }

    /** Pull down: one more page of stored messages, and the older ones asked of the server. */
    @Override
    public void onRefresh() {
        pageSize += PAGE;
        long minMsgId = messages == null || messages.isEmpty() ? 0 : messages.get(0).msgId;
        ChatSender.syncHistory(minMsgId, PAGE, 0, null);
        reloadMessages();
        if (view.getListView() != null) {
            view.getListView().onRefreshComplete();
        }
    }

    @Override
    public void onResend(ChatBean chatBean) {
        ChatBean bean = chatSender.resendMessage(contact, chatBean, this);
        if (bean != null) {
            messages.add(bean);
            view.refreshAdapter();
        }
    }

    @Override
    public void onDialogButtonClick(ChatBean chatBean, int buttonIndex) {
        if (view.onChatMessage(chatBean, chatBean.message.messageBody.dialog, buttonIndex)) {
            return;
        }
        chatSender.handleDialogButton(contact, chatBean, buttonIndex, this);
    }

    @Override
    public void onItemClick(ChatBean chatBean) {
        view.hideAllPanels();
    }

    @Override
    public int getObserverOrderId() {
        return 100;
    }

    /** A message of this conversation is shown at once (and read, while the screen is shown). */
    @Override
    public boolean onNewChatMessage(ContactBean contactBean, ChatBean message) {
        if (message == null || messages == null || (message.fromUserId != friendId && message.toUserId != friendId)) {
            return false;
        }
        if (contactBean != null) {
            contact = contactBean;
            view.onContactChanged(contactBean);
        }
        if (!contains(message.msgId)) {
            messages.add(message);
        }
        view.refreshAdapter();
        scrollToBottom(true);
        markRead();
        return shown;
    }

    /** True when the list shows the message already (it may have been read from the table). */
    private boolean contains(long msgId) {
        for (ChatBean bean : messages) {
            if (bean.msgId == msgId) {
                return true;
            }
        }
        return false;
    }

    /** Read receipts and send states changed: the rows are read again. */
    @Override
    public void onContactChanged() {
        if (contact != null && shown) {
            messages = new ArrayList<>(ChatBeanStore.getInstance().queryMessages(friendId, pageSize));
            view.refreshAdapter();
        }
    }

    @Override
    public void onHistoryMessages(long requestId, boolean hasMore, List<ChatBean> list) {
        if (messages == null || list == null) {
            return;
        }
        List<ChatBean> older = new ArrayList<>();
        for (ChatBean bean : list) {
            if (bean.message == null || bean.message.fromUser == null || bean.message.toUser == null) {
                continue;
            }
            bean.fromUserId = bean.message.fromUser.id;
            bean.toUserId = bean.message.toUser.id;
            bean.sendSuccess = true;
            if ((bean.fromUserId == friendId || bean.toUserId == friendId) && !contains(bean.msgId)) {
                older.add(bean);
            }
        }
        messages.addAll(0, older);
        view.refreshAdapter();
    }

    @Override
    public void release() {
        ChatManager.getInstance().getNewMessageObservable().unregister(this);
        ChatManager.getInstance().getContactObservable().unregister(this);
        ChatManager.getInstance().getHistoryObservable().unregister(this);
    }
}
