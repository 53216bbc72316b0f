package com.mitera.directhires.module.contacts.entity.protobuf;

import java.io.Serializable;
import java.util.Map;

/**
 * The answer to a query: its id, the query and its results.
 */
public class ChatIqResponseBean implements Serializable {
    private static final long serialVersionUID = 1L;

    public long id;
    public String query;
    public Map<String, String> results;
}
