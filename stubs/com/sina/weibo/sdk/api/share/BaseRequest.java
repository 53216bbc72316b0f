// Stands in for com.sina.weibo.sdk.api.share.BaseRequest of the Weibo share SDK (a plain stand-in).
package com.sina.weibo.sdk.api.share;

/** A request to the Weibo app. */
public abstract class BaseRequest {
    /** The app's own tag of this request. */
    public String transaction;
}
