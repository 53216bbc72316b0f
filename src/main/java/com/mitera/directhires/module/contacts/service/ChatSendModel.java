package com.mitera.directhires.module.contacts.service;

import com.mitera.directhires.module.contacts.entity.ChatBean;
import com.mitera.directhires.module.main.entity.ContactBean;

/**
 * One send: the bean that goes out, the bean handed back to the callback, the contact it is for
 * (null for presence, receipts and queries) and the callback.
 */
public class ChatSendModel {
    private ChatBean sendChatBean;
    private ChatBean backChatBean;
    private ContactBean contactBean;
    private ChatSendCallback callback;

    public ChatBean getSendChatBean() {
        return sendChatBean;
    }

    public void setSendChatBean(ChatBean sendChatBean) {
        this.sendChatBean = sendChatBean;
    }

    public ChatBean getBackChatBean() {
        return backChatBean;
    }

    public void setBackChatBean(ChatBean backChatBean) {
        this.backChatBean = backChatBean;
    }

    public ContactBean getContactBean() {
        return contactBean;
    }

    public void setContactBean(ContactBean contactBean) {
        this.contactBean = contactBean;
    }

    public ChatSendCallback getCallback() {
        return callback;
    }

    public void setCallback(ChatSendCallback callback) {
        this.callback = callback;
    }

    /**
     * Makes the model whole before it is sent: a missing back bean is the sent one, and the send
     * time is stamped when the factory left it unset.
     */
    public void check() {
        if (backChatBean == null) {
            backChatBean = sendChatBean;
        }
        if (sendChatBean != null && sendChatBean.messageSendTime <= 0) {
            sendChatBean.messageSendTime = System.currentTimeMillis();
        }
    }
}
