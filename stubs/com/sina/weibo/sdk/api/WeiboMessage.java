// Stands in for com.sina.weibo.sdk.api.WeiboMessage of the Weibo share SDK (a plain stand-in).
package com.sina.weibo.sdk.api;

/** A post of one piece. */
public class WeiboMessage {
    public BaseMediaObject mediaObject;
}
