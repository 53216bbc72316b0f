package com.mitera.directhires.module.contacts.entity.protobuf;

import java.io.Serializable;

/**
 * Maps the id a client gave a message (clientId) to the id the server keeps (serverId).
 */
public class ChatMessageSyncBean implements Serializable {
    private static final long serialVersionUID = 1L;

    public long clientId;
    public long serverId;
}
