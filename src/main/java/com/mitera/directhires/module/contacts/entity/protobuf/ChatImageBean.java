package com.mitera.directhires.module.contacts.entity.protobuf;

import java.io.Serializable;

/**
 * A chat image in its small and its original size.
 */
public class ChatImageBean implements Serializable {
    private static final long serialVersionUID = 1L;

    public ChatImageInfoBean tinyImage;
    public ChatImageInfoBean originImage;
}
