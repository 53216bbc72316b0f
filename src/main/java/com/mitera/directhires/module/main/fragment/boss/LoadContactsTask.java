/*
 * Runs on the app thread pool. It reads the contact list from ContactManager and posts it to the
 * fragment's handler as message 1, where MessageCallback displays it.
 */
package com.mitera.directhires.module.main.fragment.boss;

import android.os.Bundle;
import android.os.Message;

import com.mitera.directhires.module.main.entity.ContactBean;
import com.mitera.directhires.module.main.entity.a.ContactManager;

import java.io.Serializable;
import java.util.List;

class LoadContactsTask implements Runnable {

    final BContactsFragment fragment;

    LoadContactsTask(BContactsFragment fragment) {
        this.fragment = fragment;
    }

    public void run() {
        List<ContactBean> result = ContactManager.getInstance().getContactList();
        Message msg = fragment.handler.obtainMessage(1);
        Bundle mBundle = msg.getData();
        // The list is cast to Serializable and stored in the message Bundle under the key
        // ContactList, which MessageCallback reads back.
        mBundle.putSerializable("ContactList", (Serializable) result);
        msg.setData(mBundle);
        fragment.handler.sendMessage(msg);
    }
}
