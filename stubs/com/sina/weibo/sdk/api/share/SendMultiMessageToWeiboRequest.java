// Stands in for com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest of the Weibo share SDK (a plain
// stand-in).
package com.sina.weibo.sdk.api.share;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

/** Posts text with a picture. */
public class SendMultiMessageToWeiboRequest extends BaseRequest {
    public WeiboMultiMessage multiMessage;
}
