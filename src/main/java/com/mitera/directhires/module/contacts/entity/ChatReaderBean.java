package com.mitera.directhires.module.contacts.entity;

import java.io.Serializable;

/**
 * A read receipt: the newest message of a friend that was read, and when.
 */
public class ChatReaderBean implements Serializable {
    private static final long serialVersionUID = 1L;

    /** The friend whose messages were read (the receipt goes to this user). */
    public long friendUserId;
    public long messageId;
    public long readTime;
}
