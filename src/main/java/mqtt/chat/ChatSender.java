/*
 * Builds outgoing chat beans and hands them to the live ChatConnection. Each sender gets its bean
 * from ChatBeanFactory and wraps it in a ChatSendModel together with a back bean, an optional
 * contact and an optional callback, then passes the model to ChatConnection.send. Nearly every
 * method first checks isChannelReady and returns null or false when the channel is down.
 * sendAction checks only that a connection instance exists. The phone and WeChat requests can
 * answer locally, with no network call, when the contact already carries the number. Presence,
 * read receipts and history sync go out with no contact, and dialog clicks report back against the
 * message that held the dialog.
 */
package mqtt.chat;

import com.mitera.directhires.base.App;
import com.mitera.directhires.module.contacts.entity.ChatBean;
import com.mitera.directhires.module.contacts.entity.ChatReaderBean;
import com.mitera.directhires.module.contacts.entity.store.ChatBeanStore;
import com.mitera.directhires.module.contacts.entity.protobuf.ChatDialogButtonBean;
import com.mitera.directhires.module.contacts.entity.protobuf.ChatImageBean;
import com.mitera.directhires.module.contacts.entity.protobuf.ChatImageInfoBean;
import com.mitera.directhires.module.contacts.entity.protobuf.ChatMessageBodyBean;
import com.mitera.directhires.module.contacts.entity.protobuf.ChatSoundBean;
import com.mitera.directhires.module.contacts.service.ChatBeanFactory;
import com.mitera.directhires.module.contacts.service.ChatSendCallback;
import com.mitera.directhires.module.contacts.service.ChatSendModel;
import com.mitera.directhires.module.main.entity.ContactBean;
import com.mitera.directhires.utils.GsonHolder;
import com.mitera.directhires.utils.ShopZpUtil;
import com.monch.lbase.util.LText;
import com.techwolf.lib.tlog.Logger;

import java.util.Map;

/**
 * 发送桥梁
 */

public class ChatSender {
    /**
     * Log tag used when a dialog click is refused because the channel is not ready.
     */
    public static final String TAG = "a";

    /**
     * Sends a presence bean. The only reaction to completion is notifying the connection, and only
     * on success.
     */
    public static void sendPresence(int presenceType) {
        if (!isChannelReady()) {
            return;
        }
        ChatBean chatBean = ChatBeanFactory.getInstance().createPresenceBean(presenceType);
        ChatSendModel chatSendModel = new ChatSendModel();
        chatSendModel.setSendChatBean(chatBean);
        chatSendModel.setBackChatBean(chatBean);
        chatSendModel.setContactBean(null);
        chatSendModel.setCallback(new ChatSendCallback() {
            @Override
            public void onComplete(boolean success, ContactBean contactBean, ChatBean chatBean) {
                if (ChatConnection.getInstance() != null) {
                    //如果当前连接不为连接中
                    if (ChatConnection.getInstance().getState() != ChatConnection.STATE_CONNECTED) {
                        return;
                    }
                    if (success) {
                        ChatConnection.getInstance().onPresenceSent();
                    }
                }
            }
        });
        ChatConnection.getInstance().send(chatSendModel);
    }

    /**
     * Read receipts are fire-and-forget: no contact is attached and no callback is registered, so
     * failures go unreported.
     */
    public static void sendMessageRead(ChatReaderBean chatReaderBean) {
        if (chatReaderBean == null) {
            return;
        }
        if (!isChannelReady()) {
            return;
        }
        ChatBean chatBean = ChatBeanFactory.getInstance().createMessageReadBean(chatReaderBean);
        ChatSendModel chatSendModel = new ChatSendModel();
        chatSendModel.setSendChatBean(chatBean);
        chatSendModel.setBackChatBean(chatBean);
        chatSendModel.setContactBean(null);
        chatSendModel.setCallback(null);
        ChatConnection.getInstance().send(chatSendModel);
    }

    /**
     * 确认通道是否可用
     */
    public static boolean isChannelReady() {
        // True only when a connection instance exists and reports itself connected; a missing
        // instance counts as not ready.
        if (!(ChatConnection.getInstance() == null || !ChatConnection.getInstance().isConnected())) {
            return true;
        }
        return false;
    }

    /**
     * 历史消息同步
     */
    public static boolean syncHistory(long minMsgId, int limit, long startMsgId, ChatSendCallback callback) {
        // A minMsgId of zero or less is rejected before the channel is checked. A true result
        // means only that the request was handed to the connection, not that history arrived; the
        // callback carries the outcome.
        if (minMsgId <= 0) {
            return false;
        }
        if (!isChannelReady()) {
            return false;
        }
        ChatBean chatBean = ChatBeanFactory.getInstance().createSyncHistoryMessageBean( minMsgId, limit, startMsgId);
        ChatSendModel chatSendModel = new ChatSendModel();
        chatSendModel.setSendChatBean(chatBean);
        chatSendModel.setBackChatBean(chatBean);
        chatSendModel.setContactBean(null);
        chatSendModel.setCallback(callback);
        ChatConnection.getInstance().send(chatSendModel);
        return true;
    }

    /**
     * Sends a click on a dialog button whose URL is a send action. The aid and uid query
     * parameters become the button index and target user, and "extends" is passed through. The
     * back bean is the original dialog message, so the callback reports against it rather than
     * against the click bean.
     */
    private boolean sendDialogClick(ContactBean contactBean, ChatBean originalChatBean, String url, ChatSendCallback chatSendCallback) {
        if (!isChannelReady()) {
            return false;
        }
        Map<String, String> map = ShopZpUtil.parseUrlParams(url);
        String uid = map.get("uid");
        String aid = map.get("aid");
        String extend = map.get("extends");
        ChatBean chatBean = ChatBeanFactory.getInstance().createDialogClickAction(contactBean, LText.getInt(aid), LText.getLong(uid), extend);
        ChatSendModel chatSendModel = new ChatSendModel();
        chatSendModel.setSendChatBean(chatBean);
        chatSendModel.setBackChatBean(originalChatBean);
        chatSendModel.setContactBean(contactBean);
        chatSendModel.setCallback(chatSendCallback);
        ChatConnection.getInstance().send(chatSendModel);
        return true;
    }

    /**
     * Sends action 52 with the memo and stamps exchangePhoneTime on the contact before sending.
     * The returned bean is the one queued; null means a missing contact or a closed channel.
     */
    public static ChatBean requestExchangePhone(ContactBean contactBean, String memo, final ChatSendCallback chatSendCallback) {
        if (contactBean == null) {
            return null;
        }
        if (!isChannelReady()) {
            return null;
        }
        ChatBean chatBean = ChatBeanFactory.getInstance().createAction(contactBean, 52, memo);
        contactBean.exchangePhoneTime = System.currentTimeMillis();
        ChatSendModel chatSendModel = new ChatSendModel();
        chatSendModel.setSendChatBean(chatBean);
        chatSendModel.setBackChatBean(chatBean);
        chatSendModel.setContactBean(contactBean);
        chatSendModel.setCallback(chatSendCallback);
        ChatConnection.getInstance().send(chatSendModel);
        return chatBean;
    }

    /**
     * Unlike sendDialogClick, the target user comes from the original message's sender, and the
     * button index is parsed from a string. buttonRed takes the place of the URL's "extends"
     * value. originalChatBean must not be null.
     */
    private boolean sendDialogClickForUser(ContactBean contactBean, ChatBean originalChatBean, String index, String buttonRed, ChatSendCallback chatSendCallback) {
        if (!isChannelReady()) {
            return false;
        }
        // The sender of the original message is used as the target user, so a null
        // originalChatBean fails here.
        ChatBean chatBean = ChatBeanFactory.getInstance().createDialogClickAction(contactBean, LText.getInt(index), originalChatBean.fromUserId, buttonRed);
        ChatSendModel chatSendModel = new ChatSendModel();
        chatSendModel.setSendChatBean(chatBean);
        chatSendModel.setBackChatBean(originalChatBean);
        chatSendModel.setContactBean(contactBean);
        chatSendModel.setCallback(chatSendCallback);
        ChatConnection.getInstance().send(chatSendModel);
        return true;
    }

    /**
     * Same flow as requestExchangePhone but with action 62. It stamps the same exchangePhoneTime
     * field.
     */
    public static ChatBean requestExchangeResume(ContactBean contactBean, String memo, final ChatSendCallback chatSendCallback) {
        if (contactBean == null) {
            return null;
        }
        if (!isChannelReady()) {
            return null;
        }
        ChatBean chatBean = ChatBeanFactory.getInstance().createAction(contactBean, 62, memo);
        contactBean.exchangePhoneTime = System.currentTimeMillis();
        ChatSendModel chatSendModel = new ChatSendModel();
        chatSendModel.setSendChatBean(chatBean);
        chatSendModel.setBackChatBean(chatBean);
        chatSendModel.setContactBean(contactBean);
        chatSendModel.setCallback(chatSendCallback);
        ChatConnection.getInstance().send(chatSendModel);
        return chatBean;
    }

    /**
     * Wraps a coordinate pair and place text in a location bean. It also stamps exchangePhoneTime
     * on the contact.
     */
    public ChatBean sendLocation(ContactBean contactBean, double lat, double lon, String poiName, String poiDesc, final ChatSendCallback chatSendCallback) {
        if (contactBean == null) {
            return null;
        }
        if (!isChannelReady()) {
            return null;
        }
        ChatBean chatBean = ChatBeanFactory.getInstance().createTextLocation(contactBean, lat, lon, poiName, poiDesc);
        contactBean.exchangePhoneTime = System.currentTimeMillis();
        ChatSendModel chatSendModel = new ChatSendModel();
        chatSendModel.setSendChatBean(chatBean);
        chatSendModel.setBackChatBean(chatBean);
        chatSendModel.setContactBean(contactBean);
        chatSendModel.setCallback(chatSendCallback);
        ChatConnection.getInstance().send(chatSendModel);
        return chatBean;
    }

    /**
     * Rebuilds a failed message as a brand-new bean through sendText, sendSound or sendPhoto
     * rather than resending the stored one. Only msgType 1 whose message type is 1 with a body
     * qualifies. Body types 1, 2 and 3 map to text, sound and image, and anything else returns
     * null.
     */
    public ChatBean resendMessage(ContactBean contactBean, ChatBean sourceChatBean, ChatSendCallback chatSendCallback) {
        if (!isChannelReady()) {
            return null;
        }
        if (sourceChatBean.msgType != 1) {
            return null;
        } else if (sourceChatBean.message == null || sourceChatBean.message.type != 1 || sourceChatBean.message.messageBody == null) {
            return null;
        } else {
            ChatMessageBodyBean messageBody = sourceChatBean.message.messageBody;
            switch (messageBody.type) {
                case 1:
                    // Empty text is not resent, so a blank message yields null instead of a new
                    // bean.
                    if (LText.empty(messageBody.text)) {
                        return null;
                    }
                    return sendText(contactBean, messageBody.text, chatSendCallback);
                case 2:
                    ChatSoundBean chatSoundBean = messageBody.sound;
                    if (chatSoundBean == null) {
                        return null;
                    }
                    return sendSound(contactBean, chatSoundBean.url, chatSoundBean.duration, chatSoundBean.text, chatSendCallback);
                case 3:
                    ChatImageBean chatImageBean = messageBody.image;
                    if (chatImageBean == null) {
                        return null;
                    }
                    ChatImageInfoBean originImage = chatImageBean.originImage;
                    ChatImageInfoBean tinyImage = chatImageBean.tinyImage;
                    // A photo needs both the full-size and the tiny image info; if either is
                    // missing, nothing is sent.
                    if (originImage == null || tinyImage == null) {
                        return null;
                    }
                    return sendPhoto(contactBean, originImage.url, originImage.width, originImage.height, tinyImage.url, tinyImage.width, tinyImage.height, chatSendCallback);
                default:
                    return null;
            }
        }
    }

    /**
     * When the contact's phone is already known, nothing is sent. The number comes back inside a
     * locally built bean, wrapped in phone tags. Otherwise action 56 goes out and the request time
     * is stamped on the contact.
     */
    public ChatBean requestPhoneExchange(ContactBean contactBean, final ChatSendCallback chatSendCallback) {
        if (contactBean == null) {
            return null;
        }
        String phone = contactBean.friendPhone;
        if (!LText.empty(phone)) {
            return ChatBeanFactory.getInstance().createFalseText(contactBean, 1, 5, "<phone>" + phone + "</phone>");
        }

        if (isChannelReady()) {
            ChatBean chatBean = ChatBeanFactory.getInstance().createAction(contactBean, 56, "");
            contactBean.exchangePhoneTime = System.currentTimeMillis();
            ChatSendModel chatSendModel = new ChatSendModel();
            chatSendModel.setSendChatBean(chatBean);
            chatSendModel.setBackChatBean(chatBean);
            chatSendModel.setContactBean(contactBean);
            chatSendModel.setCallback(chatSendCallback);
            ChatConnection.getInstance().send(chatSendModel);
            return chatBean;
        } else {
            return null;
        }
    }

    public ChatBean sendPhoto(ContactBean contactBean, String originImageUrl, int originImageWidth, int originImageHeight, String tinyImageUrl, int tinyImageWidth, int tinyImageHeight, ChatSendCallback chatSendCallback) {
        if (!isChannelReady()) {
            return null;
        }
        ChatBean chatBean = ChatBeanFactory.getInstance().createPhoto(contactBean, originImageUrl, originImageWidth, originImageHeight, tinyImageUrl, tinyImageWidth, tinyImageHeight);
        ChatSendModel chatSendModel = new ChatSendModel();
        chatSendModel.setSendChatBean(chatBean);
        chatSendModel.setBackChatBean(chatBean);
        chatSendModel.setContactBean(contactBean);
        chatSendModel.setCallback(chatSendCallback);
        ChatConnection.getInstance().send(chatSendModel);
        return chatBean;
    }

    public ChatBean sendSound(ContactBean contactBean, String url, int duration, String text, ChatSendCallback chatSendCallback) {
        if (!isChannelReady()) {
            return null;
        }
        ChatBean chatBean = ChatBeanFactory.getInstance().createSound(contactBean, url, duration, text);
        ChatSendModel chatSendModel = new ChatSendModel();
        chatSendModel.setSendChatBean(chatBean);
        chatSendModel.setBackChatBean(chatBean);
        chatSendModel.setContactBean(contactBean);
        chatSendModel.setCallback(chatSendCallback);
        ChatConnection.getInstance().send(chatSendModel);
        return chatBean;
    }

    /**
     * Unlike photo and sound, this also returns null when the factory declines to build a text
     * bean, and in that case nothing is queued.
     */
    public ChatBean sendText(ContactBean contactBean, String text, ChatSendCallback chatSendCallback) {
        if (!isChannelReady()) {
            return null;
        }
        ChatBean chatBean = ChatBeanFactory.getInstance().createText(contactBean, text);
        if (chatBean == null) {
            return null;
        }
        ChatSendModel chatSendModel = new ChatSendModel();
        chatSendModel.setSendChatBean(chatBean);
        chatSendModel.setBackChatBean(chatBean);
        chatSendModel.setContactBean(contactBean);
        chatSendModel.setCallback(chatSendCallback);
        ChatConnection.getInstance().send(chatSendModel);
        return chatBean;
    }

    /**
     * Serialises the map with Gson into the action's payload. It skips the channel-ready check and
     * only requires a connection instance, so the bean is handed over even while disconnected. The
     * result is not returned, and every action stamps exchangePhoneTime.
     */
    public void sendAction(ContactBean contactBean, ChatSendCallback chatSendCallback, int chatAction, Map<String, String> data) {
        if (contactBean == null) {
            return;
        }
        ChatBean chatBean = ChatBeanFactory.getInstance().createAction(contactBean, chatAction, GsonHolder.getGson().toJson(data));
        contactBean.exchangePhoneTime = System.currentTimeMillis();
        ChatSendModel chatSendModel = new ChatSendModel();
        chatSendModel.setSendChatBean(chatBean);
        chatSendModel.setBackChatBean(chatBean);
        chatSendModel.setContactBean(contactBean);
        chatSendModel.setCallback(chatSendCallback);
        if (ChatConnection.getInstance() != null) {
            ChatConnection.getInstance().send(chatSendModel);
        }
    }

    /**
     * buttonIndex is one-based. With two buttons, index 3 hits the size check (2 <= 2) and returns
     * true without acting, while index 2 reads element 1. True also means the tap was consumed
     * when there is no dialog or a non-send URL was opened. False means the channel is down, the
     * button is null or its URL is empty, or a send-action click could not be sent.
     */
    public boolean handleDialogButton(ContactBean contactBean, ChatBean parent, int buttonIndex, ChatSendCallback chatSendCallback) {
        if (!isChannelReady()) {
            return false;
        } else if (!ChatBeanStore.getInstance().hasDialog(parent)) {
            return true;
        } else {
            if (parent.message.messageBody.dialog.buttons.size() <= buttonIndex - 1) {
                return true;
            }
            ChatDialogButtonBean chatDialogButtonBean = parent.message.messageBody.dialog.buttons.get(buttonIndex - 1);
            if (chatDialogButtonBean == null) {
                return false;
            }
            String url = chatDialogButtonBean.url;
            if (LText.empty(url)) {
                return false;
            }
            // Send-action URLs become a chat action over the connection. Any other URL is opened
            // through the app context.
            if (ShopZpUtil.isSendAction(url)) {
                return sendDialogClick(contactBean, parent, url, chatSendCallback);
            }
            ShopZpUtil.openUrl(App.get(), url);
            return true;
        }
    }

    /**
     * buttonUrl is passed on as the buttonRed value of the click. The channel is checked here only
     * so the refusal is logged; sendDialogClickForUser checks it again.
     */
    public boolean sendDialogClickIfReady(ContactBean contactBean, ChatBean parent, String index, String buttonUrl, ChatSendCallback chatSendCallback) {
        if (isChannelReady()) {
            return sendDialogClickForUser(contactBean, parent, index, buttonUrl, chatSendCallback);
        }
        Logger.info(TAG, "checkSendCondition [fase]", new Object[0]);
        return false;
    }

    /**
     * Same local-answer shortcut as requestPhoneExchange, but the network request uses action 7.
     */
    public ChatBean requestPhoneAction(ContactBean contactBean, final ChatSendCallback chatSendCallback) {
        if (contactBean == null) {
            return null;
        }
        String phone = contactBean.friendPhone;
        if (!LText.empty(phone)) {
            return ChatBeanFactory.getInstance().createFalseText(contactBean, 1, 5, "<phone>" + phone + "</phone>");
        }
        if (isChannelReady()) {
            ChatBean chatBean = ChatBeanFactory.getInstance().createAction(contactBean, 7, "");
            contactBean.exchangePhoneTime = System.currentTimeMillis();
            ChatSendModel chatSendModel = new ChatSendModel();
            chatSendModel.setSendChatBean(chatBean);
            chatSendModel.setBackChatBean(chatBean);
            chatSendModel.setContactBean(contactBean);
            chatSendModel.setCallback(chatSendCallback);
            ChatConnection.getInstance().send(chatSendModel);
            return chatBean;
        } else {
            return null;
        }
    }

    /**
     * A known WeChat number is returned locally inside copy tags. Otherwise action 32 is sent, and
     * it stamps exchangeWxNumberTime rather than the phone time.
     */
    public ChatBean requestWechatExchange(ContactBean contactBean, final ChatSendCallback chatSendCallback) {
        if (contactBean == null) {
            return null;
        }
        String wechatNumber = contactBean.friendWxNumber;
        if (!LText.empty(wechatNumber)) {
            return ChatBeanFactory.getInstance().createFalseText(contactBean, 1, 5, "<copy>" + wechatNumber + "</copy>");
        }
        if (isChannelReady()) {
            ChatBean chatBean = ChatBeanFactory.getInstance().createAction(contactBean, 32, "");
            contactBean.exchangeWxNumberTime = System.currentTimeMillis();
            ChatSendModel chatSendModel = new ChatSendModel();
            chatSendModel.setSendChatBean(chatBean);
            chatSendModel.setBackChatBean(chatBean);
            chatSendModel.setContactBean(contactBean);
            chatSendModel.setCallback(chatSendCallback);
            ChatConnection.getInstance().send(chatSendModel);
            return chatBean;
        } else {
            return null;
        }
    }
}
