// Stands in for com.sina.weibo.sdk.api.share.IWeiboShareAPI of the Weibo share SDK (a plain stand-in).
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Intent;

/** The app's handle on the Weibo app. */
public interface IWeiboShareAPI {
    boolean isWeiboAppInstalled();

    /** The share API level of the installed Weibo app; -1 without one. */
    int getWeiboAppSupportAPI();

    boolean registerApp();

    /** Sends a share to the Weibo app; false when it can't. */
    boolean sendRequest(Activity activity, BaseRequest request);

    /** Hands the answer that an intent from the Weibo app carries to the handler; false when none. */
    boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response response);
}
