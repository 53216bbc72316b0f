package com.mitera.directhires.module.member.fragment;

import com.lordera.http.ApiRequest;
import com.mitera.directhires.config.ApiConfig;

import net.api.MemberComboResponse;
import net.callback.ApiCallback;

/**
 * Request of the renewal prices of a member grade, answered by {@link MemberComboResponse}; its public fields are the
 * parameters.
 */
public class MemberComboRequest extends ApiRequest<MemberComboResponse> {

    public MemberComboRequest(ApiCallback<MemberComboResponse> callback, int type) {
        super(callback);
        this.type = type;
    }

    @Override
    public String getUrl() {
        return ApiConfig.api("member/combo");
    }

    /** The grade's type. */
    public int type;
}
