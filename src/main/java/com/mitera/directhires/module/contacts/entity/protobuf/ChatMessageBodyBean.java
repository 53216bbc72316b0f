package com.mitera.directhires.module.contacts.entity.protobuf;

import java.io.Serializable;

/**
 * The body of a chat message. Types: 1 text, 2 sound, 3 image, 4 action, 5 article, 6 notify, 7 dialog, 8 job, 9 resume, 10 location.
 */
public class ChatMessageBodyBean implements Serializable {
    private static final long serialVersionUID = 1L;

    public int type;
    public int templateId;
    public String text;
    public ChatSoundBean sound;
    public ChatImageBean image;
    public ChatActionBean action;
    public ChatArticleBean article;
    public ChatDialogBean dialog;
    public ChatJobBean job;
    public ChatResumeBean resume;
    public ChatLocationBean location;
}
