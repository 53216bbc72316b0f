// Stands in for com.tencent.mm.opensdk.modelmsg.WXWebpageObject of the WeChat open SDK (a plain stand-in).
package com.tencent.mm.opensdk.modelmsg;

/** A shared web page. */
public class WXWebpageObject implements WXMediaMessage.IMediaObject {
    public String webpageUrl;
}
