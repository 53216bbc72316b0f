/*
 * Runs on the fragment's handler and drives contact reloads with two message codes. Code 0 submits
 * loadContactsTask to the app thread pool. Code 1 receives the loaded list, sets the list view's
 * auto-loading state and the tip view, then passes the list to showContacts. Every message counts
 * as handled. Nothing is done once the activity is missing or finishing, so late results are
 * dropped.
 */
package com.mitera.directhires.module.main.fragment.boss;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.mitera.directhires.base.App;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.module.main.entity.ContactBean;
import com.monch.lbase.util.SP;

import java.util.List;

class MessageCallback implements Handler.Callback {

    final BContactsFragment fragment;

    MessageCallback(BContactsFragment fragment) {
        this.fragment = fragment;
    }

    public boolean handleMessage(Message msg) {
        if (fragment.getActivity() != null) {
            if (fragment.getActivity().isFinishing()) {
                return true;
            } else {
                switch (msg.what) {
                    case 0:
                        App.get().getThreadPool().execute(fragment.loadContactsTask);
                        return true;
                    case 1:
                        if (fragment.listView != null) {
                            // The has-more flag is kept per user and role; for uid 42 the key
                            // begins contact_has_more_42_. When it is true, the fragment keeps
                            // getting auto-load callbacks. Otherwise the list shows its end and
                            // auto-loading stops.
                            if (SP.get().getBoolean("contact_has_more_" + UserSession.getUid() + "_" + UserSession.getRole().get())) {
                                fragment.listView.setOnAutoLoadingListener(fragment);
                            } else {
                                fragment.listView.showNoMoreData();
                                fragment.listView.setOnAutoLoadingListener(null);
                            }
                            fragment.listView.finishLoading();
                        }
                        List<ContactBean> contactList = (List<ContactBean>) msg.getData().getSerializable("ContactList");
                        if (contactList != null) {
                            // An empty list hides the tip and is then shown in place of the
                            // previous contacts.
                            if (contactList.size() == 0) {
                                fragment.contactsTipView.setVisibility(View.GONE);
                            } else if (contactList.size() == 1 && contactList.get(0).friendId <= 1000) {
                                fragment.contactsTipView.setVisibility(View.GONE);
                            } else {
                                fragment.contactsTipView.setVisibility(View.VISIBLE);
                            }
                            fragment.showContacts(contactList);
                        }
                        return true;
                    default:
                        return true;
                }
            }
        }
        return true;

    }
}
