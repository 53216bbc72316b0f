/*
 * Converts in both directions between the generated protobuf ChatProtocol frames and the app's
 * plain chat beans. Incoming frames go through a parse method chosen by frame type: 1 gives
 * message beans, 4 fills a query-answer bean and returns its history page, 5 gives id mappings,
 * and 6 gives read receipts. Each parse method builds the nested beans through the private
 * proto-to-bean to* overloads. Outgoing beans go through toProtocol, which picks the payload by
 * msgType and uses the bean-to-builder overloads, turning null strings into "" via orEmpty.
 */
package com.mitera.directhires.module.contacts.manager;

import com.mitera.directhires.module.contacts.entity.ChatBean;
import com.mitera.directhires.module.contacts.entity.ChatReaderBean;
import com.mitera.directhires.module.contacts.entity.protobuf.ChatActionBean;
import com.mitera.directhires.module.contacts.entity.protobuf.ChatArticleBean;
import com.mitera.directhires.module.contacts.entity.protobuf.ChatDialogBean;
import com.mitera.directhires.module.contacts.entity.protobuf.ChatDialogButtonBean;
import com.mitera.directhires.module.contacts.entity.protobuf.ChatImageBean;
import com.mitera.directhires.module.contacts.entity.protobuf.ChatImageInfoBean;
import com.mitera.directhires.module.contacts.entity.protobuf.ChatIqResponseBean;
import com.mitera.directhires.module.contacts.entity.protobuf.ChatJobBean;
import com.mitera.directhires.module.contacts.entity.protobuf.ChatLocationBean;
import com.mitera.directhires.module.contacts.entity.protobuf.ChatMessageBean;
import com.mitera.directhires.module.contacts.entity.protobuf.ChatMessageBodyBean;
import com.mitera.directhires.module.contacts.entity.protobuf.ChatMessageSyncBean;
import com.mitera.directhires.module.contacts.entity.protobuf.ChatProtocol;
import com.mitera.directhires.module.contacts.entity.protobuf.ChatResumeBean;
import com.mitera.directhires.module.contacts.entity.protobuf.ChatSoundBean;
import com.mitera.directhires.module.contacts.entity.protobuf.ChatUserBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * Turns the wire format (ChatProtocol, made from src/main/proto/chat.proto) into chat beans and
 * chat beans into it.
 */
public class ChatProtocolParser {
    /**
     * No field is written after construction, so the parser keeps no state between calls.
     */
    private static final ChatProtocolParser INSTANCE = new ChatProtocolParser();

    private ChatProtocolParser() {
    }

    public static ChatProtocolParser getInstance() {
        return INSTANCE;
    }

    /** The messages of a type 1 protocol, each as a message bean; null for another type. */
    public List<ChatBean> parseMessages(ChatProtocol.TechwolfChatProtocol protocol) {
        // A null protocol and any type other than 1 both give null rather than an empty list, so
        // callers must check for null. Example: a type 5 frame returns null here.
        if (protocol == null || protocol.getType() != 1) {
            return null;
        }
        // Messages are added in wire order.
        LinkedList<ChatBean> list = new LinkedList<>();
        for (ChatProtocol.TechwolfMessage message : protocol.getMessagesList()) {
            list.add(toChatBean(message));
        }
        return list;
    }

    /**
     * Fills bean with the query answer of a type 4 protocol and returns the messages it carries
     * (the history page), never null.
     */
    public List<ChatBean> parseIqResponse(ChatProtocol.TechwolfChatProtocol protocol, ChatBean bean) {
        List<ChatBean> list = new LinkedList<>();
        // No type check is made here; only the presence of an iqResponse decides. Without one,
        // bean is left untouched and an empty list is returned.
        if (protocol == null || !protocol.hasIqResponse()) {
            return list;
        }
        ChatProtocol.TechwolfIqResponse response = protocol.getIqResponse();
        // Once a response is present, bean must be non-null.
        bean.msgType = 4;
        bean.iqResponse = new ChatIqResponseBean();
        bean.iqResponse.id = response.getQid();
        bean.iqResponse.query = response.getQuery();
        // The results are copied into a new HashMap because the protobuf map view cannot be
        // modified; the copy lets later code change the results.
        bean.iqResponse.results = new HashMap<>(response.getResultsMap());
        for (ChatProtocol.TechwolfMessage message : response.getMessagesList()) {
            list.add(toChatBean(message));
        }
        return list;
    }

    /** The id mappings of a type 5 protocol; null for another type. */
    public List<ChatBean> parseSyncMessages(ChatProtocol.TechwolfChatProtocol protocol) {
        // Like parseMessages, this returns null for a null protocol or any other type.
        if (protocol == null || protocol.getType() != 5) {
            return null;
        }
        List<ChatBean> list = new ArrayList<>();
        for (ChatProtocol.TechwolfMessageSync sync : protocol.getMessageSyncList()) {
            ChatBean bean = new ChatBean();
            bean.msgType = 5;
            bean.messageSync = new ChatMessageSyncBean();
            // clientMid is the temp id the app gave the message and serverMid is the id the server
            // keeps; callers match clientId against a stored msgId.
            bean.messageSync.clientId = sync.getClientMid();
            bean.messageSync.serverId = sync.getServerMid();
            list.add(bean);
        }
        return list;
    }

    /** The read receipts of a type 6 protocol, the sender's id in friendUserId. */
    public List<ChatReaderBean> parseMessageRead(ChatProtocol.TechwolfChatProtocol protocol) {
        List<ChatReaderBean> list = new ArrayList<>();
        // protocol must be non-null, since it is read without a check. The messageRead list is
        // read whatever the frame's type.
        for (ChatProtocol.TechwolfMessageRead read : protocol.getMessageReadList()) {
            ChatReaderBean bean = new ChatReaderBean();
            // The uid on the wire is the id of the user who did the reading. toProtocol writes
            // myUserId into it, so on the receiving side that reader becomes friendUserId.
            bean.friendUserId = read.getUid();
            bean.messageId = read.getMessageId();
            bean.readTime = read.getReadTime();
            list.add(bean);
        }
        return list;
    }

    private ChatBean toChatBean(ChatProtocol.TechwolfMessage m) {
        ChatBean bean = new ChatBean();
        // The row id is left 0. Both msgId and message.id take the wire mid.
        bean.msgType = 1;
        bean.msgId = m.getMid();
        ChatMessageBean message = new ChatMessageBean();
        // An absent from or to user becomes null, not an empty user, so readers of fromUser and
        // toUser must check for null.
        message.fromUser = m.hasFrom() ? toUser(m.getFrom()) : null;
        message.toUser = m.hasTo() ? toUser(m.getTo()) : null;
        message.type = m.getType();
        message.id = m.getMid();
        message.time = m.getTime();
        message.clientTempMessageId = m.getCmid();
        message.pushText = m.getPushText();
        message.pushUrl = m.getPushUrl();
        message.isReceived = m.getReceived();
        message.messageBody = m.hasBody() ? toBody(m.getBody()) : null;
        bean.message = message;
        return bean;
    }

    private ChatUserBean toUser(ChatProtocol.TechwolfUser u) {
        ChatUserBean user = new ChatUserBean();
        user.id = u.getUid();
        user.name = u.getName();
        user.avatar = u.getAvatar();
        user.identity = u.getIdentity();
        return user;
    }

    private ChatImageInfoBean toImageInfo(ChatProtocol.TechwolfImageInfo i) {
        ChatImageInfoBean info = new ChatImageInfoBean();
        info.url = i.getUrl();
        info.width = i.getWidth();
        info.height = i.getHeight();
        return info;
    }

    private ChatMessageBodyBean toBody(ChatProtocol.TechwolfMessageBody b) {
        ChatMessageBodyBean body = new ChatMessageBodyBean();
        // Unset protobuf strings read as "", never null, so text and the other string fields
        // copied here are non-null.
        body.type = b.getType();
        body.templateId = b.getTemplateId();
        body.text = b.getText();
        if (b.hasSound()) {
            body.sound = new ChatSoundBean();
            body.sound.url = b.getSound().getUrl();
            body.sound.duration = b.getSound().getDuration();
            body.sound.text = b.getSound().getText();
        }
        if (b.hasImage()) {
            body.image = new ChatImageBean();
            // Each image size is optional on its own, so either one may be null while the other is
            // set.
            body.image.tinyImage = b.getImage().hasTinyImage() ? toImageInfo(b.getImage().getTinyImage()) : null;
            body.image.originImage = b.getImage().hasOriginImage() ? toImageInfo(b.getImage().getOriginImage()) : null;
        }
        if (b.hasAction()) {
            body.action = new ChatActionBean();
            body.action.type = b.getAction().getAid();
            body.action.extend = b.getAction().getExtend();
        }
        if (b.hasArticle()) {
            ChatProtocol.TechwolfArticle a = b.getArticle();
            body.article = new ChatArticleBean();
            body.article.title = a.getTitle();
            body.article.description = a.getDescription();
            body.article.photoUrl = a.getPicUrl();
            body.article.url = a.getUrl();
            body.article.templateId = a.getTemplateId();
            body.article.buttonText = a.getButtonText();
            body.article.timeout = a.getTimeout();
        }
        if (b.hasDialog()) {
            ChatProtocol.TechwolfDialog d = b.getDialog();
            body.dialog = new ChatDialogBean();
            body.dialog.type = d.getType();
            body.dialog.title = d.getTitle();
            body.dialog.text = d.getText();
            body.dialog.backgroundUrl = d.getBackgroundUrl();
            body.dialog.timeout = d.getTimeout();
            body.dialog.operated = d.getOperated();
            body.dialog.clickIndex = d.getClickIndex();
            // The list is created even when there are no buttons, so a parsed dialog always has
            // non-null buttons and ChatBeanStore.hasDialog is true for it.
            body.dialog.buttons = new ArrayList<>();
            for (ChatProtocol.TechwolfDialogButton button : d.getButtonsList()) {
                ChatDialogButtonBean buttonBean = new ChatDialogButtonBean();
                buttonBean.text = button.getText();
                buttonBean.url = button.getUrl();
                body.dialog.buttons.add(buttonBean);
            }
        }
        if (b.hasJob()) {
            body.job = new ChatJobBean();
            body.job.id = b.getJob().getId();
            body.job.title = b.getJob().getTitle();
        }
        if (b.hasResume()) {
            body.resume = new ChatResumeBean();
            body.resume.id = b.getResume().getId();
            body.resume.description = b.getResume().getDescription();
        }
        if (b.hasLocation()) {
            body.location = new ChatLocationBean();
            body.location.lat = b.getLocation().getLat();
            body.location.lon = b.getLocation().getLon();
            body.location.poiName = b.getLocation().getPoiName();
            body.location.poiDesc = b.getLocation().getPoiDesc();
        }
        return body;
    }

    /**
     * The protocol that carries a bean the app sends: a message (1), a presence (2), a query (3)
     * or a read receipt (6).
     */
    public ChatProtocol.TechwolfChatProtocol toProtocol(ChatBean bean) {
        // The frame type is copied straight from msgType. Types that no case handles, such as 4 or
        // 5, produce a frame with only the type set.
        ChatProtocol.TechwolfChatProtocol.Builder builder = ChatProtocol.TechwolfChatProtocol.newBuilder().setType(bean.msgType);
        switch (bean.msgType) {
            case 1:
                builder.addMessages(toMessage(bean));
                break;
            case 2:
                // presence must be non-null. The uid comes from myUserId, not from the presence
                // bean.
                builder.setPresence(ChatProtocol.TechwolfPresence.newBuilder()
                        .setType(bean.presence.type).setUid(bean.myUserId).setLastMessageId(bean.presence.lastMessageId));
                break;
            case 3:
                // iq must be non-null. Null params are sent as an empty map, because putAllParams
                // needs a map.
                builder.setIq(ChatProtocol.TechwolfIq.newBuilder().setQid(bean.iq.id).setQuery(bean.iq.query)
                        .putAllParams(bean.iq.params == null ? new HashMap<String, String>() : bean.iq.params));
                break;
            case 6:
                // messageRead must be non-null. The uid sent is the signed-in user's own id, which
                // the receiver's parseMessageRead stores as friendUserId.
                builder.addMessageRead(ChatProtocol.TechwolfMessageRead.newBuilder().setUid(bean.myUserId)
                        .setMessageId(bean.messageRead.messageId).setReadTime(bean.messageRead.readTime));
                break;
            default:
                break;
        }
        return builder.build();
    }

    private ChatProtocol.TechwolfMessage toMessage(ChatBean bean) {
        ChatMessageBean m = bean.message;
        // mid is bean.msgId, which for a message not yet acknowledged is the client temp id. cmid
        // carries clientTempMessageId.
        ChatProtocol.TechwolfMessage.Builder builder = ChatProtocol.TechwolfMessage.newBuilder()
                .setType(m.type).setMid(bean.msgId).setCmid(m.clientTempMessageId).setTime(m.time)
                .setPushText(orEmpty(m.pushText)).setPushUrl(orEmpty(m.pushUrl));
        // Optional sub-messages are set only when the bean has them, so an absent user stays unset
        // and hasFrom or hasTo is false after parsing.
        if (m.fromUser != null) {
            builder.setFrom(toUser(m.fromUser));
        }
        if (m.toUser != null) {
            builder.setTo(toUser(m.toUser));
        }
        if (m.messageBody != null) {
            builder.setBody(toBody(m.messageBody));
        }
        return builder.build();
    }

    /**
     * protobuf-java string setters throw NullPointerException on null, so every nullable bean
     * string passes through here before being set.
     */
    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }

    private ChatProtocol.TechwolfUser toUser(ChatUserBean u) {
        // u must be non-null; toMessage checks it before calling.
        return ChatProtocol.TechwolfUser.newBuilder().setUid(u.id).setName(orEmpty(u.name)).setAvatar(orEmpty(u.avatar))
                .setIdentity(u.identity).build();
    }

    private ChatProtocol.TechwolfImageInfo toImageInfo(ChatImageInfoBean i) {
        return ChatProtocol.TechwolfImageInfo.newBuilder().setUrl(orEmpty(i.url)).setWidth(i.width).setHeight(i.height).build();
    }

    private ChatProtocol.TechwolfMessageBody toBody(ChatMessageBodyBean body) {
        ChatProtocol.TechwolfMessageBody.Builder b = ChatProtocol.TechwolfMessageBody.newBuilder()
                .setType(body.type).setTemplateId(body.templateId).setText(orEmpty(body.text));
        // Each optional part is written only when the bean holds it, so parsing the frame back
        // leaves the missing parts null.
        if (body.sound != null) {
            b.setSound(ChatProtocol.TechwolfSound.newBuilder().setUrl(orEmpty(body.sound.url))
                    .setDuration(body.sound.duration).setText(orEmpty(body.sound.text)));
        }
        if (body.image != null) {
            // The image builder is set even when both sizes are null. Parsing such a frame back
            // gives an image bean whose two sizes are both null.
            ChatProtocol.TechwolfImage.Builder image = ChatProtocol.TechwolfImage.newBuilder();
            if (body.image.tinyImage != null) {
                image.setTinyImage(toImageInfo(body.image.tinyImage));
            }
            if (body.image.originImage != null) {
                image.setOriginImage(toImageInfo(body.image.originImage));
            }
            b.setImage(image);
        }
        if (body.action != null) {
            b.setAction(ChatProtocol.TechwolfAction.newBuilder().setAid(body.action.type).setExtend(orEmpty(body.action.extend)));
        }
        if (body.location != null) {
            b.setLocation(ChatProtocol.TechwolfLocation.newBuilder().setLat(body.location.lat).setLon(body.location.lon)
                    .setPoiName(orEmpty(body.location.poiName)).setPoiDesc(orEmpty(body.location.poiDesc)));
        }
        if (body.job != null) {
            b.setJob(ChatProtocol.TechwolfJobDesc.newBuilder().setId(body.job.id).setTitle(orEmpty(body.job.title)));
        }
        if (body.resume != null) {
            b.setResume(ChatProtocol.TechwolfResume.newBuilder().setId(body.resume.id).setDescription(orEmpty(body.resume.description)));
        }
        return b.build();
    }
}
