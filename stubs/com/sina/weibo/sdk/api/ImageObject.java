// Stands in for com.sina.weibo.sdk.api.ImageObject of the Weibo share SDK (a plain stand-in).
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/** The picture of a Weibo post, kept as JPEG bytes. */
public class ImageObject extends BaseMediaObject {
    public byte[] imageData;

    /** Takes the picture from a bitmap (nothing for null). */
    public void setImageObject(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
        imageData = out.toByteArray();
    }
}
