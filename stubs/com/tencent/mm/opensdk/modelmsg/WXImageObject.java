// Stands in for com.tencent.mm.opensdk.modelmsg.WXImageObject of the WeChat open SDK (a plain stand-in).
package com.tencent.mm.opensdk.modelmsg;

/** A shared picture, given by its local file. */
public class WXImageObject implements WXMediaMessage.IMediaObject {
    public String imagePath;
}
