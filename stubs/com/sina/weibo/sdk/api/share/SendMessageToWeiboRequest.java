// Stands in for com.sina.weibo.sdk.api.share.SendMessageToWeiboRequest of the Weibo share SDK (a plain
// stand-in).
package com.sina.weibo.sdk.api.share;

import com.sina.weibo.sdk.api.WeiboMessage;

/** Posts a one-piece message. */
public class SendMessageToWeiboRequest extends BaseRequest {
    public WeiboMessage message;
}
