/*
 * Finishes the deletion of one contact for BContactsFragment. Parsing runs on a worker thread: if
 * the response carries no error message, the contact is removed from ContactManager and its chats
 * from ChatBeanStore. onComplete then closes the progress dialog. On success it sends message 0 so
 * the handler reloads the list, and it refreshes the cache entry under fragment.cacheKey.
 */
package com.mitera.directhires.module.main.fragment.boss;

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

class DeleteContactCallback extends RequestCallback {

    final BContactsFragment fragment;
    final ContactBean bean;

    DeleteContactCallback(BContactsFragment fragment, ContactBean bean) {
        this.fragment = fragment;
        this.bean = bean;
    }

    @Override
    protected Object[] onParseByChildThread(JSONObject root, String raw) throws JSONException, AutoLoginException {
        // With a null root nothing is deleted locally and no array is returned.
        if (root == null) return null;

        Request.RequestMessage message = Request.parseMessage(root);

        if (message == null) {
            // no error message: remove the contact locally
            ContactManager.getInstance().deleteContact(bean);
            ChatBeanStore.getInstance().deleteByFriendId(bean.friendId);
        }

        return new Object[]{message, bean};
    }

    @Override
    protected void onComplete(Object... objects) {
        fragment.dismissProgressDialog();

        // Only the two-element array built by onParseByChildThread gets past this check. Anything
        // else shows the failure text and returns before the cache refresh.
        if (objects == null || objects.length != 2) {
            T.ss("删除失败，请稍后再试");
            return;
        }

        Request.RequestMessage message = (Request.RequestMessage) objects[0];

        if (Request.isSuccess(message)) {
            fragment.handler.sendEmptyMessage(0);
        }

        CacheHelper.refresh(fragment.cacheKey);
    }

    @Override
    protected void onFaild(Failed failed) {
        fragment.dismissProgressDialog();
        T.ss(failed.error());
    }
}
