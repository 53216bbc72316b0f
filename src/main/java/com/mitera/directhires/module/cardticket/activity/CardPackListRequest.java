package com.mitera.directhires.module.cardticket.activity;

import com.lordera.http.ApiRequest;
import com.mitera.directhires.config.ApiConfig;

import net.api.PackListResponse;
import net.callback.ApiCallback;

/**
 * Request of the card packs on sale of one kind, answered by {@link PackListResponse}; its public fields are the
 * parameters.
 */
public class CardPackListRequest extends ApiRequest<PackListResponse> {

    public CardPackListRequest(ApiCallback<PackListResponse> callback) {
        super(callback);
    }

    @Override
    public String getUrl() {
        return ApiConfig.api("card/pack/list");
    }

    /** The kind of packs: chat, tel, refresh, or all. */
    public String kind;
}
