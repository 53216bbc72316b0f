// Stands in for com.sina.weibo.sdk.api.TextObject of the Weibo share SDK (a plain stand-in).
package com.sina.weibo.sdk.api;

/** The text of a Weibo post. */
public class TextObject extends BaseMediaObject {
    public String text;
}
