package com.mitera.directhires.module.pay.coupon;

import com.lordera.http.error.ErrorReason;
import com.mitera.directhires.base.Request;
import com.mitera.directhires.common.RequestCallback;
import com.mitera.directhires.utils.GsonHolder;
import com.monch.lbase.net.Failed;

import net.api.MemberPriceInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns the answer to a price question (what a product costs with the coupon) into the callback's
 * calls: the price, or the server's refusal; then always onComplete, a failed call too.
 */
public class CouponPriceCallback extends com.mitera.directhires.base.RequestCallback {

    private final RequestCallback<MemberPriceInfo, ErrorReason> callback;

    public CouponPriceCallback(RequestCallback<MemberPriceInfo, ErrorReason> callback) {
        this.callback = callback;
    }

    @Override
    protected Object[] onParseByChildThread(JSONObject json, String raw) throws JSONException, com.monch.lbase.net.AutoLoginException {
        return new Object[]{Request.parseErrorMessage(json), GsonHolder.getGson().fromJson(raw, MemberPriceInfo.class)};
    }

    @Override
    protected void onComplete(Object... results) {
        if (results[0] == null) {
            callback.onSuccess((MemberPriceInfo) results[1]);
        } else {
            callback.onFailed(new ErrorReason(((Request.RequestMessage) results[0]).code, ((Request.RequestMessage) results[0]).message));
        }
        callback.onComplete();
    }

    @Override
    protected void onFaild(Failed failed) {
        callback.onComplete();
    }
}
