package com.mitera.directhires.module.contacts.entity.protobuf;

import java.io.Serializable;

/**
 * The resume a message is about.
 */
public class ChatResumeBean implements Serializable {
    private static final long serialVersionUID = 1L;

    public long id;
    public String description;
}
