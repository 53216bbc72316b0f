package com.mitera.directhires.module.contacts.entity.store;

import com.mitera.directhires.base.App;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.module.contacts.entity.ChatBean;
import com.mitera.directhires.module.contacts.entity.protobuf.ChatMessageBodyBean;
import com.monch.lbase.orm.db.assit.QueryBuilder;
import com.monch.lbase.orm.db.model.ColumnsValue;
import com.monch.lbase.orm.db.model.ConflictAlgorithm;
import com.monch.lbase.util.LText;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The chat table: the messages of the signed-in user, and what the screens read from a message
 * (its summary text, whether it is an exchange request).
 */
public class ChatBeanStore {
    private static final ChatBeanStore INSTANCE = new ChatBeanStore();

    private ChatBeanStore() {
    }

    public static ChatBeanStore getInstance() {
        return INSTANCE;
    }

    /** The stored message with this message id, or null. */
    public ChatBean queryById(long msgId) {
        QueryBuilder builder = new QueryBuilder(ChatBean.class);
        builder.where("msgId=?", msgId);
        List<ChatBean> list = App.get().db().query(builder);
        return list == null || list.isEmpty() ? null : list.get(0);
    }

    /**
     * The last stored messages between the signed-in user and a friend, at most limit of them,
     * in the order they were stored.
     */
    public List<ChatBean> queryMessages(long friendId, int limit) {
        long myId = UserSession.getUid();
        QueryBuilder builder = new QueryBuilder(ChatBean.class);
        builder.where("myUserId=? AND ((fromUserId=? AND toUserId=?) OR (fromUserId=? AND toUserId=?))",
                myId, myId, friendId, friendId, myId);
        builder.appendOrderDescBy("id");
        List<ChatBean> list = App.get().db().query(builder);
        List<ChatBean> result = new ArrayList<>();
        if (list != null) {
            result.addAll(list.size() > limit ? list.subList(0, limit) : list);
        }
        Collections.reverse(result);
        return result;
    }

    /** Deletes every message between the signed-in user and a friend. */
    public void deleteByFriendId(long friendId) {
        long myId = UserSession.getUid();
        QueryBuilder builder = new QueryBuilder(ChatBean.class);
        builder.where("myUserId=? AND (fromUserId=? OR toUserId=?)", myId, friendId, friendId);
        List<ChatBean> list = App.get().db().query(builder);
        if (list != null && !list.isEmpty()) {
            App.get().db().delete(list);
        }
    }

    /** Stores that a sent message reached the broker. */
    public void updateSendSuccess(ChatBean bean) {
        ChatBean stored = queryById(bean.msgId);
        if (stored != null) {
            App.get().db().update(stored, new ColumnsValue(new String[]{"sendSuccess"}, new Object[]{true}), ConflictAlgorithm.None);
        }
    }

    /** Marks the messages sent to a friend, up to messageId, as read by that friend. */
    public void markReadByFriend(long friendId, long messageId) {
        long myId = UserSession.getUid();
        QueryBuilder builder = new QueryBuilder(ChatBean.class);
        builder.where("myUserId=? AND fromUserId=? AND toUserId=? AND msgId<=? AND isRead=?", myId, myId, friendId, messageId, false);
        List<ChatBean> list = App.get().db().query(builder);
        if (list != null && !list.isEmpty()) {
            App.get().db().update(list, new ColumnsValue(new String[]{"isRead"}, new Object[]{true}), ConflictAlgorithm.None);
        }
    }

    private static ChatMessageBodyBean body(ChatBean bean) {
        if (bean == null || bean.message == null) {
            return null;
        }
        return bean.message.messageBody;
    }

    private static int actionType(ChatBean bean) {
        ChatMessageBodyBean body = body(bean);
        return body == null || body.type != 4 || body.action == null ? -1 : body.action.type;
    }

    /** True when the message is a dialog with buttons. */
    public boolean hasDialog(ChatBean bean) {
        ChatMessageBodyBean body = body(bean);
        return body != null && body.dialog != null && body.dialog.buttons != null;
    }

    /** True for the actions that ask the friend for something or send a resume. */
    public boolean isRequestAction(ChatBean bean) {
        return isPhoneRequest(bean) || isWechatRequest(bean) || isResumeRequest(bean) || isResumeSend(bean);
    }

    /** Asking for the phone number (actions 7, 52 and 56). */
    public boolean isPhoneRequest(ChatBean bean) {
        int type = actionType(bean);
        return type == 7 || type == 52 || type == 56;
    }

    /** Asking to exchange WeChat numbers (action 32). */
    public boolean isWechatRequest(ChatBean bean) {
        return actionType(bean) == 32;
    }

    /** Asking for the attached resume, or for an interview (action 62). */
    public boolean isResumeRequest(ChatBean bean) {
        return actionType(bean) == 62;
    }

    /** Sending the attached resume (action 37). */
    public boolean isResumeSend(ChatBean bean) {
        return actionType(bean) == 37;
    }

    /** The text a contact row shows for a message: its text, or what kind of message it is. */
    public String getSummaryText(ChatBean bean) {
        ChatMessageBodyBean body = body(bean);
        if (body == null) {
            return "";
        }
        switch (body.type) {
            case 1:
                return body.text == null ? "" : body.text.replaceAll("<[^>]*>", "");
            case 2:
                return "[语音]";
            case 3:
                return "[图片]";
            case 5:
                return body.article == null || body.article.title == null ? "" : body.article.title;
            case 7:
                return body.dialog == null || body.dialog.text == null ? "" : body.dialog.text;
            case 10:
                return "[位置]";
            default:
                return LText.empty(body.text) ? "" : body.text;
        }
    }

    /** The last-message text a received message leaves on its contact. */
    public String getLastChatText(ChatBean bean) {
        return getSummaryText(bean);
    }
}
