package com.mitera.directhires.module.contacts.entity.protobuf;

import java.io.Serializable;

/**
 * The presence a client announces when it comes online.
 */
public class ChatPresenceBean implements Serializable {
    private static final long serialVersionUID = 1L;

    public int type;
    public long lastMessageId;
}
