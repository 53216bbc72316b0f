package com.mitera.directhires.module.contacts.service.transfer;

import com.mitera.directhires.module.contacts.entity.ChatBean;
import com.mitera.directhires.module.main.entity.ContactBean;

/**
 * Told of each new chat message, in the order of getObserverOrderId (smallest first); an observer
 * that returns true has handled the message and the later ones are not told.
 */
public interface ChatObserver {
    int getObserverOrderId();

    boolean onNewChatMessage(ContactBean contact, ChatBean message);

    void release();
}
