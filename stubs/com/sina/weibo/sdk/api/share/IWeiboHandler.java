// Stands in for com.sina.weibo.sdk.api.share.IWeiboHandler of the Weibo share SDK (a plain stand-in).
package com.sina.weibo.sdk.api.share;

/** Handlers of what the Weibo app sends back. */
public interface IWeiboHandler {

    /** Hears the answer to a share. */
    interface Response {
        void onResponse(BaseResponse response);
    }
}
