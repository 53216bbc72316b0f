// Stands in for com.tencent.mm.opensdk.openapi.IWXAPIEventHandler of the WeChat open SDK (a plain stand-in).
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

/** Hears the requests and answers that WeChat sends to the app's wxapi activities. */
public interface IWXAPIEventHandler {
    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}
