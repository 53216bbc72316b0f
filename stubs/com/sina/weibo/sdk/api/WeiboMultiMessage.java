// Stands in for com.sina.weibo.sdk.api.WeiboMultiMessage of the Weibo share SDK (a plain stand-in).
package com.sina.weibo.sdk.api;

/** A post of text and a picture. */
public class WeiboMultiMessage {
    public TextObject textObject;
    public ImageObject imageObject;
}
