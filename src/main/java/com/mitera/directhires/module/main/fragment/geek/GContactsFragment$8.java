/*
 * Background task that reads the contact list and posts it to the fragment's handler as message 1
 * under the key "ContactList", where the handler's callback applies it.
 */
package com.mitera.directhires.module.main.fragment.geek;

import android.os.Bundle;
import android.os.Message;

import com.mitera.directhires.module.main.entity.a.ContactManager;

import java.io.Serializable;
import java.util.List;

class GContactsFragment$8 implements Runnable {
  final GContactsFragment fragment;

  GContactsFragment$8(GContactsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    List contacts = ContactManager.getInstance().getContactList();
    Message msg = GContactsFragment.getHandler(this.fragment).obtainMessage(1);
    Bundle bundle = msg.getData();
    // The list has to be Serializable to go into the Bundle, or this cast fails.
    bundle.putSerializable("ContactList", (Serializable)contacts);
    msg.setData(bundle);
    GContactsFragment.getHandler(this.fragment).sendMessage(msg);
  }
}
