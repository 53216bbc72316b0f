package com.mitera.directhires.module.contacts.service;

import com.mitera.directhires.module.contacts.entity.ChatBean;
import com.mitera.directhires.module.main.entity.ContactBean;

/**
 * Told on the main thread once a sent chat bean reached the broker, or failed to.
 */
public interface ChatSendCallback {
    void onComplete(boolean success, ContactBean contactBean, ChatBean chatBean);
}
