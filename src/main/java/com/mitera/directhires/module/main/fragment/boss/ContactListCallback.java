/*
 * Handles the contact list API response for BContactsFragment. A non-empty list is shown in
 * topContactsView and refreshed, and an empty or null list hides that view. A failure passes the
 * error text to T.ss.
 */
package com.mitera.directhires.module.main.fragment.boss;

import android.view.View;

import com.monch.lbase.widget.T;
import com.lordera.http.ApiData;
import com.lordera.http.error.ErrorReason;

import java.util.List;

import net.api.ContactListResponse;
import net.callback.ApiCallback;

class ContactListCallback extends ApiCallback<ContactListResponse> {

    final BContactsFragment fragment;

    ContactListCallback(BContactsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onSuccess(ApiData<ContactListResponse> data) {
        // A null resp leaves topContactsView as it was, neither shown nor hidden.
        if (data.resp != null) {
            List list = data.resp.list;
            if (list != null && list.size() > 0) {
                fragment.topContactsView.setVisibility(View.VISIBLE);
                // refresh is called after setData so that it works on the new list.
                fragment.topContactsView.setData(list);
                fragment.topContactsView.refresh();
            } else {
                fragment.topContactsView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onFailed(ErrorReason reason) {
        T.ss(reason.getErrReason());
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void handleInChildThread(ApiData<ContactListResponse> data) {

    }
}
