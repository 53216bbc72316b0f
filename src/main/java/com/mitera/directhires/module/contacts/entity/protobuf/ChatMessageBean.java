package com.mitera.directhires.module.contacts.entity.protobuf;

import java.io.Serializable;

/**
 * A chat message: who sent it to whom, when, and its body.
 */
public class ChatMessageBean implements Serializable {
    private static final long serialVersionUID = 1L;

    public ChatUserBean fromUser;
    public ChatUserBean toUser;
    public int type;
    public long id;
    public long time;
    public ChatMessageBodyBean messageBody;
    public long clientTempMessageId;
    public String pushText;
    public String pushUrl;
    public boolean isReceived;
}
