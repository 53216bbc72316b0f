package com.mitera.directhires.module.contacts.callback;

import com.mitera.directhires.module.contacts.entity.ChatBean;

/**
 * What a message row asks the conversation to do.
 */
public interface ChatCallback {
    /** Send a message that failed again. */
    void onResend(ChatBean chatBean);

    /** A dialog message's button (1-based) was tapped. */
    void onDialogButtonClick(ChatBean chatBean, int buttonIndex);
}
