package com.mitera.directhires.module.contacts.entity;

import com.mitera.directhires.module.contacts.entity.protobuf.ChatIqBean;
import com.mitera.directhires.module.contacts.entity.protobuf.ChatIqResponseBean;
import com.mitera.directhires.module.contacts.entity.protobuf.ChatMessageBean;
import com.mitera.directhires.module.contacts.entity.protobuf.ChatMessageSyncBean;
import com.mitera.directhires.module.contacts.entity.protobuf.ChatPresenceBean;

import java.io.Serializable;

/**
 * One unit of the chat protocol as the app keeps it: a message (msgType 1), a presence (2), a
 * query (3), a query answer (4), a message id sync (5) or a read receipt (6). Messages are kept
 * in the chat table; the nested beans are stored with the row.
 */
public class ChatBean implements Serializable {
    private static final long serialVersionUID = 1L;

    /** Row id in the chat table. */
    public long id;
    /** The message id: a client temp id (the send time in ms) until the server gives its own. */
    public long msgId;
    public int msgType;
    public long myUserId;
    public int myRole;
    public long fromUserId;
    public long toUserId;
    public int friendIdentity;
    public boolean sendSuccess;
    public long messageSendTime;
    /** Set once the friend has read this message. */
    public boolean isRead;

    public ChatMessageBean message;
    public ChatPresenceBean presence;
    public ChatIqBean iq;
    public ChatIqResponseBean iqResponse;
    public ChatMessageSyncBean messageSync;
    public ChatReaderBean messageRead;

    @Override
    public String toString() {
        return "ChatBean{id=" + id + ", msgId=" + msgId + ", msgType=" + msgType + ", myUserId=" + myUserId
                + ", myRole=" + myRole + ", fromUserId=" + fromUserId + ", toUserId=" + toUserId
                + ", friendIdentity=" + friendIdentity + ", sendSuccess=" + sendSuccess + ", isRead=" + isRead + "}";
    }
}
