package com.mitera.directhires.module.contacts.entity.protobuf;

import java.io.Serializable;

/**
 * An action message: the action type and its JSON extend.
 */
public class ChatActionBean implements Serializable {
    private static final long serialVersionUID = 1L;

    public int type;
    public String extend;
}
