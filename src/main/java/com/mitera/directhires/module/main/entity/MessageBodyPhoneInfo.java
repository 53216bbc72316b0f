package com.mitera.directhires.module.main.entity;

import java.io.Serializable;

/**
 * A phone number found in a chat message, with the text shown for it.
 */
public class MessageBodyPhoneInfo implements Serializable {

    public String actionp;

    public int indexofPhoneEnd;

    public int indexofPhoneStart;

    public CharSequence messageContent;

    public String phone;
}
