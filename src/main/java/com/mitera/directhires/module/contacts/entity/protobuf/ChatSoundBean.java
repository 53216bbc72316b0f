package com.mitera.directhires.module.contacts.entity.protobuf;

import java.io.Serializable;

/**
 * A voice message: where it is, its length in seconds and its recognised text.
 */
public class ChatSoundBean implements Serializable {
    private static final long serialVersionUID = 1L;

    public String url;
    public int duration;
    public String text;
}
