package com.mitera.directhires.module.contacts.entity.protobuf;

import java.io.Serializable;
import java.util.Map;

/**
 * A query sent to the chat server, e.g. /message/history.
 */
public class ChatIqBean implements Serializable {
    private static final long serialVersionUID = 1L;

    public long id;
    public String query;
    public Map<String, String> params;
}
