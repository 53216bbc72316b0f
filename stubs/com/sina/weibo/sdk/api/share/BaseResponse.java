// Stands in for com.sina.weibo.sdk.api.share.BaseResponse of the Weibo share SDK (a plain stand-in).
package com.sina.weibo.sdk.api.share;

/** The Weibo app's answer: errCode 0 shared, 1 cancelled, 2 failed. */
public class BaseResponse {
    public String transaction;
    public int errCode;
    public String errMsg;
}
