/*
 * Callback for deleting one contact. On the worker thread, a non-null reply is parsed into a
 * message; a null message deletes the contact and its chat records locally, and the message is
 * returned with the contact. Back in onComplete the progress dialog is closed, a successful
 * message triggers a contact reload through the fragment's handler, and the cache target is
 * refreshed; a null reply shows a failure toast.
 */
package com.mitera.directhires.module.main.fragment.geek;

import com.mitera.directhires.base.Request;
import com.mitera.directhires.base.RequestCallback;
import com.mitera.directhires.core.CacheHelper;
import com.mitera.directhires.module.contacts.entity.store.ChatBeanStore;
import com.mitera.directhires.module.main.entity.ContactBean;
import com.mitera.directhires.module.main.entity.a.ContactManager;
import com.monch.lbase.net.AutoLoginException;
import com.monch.lbase.net.Failed;
import com.monch.lbase.widget.T;

import org.json.JSONException;
import org.json.JSONObject;

class GContactsFragment$5 extends RequestCallback {
  final GContactsFragment fragment;
  final ContactBean contact;

  GContactsFragment$5(GContactsFragment fragment, ContactBean contactBean) {
    this.fragment = fragment;
    this.contact = contactBean;
  }

  @Override
  protected void onComplete(Object ... results) {
    this.fragment.dismissProgressDialog();
    // onParseByChildThread returns either null for null json or {message, contact}. Anything that is not
    // two elements shows the delete-failed toast.
    if(results != null && results.length == 2) {
      if(Request.isSuccess((Request.RequestMessage)results[0])) {
        // Message 0 makes the fragment's handler start the background contact load.
        GContactsFragment.getHandler(this.fragment).sendEmptyMessage(0);
      }

      CacheHelper.refresh(GContactsFragment.getRefreshTarget(this.fragment));
    } else {
      T.ss("删除失败，请稍后再试");
    }
  }

  protected void onFaild(Failed failed) {
    this.fragment.dismissProgressDialog();
    // A request failure closes the dialog and shows the failure's error text.
    T.ss(failed.error());
  }

  protected Object[] onParseByChildThread(JSONObject json, String raw) throws JSONException, AutoLoginException {
    if(json == null) {
      return null;
    } else {
      Request.RequestMessage message = Request.parseMessage(json);
      // Local deletion happens here, off the main thread, and only when parseMessage returns null;
      // a non-null message leaves local data alone.
      if(message == null) {
        ContactManager.getInstance().deleteContact(this.contact);
        ChatBeanStore.getInstance().deleteByFriendId(this.contact.friendId);
      }

      return new Object[]{message, contact};
    }
  }
}
