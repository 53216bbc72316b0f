package com.mitera.directhires.module.contacts.entity.protobuf;

import java.io.Serializable;

/**
 * The job a message is about.
 */
public class ChatJobBean implements Serializable {
    private static final long serialVersionUID = 1L;

    public long id;
    public String title;
}
