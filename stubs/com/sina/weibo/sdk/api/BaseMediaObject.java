// Stands in for com.sina.weibo.sdk.api.BaseMediaObject of the Weibo share SDK (share is a service: a plain
// stand-in).
package com.sina.weibo.sdk.api;

/** One piece of a Weibo post: text or a picture. */
public abstract class BaseMediaObject {
}
