package com.mitera.directhires.module.contacts.entity.protobuf;

import java.io.Serializable;

/**
 * An article (a card with a picture, text and a link).
 */
public class ChatArticleBean implements Serializable {
    private static final long serialVersionUID = 1L;

    public String title;
    public String description;
    public String photoUrl;
    public String url;
    public int templateId;
    public String buttonText;
    public long timeout;
}
