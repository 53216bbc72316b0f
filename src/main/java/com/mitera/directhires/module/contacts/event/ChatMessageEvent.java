package com.mitera.directhires.module.contacts.event;

import com.mitera.directhires.module.contacts.entity.ChatBean;

/**
 * Posted on EventBus when a chat message was sent from outside the chat screen, so an open
 * conversation shows it.
 */
public class ChatMessageEvent {
    public final ChatBean chatBean;

    public ChatMessageEvent(ChatBean chatBean) {
        this.chatBean = chatBean;
    }
}
