package com.mitera.directhires.module.contacts.entity.protobuf;

import java.io.Serializable;

/**
 * A user named by a chat message: id, identity (ROLE: 1 job seeker, 2 boss) and display data.
 */
public class ChatUserBean implements Serializable {
    private static final long serialVersionUID = 1L;

    public long id;
    public String name;
    public String avatar;
    public int identity;
}
