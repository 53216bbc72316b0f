// Stands in for com.tencent.mm.opensdk.openapi.IWXAPI of the WeChat open SDK (a plain stand-in).
package com.tencent.mm.opensdk.openapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;

/** The app's handle on WeChat. */
public interface IWXAPI {

    /** Registers the app's WeChat app id. */
    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    /** Sends a request; the answer comes to the app's wxapi activity. False when it can't be sent. */
    boolean sendReq(BaseReq req);

    /** Hands the answer that an intent from WeChat carries to the handler; false when it carries none. */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
