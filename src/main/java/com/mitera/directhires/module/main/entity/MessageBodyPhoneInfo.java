package com.mitera.directhires.module.main.entity;

import java.io.Serializable;

/**
 * Message body phone info as the server sends it and the screens show it.
 */
public class MessageBodyPhoneInfo implements Serializable {

    public String actionp;

    public int indexofPhoneEnd;

    public int indexofPhoneStart;

    public String messageContent;

    public String phone;
}
