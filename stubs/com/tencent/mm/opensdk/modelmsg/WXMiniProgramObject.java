// Stands in for com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject of the WeChat open SDK (a plain stand-in).
package com.tencent.mm.opensdk.modelmsg;

/** A shared mini program page, with the web page older WeChat versions open instead. */
public class WXMiniProgramObject implements WXMediaMessage.IMediaObject {
    public String webpageUrl;
    public String path;
}
