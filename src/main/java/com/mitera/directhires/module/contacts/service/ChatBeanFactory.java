package com.mitera.directhires.module.contacts.service;

import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.module.contacts.entity.ChatBean;
import com.mitera.directhires.module.contacts.entity.ChatReaderBean;
import com.mitera.directhires.module.contacts.entity.protobuf.ChatActionBean;
import com.mitera.directhires.module.contacts.entity.protobuf.ChatImageBean;
import com.mitera.directhires.module.contacts.entity.protobuf.ChatImageInfoBean;
import com.mitera.directhires.module.contacts.entity.protobuf.ChatIqBean;
import com.mitera.directhires.module.contacts.entity.protobuf.ChatLocationBean;
import com.mitera.directhires.module.contacts.entity.protobuf.ChatMessageBean;
import com.mitera.directhires.module.contacts.entity.protobuf.ChatMessageBodyBean;
import com.mitera.directhires.module.contacts.entity.protobuf.ChatPresenceBean;
import com.mitera.directhires.module.contacts.entity.protobuf.ChatSoundBean;
import com.mitera.directhires.module.contacts.entity.protobuf.ChatUserBean;
import com.mitera.directhires.module.main.entity.ContactBean;
import com.mitera.directhires.module.main.entity.a.ContactManager;
import com.monch.lbase.util.LText;

import java.util.HashMap;
import java.util.Map;

import mqtt.ack.MqttAckHelper;

/**
 * Builds the chat beans the app sends, and finds the contact a received message belongs to.
 * Every bean gets a temp id: the send time in ms, kept unique by counting up.
 */
public class ChatBeanFactory {
    private static final ChatBeanFactory INSTANCE = new ChatBeanFactory();

    private long lastTempId;

    private ChatBeanFactory() {
    }

    public static ChatBeanFactory getInstance() {
        return INSTANCE;
    }

    private synchronized long nextTempId() {
        long now = System.currentTimeMillis();
        lastTempId = now > lastTempId ? now : lastTempId + 1;
        return lastTempId;
    }

    /** A bean of the given protocol type from the current user, not yet sent. */
    private ChatBean createBean(int msgType) {
        ChatBean bean = new ChatBean();
        bean.msgType = msgType;
        bean.msgId = nextTempId();
        bean.myUserId = UserSession.getUid();
        bean.myRole = UserSession.getRole().get();
        bean.fromUserId = bean.myUserId;
        bean.messageSendTime = System.currentTimeMillis();
        return bean;
    }

    /** A chat message to the contact with the given body. */
    private ChatBean createMessage(ContactBean contactBean, ChatMessageBodyBean body) {
        ChatBean bean = createBean(1);
        bean.toUserId = contactBean.friendId;
        bean.friendIdentity = contactBean.friendIdentity;
        ChatMessageBean message = new ChatMessageBean();
        message.fromUser = new ChatUserBean();
        message.fromUser.id = bean.myUserId;
        message.fromUser.identity = bean.myRole;
        message.toUser = new ChatUserBean();
        message.toUser.id = contactBean.friendId;
        message.toUser.identity = contactBean.friendIdentity;
        message.toUser.name = contactBean.friendName;
        message.type = 1;
        message.id = bean.msgId;
        message.clientTempMessageId = bean.msgId;
        message.time = bean.messageSendTime;
        message.isReceived = true;
        message.messageBody = body;
        bean.message = message;
        return bean;
    }

    private ChatMessageBodyBean body(int type) {
        ChatMessageBodyBean body = new ChatMessageBodyBean();
        body.type = type;
        return body;
    }

    /** A text message; null for empty text. */
    public ChatBean createText(ContactBean contactBean, String text) {
        if (contactBean == null || LText.empty(text)) {
            return null;
        }
        ChatMessageBodyBean body = body(1);
        body.text = text;
        return createMessage(contactBean, body);
    }

    /**
     * A text shown only on this device (never sent), e.g. the friend's known phone number; it
     * counts as sent.
     */
    public ChatBean createFalseText(ContactBean contactBean, int type, int templateId, String text) {
        ChatMessageBodyBean body = body(type);
        body.templateId = templateId;
        body.text = text;
        ChatBean bean = createMessage(contactBean, body);
        bean.sendSuccess = true;
        return bean;
    }

    public ChatBean createSound(ContactBean contactBean, String url, int duration, String text) {
        ChatMessageBodyBean body = body(2);
        body.sound = new ChatSoundBean();
        body.sound.url = url;
        body.sound.duration = duration;
        body.sound.text = text;
        return createMessage(contactBean, body);
    }

    public ChatBean createPhoto(ContactBean contactBean, String originImageUrl, int originImageWidth, int originImageHeight,
                                String tinyImageUrl, int tinyImageWidth, int tinyImageHeight) {
        ChatMessageBodyBean body = body(3);
        body.image = new ChatImageBean();
        body.image.originImage = imageInfo(originImageUrl, originImageWidth, originImageHeight);
        body.image.tinyImage = imageInfo(tinyImageUrl, tinyImageWidth, tinyImageHeight);
        return createMessage(contactBean, body);
    }

    private ChatImageInfoBean imageInfo(String url, int width, int height) {
        ChatImageInfoBean info = new ChatImageInfoBean();
        info.url = url;
        info.width = width;
        info.height = height;
        return info;
    }

    /** A place; its text is the place's name and address. */
    public ChatBean createTextLocation(ContactBean contactBean, double lat, double lon, String poiName, String poiDesc) {
        ChatMessageBodyBean body = body(10);
        body.text = poiName + " " + poiDesc;
        body.location = new ChatLocationBean();
        body.location.lat = lat;
        body.location.lon = lon;
        body.location.poiName = poiName;
        body.location.poiDesc = poiDesc;
        return createMessage(contactBean, body);
    }

    /** An action message of the given type with its extend. */
    public ChatBean createAction(ContactBean contactBean, int type, String extend) {
        ChatMessageBodyBean body = body(4);
        body.action = new ChatActionBean();
        body.action.type = type;
        body.action.extend = extend;
        return createMessage(contactBean, body);
    }

    /**
     * The click on a dialog's button: an action whose extend names the button, the user the
     * dialog came from and the button's own extend.
     */
    public ChatBean createDialogClickAction(ContactBean contactBean, int index, long uid, String extend) {
        Map<String, Object> data = new HashMap<>();
        data.put("index", index);
        data.put("uid", uid);
        data.put("extends", extend);
        return createAction(contactBean, 14, new org.json.JSONObject(data).toString());
    }

    /** The presence sent when the connection comes up. */
    public ChatBean createPresenceBean(int presenceType) {
        ChatBean bean = createBean(2);
        bean.presence = new ChatPresenceBean();
        bean.presence.type = presenceType;
        bean.presence.lastMessageId = MqttAckHelper.getLastAckId();
        return bean;
    }

    /** A read receipt for the given friend's messages up to its message id. */
    public ChatBean createMessageReadBean(ChatReaderBean chatReaderBean) {
        ChatBean bean = createBean(6);
        bean.toUserId = chatReaderBean.friendUserId;
        bean.messageRead = chatReaderBean;
        return bean;
    }

    /** The query for a page of history older than minMsgId. */
    public ChatBean createSyncHistoryMessageBean(long minMsgId, int limit, long startMsgId) {
        ChatBean bean = createBean(3);
        bean.iq = new ChatIqBean();
        bean.iq.id = bean.msgId;
        bean.iq.query = "/message/history";
        bean.iq.params = new HashMap<>();
        bean.iq.params.put("min_msg_id", String.valueOf(minMsgId));
        bean.iq.params.put("limit", String.valueOf(limit));
        bean.iq.params.put("start_msg_id", String.valueOf(startMsgId));
        return bean;
    }

    /**
     * The contact of the friend in a message: the stored one, else a new one made from the
     * message's user. Null when the message names no friend.
     */
    public ContactBean getContactBean(ChatMessageBean messageBean) {
        if (messageBean == null || messageBean.fromUser == null || messageBean.toUser == null) {
            return null;
        }
        long myId = UserSession.getUid();
        ChatUserBean friend = messageBean.fromUser.id == myId ? messageBean.toUser : messageBean.fromUser;
        if (friend.id <= 0) {
            return null;
        }
        ContactBean contactBean = ContactManager.getInstance().findContactBean(friend.id, friend.identity);
        if (contactBean == null) {
            contactBean = new ContactBean();
            contactBean.myId = myId;
            contactBean.myRole = UserSession.getRole().get();
            contactBean.friendId = friend.id;
            contactBean.friendIdentity = friend.identity;
        }
        if (!LText.empty(friend.name)) {
            contactBean.friendName = friend.name;
        }
        if (!LText.empty(friend.avatar)) {
            contactBean.friendDefaultAvatar = friend.avatar;
        }
        return contactBean;
    }
}
