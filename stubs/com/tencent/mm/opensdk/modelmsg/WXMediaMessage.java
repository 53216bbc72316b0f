// Stands in for com.tencent.mm.opensdk.modelmsg.WXMediaMessage of the WeChat open SDK (a plain stand-in).
package com.tencent.mm.opensdk.modelmsg;

/** A shared message: its title, description, thumbnail and the object it carries. */
public class WXMediaMessage {

    /** What a message carries (a web page, a picture, a mini program). */
    public interface IMediaObject {
    }

    public String title;
    public String description;
    public byte[] thumbData;
    public IMediaObject mediaObject;

    public WXMediaMessage(IMediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }
}
