package com.mitera.directhires.module.main.fragment;

import com.lordera.http.ApiRequest;
import com.lordera.http.HttpExecutor;
import com.mitera.directhires.base.BaseFragment;
import com.mitera.directhires.base.Request;
import com.mitera.directhires.base.RequestCallback;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.module.main.entity.ContactBean;
import com.monch.lbase.net.Params;

import net.api.ContactListResponse;
import net.callback.ApiCallback;

/**
 * The server calls the contacts tabs of both roles share: the banner entries above the list and
 * deleting a contact.
 */
public final class ContactsTabs {

    private ContactsTabs() {
    }

    /** Asks the server for the banner entries above the list. */
    public static void loadBanner(ApiCallback<ContactListResponse> callback) {
        HttpExecutor.execute(new TopContactsRequest(callback));
    }

    /** Deletes the contact on the server, with the tab's progress dialog up; the callback removes it from the tab. */
    public static void deleteContact(BaseFragment fragment, ContactBean contact, RequestCallback callback) {
        fragment.showProgressDialog("正在删除");
        String url = ApiConfig.api("relation/friend/delete");
        Params params = new Params();
        params.put("friendId", String.valueOf(contact.friendId));
        fragment.getHttpClient().post(url, Request.buildParams(url, params), callback);
    }

    /** The banner entries of the contacts tab. */
    static class TopContactsRequest extends ApiRequest<ContactListResponse> {
        TopContactsRequest(ApiCallback<ContactListResponse> callback) {
            super(callback);
        }

        @Override
        public String getUrl() {
            return ApiConfig.api("contact/top/list");
        }
    }
}
