package com.mitera.directhires.module.contacts.entity.protobuf;

import java.io.Serializable;

/**
 * One size of a chat image.
 */
public class ChatImageInfoBean implements Serializable {
    private static final long serialVersionUID = 1L;

    public String url;
    public int width;
    public int height;
}
